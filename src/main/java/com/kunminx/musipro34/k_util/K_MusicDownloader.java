/*
 * Abstract downloader: callers set it up with the chained setters, then start it with download.
 * download builds the target path, creates one notification builder shared by every callback and
 * registers a FileDownloader listener. Each callback first updates the notification under the task
 * id, then forwards to the matching abstract hook. A completion also increments the static number
 * and broadcasts it. context, downloadUrl and title are all read inside download, so each must be
 * set before it is called.
 */
package com.kunminx.musipro34.k_util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.free.music.downloader.eron.R;
import com.kunminx.musipro34.k_data.k_config.K_Configs;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * Downloads one song through FileDownloader into K_Configs.MUSIC_DOWNLOAD_PATH, named after its
 * title, with a progress notification on the "download" channel. The callbacks run on the main
 * thread.
 */
public abstract class K_MusicDownloader {
    // Downloads completed since the downloaded screen was last opened; drawn as the badges.
    public static int number = 0;

    public Context context;
    public String downloadUrl;
    public String title;

    public K_MusicDownloader setContex(Context context) {
        this.context = context;
        return this;
    }

    public K_MusicDownloader setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public K_MusicDownloader setTitle(String title) {
        this.title = title;
        return this;
    }

    public abstract void onDownloadComplete(String path);

    public abstract void onDownloading(int soFarBytes, int totalBytes);

    public abstract void onDownloadError();

    public abstract void onFileDownloadStarted();

    public void download() {
        // Plain concatenation, so the file lands inside the folder only if MUSIC_DOWNLOAD_PATH
        // ends with a separator; the title "Song" becomes that folder path followed by "Song".
        final String path = K_Configs.MUSIC_DOWNLOAD_PATH + title;
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // One builder per download, reused by every callback; posting under the same task id
        // replaces the one notification instead of adding more, and setOnlyAlertOnce keeps the
        // updates after the first silent.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "download")
                .setSmallIcon(R.drawable.k_download_ico)
                .setContentTitle(title)
                .setOnlyAlertOnce(true);
        FileDownloader.getImpl().create(downloadUrl).setPath(path).setListener(new FileDownloadSampleListener() {
            @Override
            protected void started(BaseDownloadTask task) {
                // The bar is indeterminate until the first progress call, because the total size
                // is not known yet.
                manager.notify(task.getId(), builder.setContentText("Downloading").setProgress(0, 0, true).build());
                onFileDownloadStarted();
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // An unknown total (chunked reply) shows an indeterminate bar.
                manager.notify(task.getId(), builder.setProgress(totalBytes, soFarBytes, totalBytes <= 0).build());
                onDownloading(soFarBytes, totalBytes);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                new Handler(Looper.getMainLooper()).post(new DownloadCompleteRunnable());
                // Incremented before the intent is built, so the broadcast carries the new count:
                // the first completion sends 1.
                number++;
                // Redraws the badges of the drawer and the search screen.
                Intent intent = new Intent("MusicDownloader.ACTION_DOWNLOAD");
                intent.putExtra("number", number);
                context.sendBroadcast(intent);
                // setProgress(0, 0, false) removes the bar from the finished notification.
                manager.notify(task.getId(), builder.setContentText("Download Complete").setProgress(0, 0, false).build());
                // The hook receives the same path the file was written to.
                onDownloadComplete(path);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // As on completion, the bar is removed and only the failure text remains.
                manager.notify(task.getId(), builder.setContentText("Download failed").setProgress(0, 0, false).build());
                onDownloadError();
            }
        }).start();
    }
}
