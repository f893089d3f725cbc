/*
 * Each start command rebuilds the notification from the player manager's current track and posts
 * it under one fixed id, so a repeated start replaces the notification rather than adding one.
 * onDestroy cancels that id. The service is only started, never bound.
 */
package com.kunminx.musipro34.k_player;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;

/**
 * Shows a notification with the playing track while the player runs; started and stopped by the
 * player's service notifier.
 */
public class K_PlayerService extends Service {
    public static final String CHANNEL_ID = "play";
    public static final int NOTIFICATION_ID = 12;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. Creating one again with the same id
        // keeps the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "play", NotificationManager.IMPORTANCE_LOW));
        }
        // Read from the manager's static instance. It is null when nothing is loaded, and then the
        // title and text are empty.
        K_TestAlbum.TestMusic music = K_PlayerManager.sManager.getCurrentPlayingMusic();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(music == null ? "" : music.getTitle())
                .setContentText(music == null || music.getArtist() == null ? "" : music.getArtist().getName())
                .setOngoing(true);
        manager.notify(NOTIFICATION_ID, builder.build());
        // With START_NOT_STICKY, the system does not recreate the service after its process is
        // killed unless a new start arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
