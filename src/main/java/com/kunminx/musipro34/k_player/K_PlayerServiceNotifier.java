/*
 * Turns the player's start/stop flag into startService or stopService for the notification
 * service, using the manager's context. A repeated start reaches onStartCommand again and
 * refreshes the notification.
 */
package com.kunminx.musipro34.k_player;

import android.content.Intent;

import com.kunminx.player.contract.IServiceNotifier;

/**
 * The player's service notifier: starts the playback notification service when playback starts
 * and stops it when cleared.
 */
public final class K_PlayerServiceNotifier implements IServiceNotifier {
    public final K_PlayerManager manager;

    public K_PlayerServiceNotifier(K_PlayerManager manager) {
        this.manager = manager;
    }

    @Override
    public final void notifyService(boolean startOrStop) {
        // The intent names the same service class explicitly, so stopService matches the service
        // that an earlier call started.
        Intent intent = new Intent(manager.mContext, K_PlayerService.class);
        if (startOrStop) {
            manager.mContext.startService(intent);
        } else {
            manager.mContext.stopService(intent);
        }
    }
}
