package okhttp3.internal;

import android.content.Intent;

import com.kunminx.musipro34.k_player.K_PlayerManager;
import com.kunminx.musipro34.k_player.K_PlayerService;
import com.kunminx.player.contract.IServiceNotifier;

/**
 * The app's own lambda kept under this R8 name: the player's service notifier. With id 12 it
 * starts the playback notification service when playback starts and stops it when cleared.
 */
public final class Util$$ExternalSyntheticLambda0 implements IServiceNotifier {
    public final K_PlayerManager f$0;
    public final int $r8$classId;

    public Util$$ExternalSyntheticLambda0(K_PlayerManager manager, int classId) {
        this.f$0 = manager;
        this.$r8$classId = classId;
    }

    @Override
    public final void notifyService(boolean startOrStop) {
        if ($r8$classId == 12) {
            Intent intent = new Intent(f$0.mContext, K_PlayerService.class);
            if (startOrStop) {
                f$0.mContext.startService(intent);
            } else {
                f$0.mContext.stopService(intent);
            }
        }
    }
}
