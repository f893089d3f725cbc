// Stand-in for the player library's service notifier: told when playback starts (true) or is cleared (false).
package com.kunminx.player.contract;

public interface IServiceNotifier {
    void notifyService(boolean startOrStop);
}
