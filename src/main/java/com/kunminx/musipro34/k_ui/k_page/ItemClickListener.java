/*
 * Handles every row click from the drawer and search-result adapters, choosing a branch by classId
 * and casting adapter and arg to match. For ids 0 and 1, arg is the row's ViewHolder and its
 * current position picks opening the downloaded list, a share intent or the store page. For the
 * other ids, arg is a TestMusic: with a URL it goes straight to the owning SearchFragment's
 * download, and without one the branch starts a task that resolves the stream or shows a toast.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.musipro34.GetYoutubeVideoTask;
import com.kunminx.musipro34.K_App;
import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_feedback.K_GooglePlayerHelper;
import com.kunminx.musipro34.k_util.Constants;
import com.kunminx.musipro34.k_util.K_DownloadedActivity;
import com.kunminx.musipro34.k_util.K_MusicDownloader;
import com.kunminx.musipro34.k_util.ToastUtils;
import com.kunminx.musipro34.k_youtube.K_GetVideoStreamTask;

public final class ItemClickListener implements View.OnClickListener{
    // Tells which adapter created this listener and how arg is to be read
    public final int classId;
    public final SimpleBaseBindingAdapter adapter;
    /**
     * A RecyclerView.ViewHolder when classId is 0 or 1, otherwise a K_TestAlbum.TestMusic.
     */
    public final Object arg;

    public ItemClickListener(SimpleBaseBindingAdapter adapter,Object obj ,int classId){
        this.classId     = classId;
        this.adapter = adapter;
        this.arg = obj;
    }
    @Override
    public void onClick(View v) {
        // Any classId above 5 falls to default and is cast to JmdMusicAdapter; a mismatched id
        // throws ClassCastException.
        switch (classId){
            case 0:{
                final LibraryAdapter temp = (LibraryAdapter) adapter;
                final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) arg;
                DrawerFragment fragment = temp.fragment;
                // The position is read at click time rather than bind time;
                // RecyclerView.NO_POSITION matches no case, so such a click does nothing.
                switch (holder.getAdapterPosition()) {
                    case 0:
                        Intent intent = new Intent(fragment.getContext(), K_DownloadedActivity.class);
                        fragment.getContext().startActivity(intent);
                        // After opening the downloaded list, the count is reset both in
                        // K_MusicDownloader.number and by a broadcast with number 0, which makes
                        // DrawerFragment's receiver rebind the Download row with its plain icon.
                        Constants.showLocal();
                        Intent intent1 = new Intent("MusicDownloader.ACTION_DOWNLOAD");
                        intent1.putExtra("number", 0);
                        K_MusicDownloader.number = 0;
                        fragment.getContext().sendBroadcast(intent1);
                        break;
                    case 1:
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share App");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.free.music.downloader.eron");
                        shareIntent.setType("text/plain");
                        fragment.getContext().startActivity(shareIntent);

                        break;
                    case 2:
                        // A null or empty promotionID falls back to the app's own package name for
                        // the store page.
                        String promotionID = K_App.getFreeMusic().promotionID;
                        K_GooglePlayerHelper.goToGooglePlay(fragment.getContext(),
                                !TextUtils.isEmpty(promotionID) ?
                                        promotionID : "com.free.music.downloader.eron");
                        break;
                }
                break;
            }

            case 1:{
                final ReceiverLibraryAdapter temp = (ReceiverLibraryAdapter) adapter;
                final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) arg;
                // This adapter is built by the receiver, so the fragment is reached through the
                // receiver's getFragment.
                DrawerFragment fragment = temp.receiver.getFragment();
                // Same three actions as case 0, keyed on the same row order.
                switch (holder.getAdapterPosition()) {
                    case 0:
                        Intent intent = new Intent(fragment.getContext(), K_DownloadedActivity.class);
                        fragment.getContext().startActivity(intent);
                        Constants.showLocal();
                        Intent intent1 = new Intent("MusicDownloader.ACTION_DOWNLOAD");
                        intent1.putExtra("number", 0);
                        K_MusicDownloader.number = 0;
                        fragment.getContext().sendBroadcast(intent1);
                        break;
                    case 1:
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share App");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.free.music.downloader.eron");
                        shareIntent.setType("text/plain");
                        fragment.getContext().startActivity(shareIntent);
                        break;
                    case 2:
                        String promotionID = K_App.getFreeMusic().promotionID;
                        K_GooglePlayerHelper.goToGooglePlay(fragment.getContext(),
                                !TextUtils.isEmpty(promotionID) ?
                                        promotionID : "com.free.music.downloader.eron");
                        break;
                }
                break;
            }

            case 2:{
                final JucMusicAdapter temp = (JucMusicAdapter) adapter;
                final K_TestAlbum.TestMusic music = (K_TestAlbum.TestMusic) arg;
                SearchFragment fragment = temp.fragment;
                // The download state is shown before knowing whether a URL exists.
                Constants.showDownload();
                // A non-empty URL means the track can be downloaded now; only this branch also
                // calls disa before download.
                if (music.getUrl() != null && !"".equals(music.getUrl())) {
                    fragment.disa();
                    fragment.currentMusic = music;
                    fragment.download();

                } else {
                    fragment.showLoading();
                    // TubeEngine equal to "2" picks GetYoutubeVideoTask with a download listener;
                    // any other value picks K_GetVideoStreamTask with a stream listener. Either
                    // way the listener receives the adapter and track to finish the work.
                    if (K_App.getFreeMusic().TubeEngine.equals("2")){
                        new GetYoutubeVideoTask(music.getMusicId(),
                                new JucMusicDownloadListener(temp, music)).executeInParallel();
                    }else{
                        new K_GetVideoStreamTask(music.getMusicId(),
                                new JucMusicStreamListener(temp, music),true).executeInParallel();
                    }
                }
            }
            break;

            case 3:{
                final KgMusicAdapter temp = (KgMusicAdapter) adapter;
                final K_TestAlbum.TestMusic music = (K_TestAlbum.TestMusic) arg;
                SearchFragment fragment = temp.fragment;
                Constants.showDownload();
                // Unlike case 2, a track without a URL always goes to GetYoutubeVideoTask whatever
                // TubeEngine holds.
                if (music.getUrl() != null && !"".equals(music.getUrl())) {
                    fragment.currentMusic = music;
                    fragment.download();

                } else {
                    fragment.showLoading();

                    new GetYoutubeVideoTask(music.getMusicId(),
                            new KgMusicDownloadListener(temp, music)).executeInParallel();
                }
            }
            break;

            case 4:{
                final VkMusicAdapter temp = (VkMusicAdapter) adapter;
                final K_TestAlbum.TestMusic music = (K_TestAlbum.TestMusic) arg;
                // Here showDownload runs only once a URL is known; a track without one just gets a
                // toast and no loading state.
                if (music.getUrl() != null && !music.getUrl().isEmpty()) {
                    Constants.showDownload();
                    SearchFragment f = temp.fragment;
                    f.currentMusic = music;
                    f.download();

                } else {
                    ToastUtils.show("Song does not exist");
                }
            }
            break;

            case 5:{

                final YoutubeMusicAdapter temp = (YoutubeMusicAdapter) adapter;
                final K_TestAlbum.TestMusic music = (K_TestAlbum.TestMusic) arg;
                SearchFragment fragment = temp.fragment;
                Constants.showDownload();
                // Same flow as case 2 with the YouTube-result listeners, but without the disa
                // call.
                if (music.getUrl() != null && !"".equals(music.getUrl())) {
                    fragment.currentMusic = music;
                    fragment.download();

                } else {
                    fragment.showLoading();

                    if (K_App.getFreeMusic().TubeEngine.equals("2")){
                        new GetYoutubeVideoTask(music.getMusicId(),
                                new YoutubeMusicDownloadListener(temp, music)).executeInParallel();
                    }else{
                        new K_GetVideoStreamTask(music.getMusicId(),
                                new YoutubeMusicStreamListener(temp, music),true).executeInParallel();
                    }
                }
            }
            break;
            default:{

                final JmdMusicAdapter temp = (JmdMusicAdapter) adapter;
                final K_TestAlbum.TestMusic music = (K_TestAlbum.TestMusic) arg;

                // Same rule as case 4: download only with a URL, otherwise a toast.
                if (music.getUrl() != null && !music.getUrl().isEmpty()) {
                    Constants.showDownload();

                    SearchFragment f = temp.fragment;
                    f.currentMusic = music;
                    f.download();


                } else {
                    ToastUtils.show("Song does not exist");
                }
            }
            break;


        }

    }


}
