/*
 * Shows the finished files in K_Configs.MUSIC_DOWNLOAD_PATH as a list, plays the tapped one and
 * copies all of them to the shared music folder. onCreate binds the layout and the adapter, then
 * starts a loader whose background step calls loadMusics. onLoadFinished stores that result in
 * mMusics and hands it to the adapter. mMusics is the state the rest shares: play builds an album
 * from it, so adapter positions match album indexes, and ClickProxy.copy walks it. Until the
 * loader delivers, mMusics is the empty list, so copy copies nothing and reports 0 songs.
 */
package com.kunminx.musipro34.k_util;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.eron.R;
import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.musipro34.dao.WrappedAsyncTaskLoader;
import com.kunminx.musipro34.databinding.ActivityDownloadedBinding;
import com.kunminx.musipro34.databinding.AdapterPlayItemBinding;
import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_data.k_config.K_Configs;
import com.kunminx.musipro34.k_player.K_PlayerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the songs K_MusicDownloader saved, plays a tapped one, and copies them all to the public
 * music folder.
 */
public class K_DownloadedActivity extends AppCompatActivity {

    public ActivityDownloadedBinding mBinding;
    public SimpleBaseBindingAdapter<K_TestAlbum.TestMusic, AdapterPlayItemBinding> mAdapter;
    /**
     * Starts empty and is replaced, not filled, by onLoadFinished; play and copy read whichever
     * list is current at the time.
     */
    public List<K_TestAlbum.TestMusic> mMusics = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is fetched only to create it and scope it to this activity; the returned
        // instance is not kept.
        ViewModelProviders.of(this).get(K_DownloadeActivityViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_downloaded);
        // Gives the layout's data binding the ClickProxy instance it routes its click handlers to.
        mBinding.setClick(new ClickProxy());
        mAdapter = new SimpleBaseBindingAdapter<K_TestAlbum.TestMusic, AdapterPlayItemBinding>(this, R.layout.adapter_play_item) {
            @Override
            public void onSimpleBindItem(AdapterPlayItemBinding binding, K_TestAlbum.TestMusic item, RecyclerView.ViewHolder holder) {
                binding.tvTitle.setText(item.getTitle());
                // Files on disk carry no artist, so the line is blanked, and the download button
                // is hidden because the song is already local.
                binding.tvArtist.setText("");
                binding.ivDownload.setVisibility(View.GONE);
                // The position is read when the row is clicked, not when it is bound, so a row
                // that has moved since binding still plays its current song; NO_POSITION is
                // filtered out in play.
                binding.getRoot().setOnClickListener(v -> play(holder.getAdapterPosition()));
            }
        };
        mBinding.rvLocal.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvLocal.setAdapter(mAdapter);
        // Loader id 0 with no arguments; the folder scan runs in loadInBackground, off the main
        // thread, and the result comes back through onLoadFinished.
        LoaderManager.getInstance(this).initLoader(0, null, new LoaderManager.LoaderCallbacks<List<K_TestAlbum.TestMusic>>() {
            @Override
            public Loader<List<K_TestAlbum.TestMusic>> onCreateLoader(int id, Bundle args) {
                return new WrappedAsyncTaskLoader<List<K_TestAlbum.TestMusic>>(K_DownloadedActivity.this) {
                    @Override
                    public List<K_TestAlbum.TestMusic> loadInBackground() {
                        return loadMusics();
                    }
                };
            }

            @Override
            public void onLoadFinished(Loader<List<K_TestAlbum.TestMusic>> loader, List<K_TestAlbum.TestMusic> data) {
                // Stored before the adapter gets the list, so play and copy see the same order the
                // rows show.
                mMusics = data;
                mAdapter.setList(data);
                mAdapter.notifyDataSetChanged();
                // The empty view shows only when no finished file was found, which includes a
                // missing folder.
                mBinding.nodownload.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onLoaderReset(Loader<List<K_TestAlbum.TestMusic>> loader) {
            }
        });
    }

    /**
     * The files K_MusicDownloader wrote, named after their titles; the cache folder also holds
     * other libraries' folders, and FileDownloader writes a download in progress to its name plus
     * ".temp".
     */
    private static List<K_TestAlbum.TestMusic> loadMusics() {
        List<K_TestAlbum.TestMusic> list = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable, and that case yields an
        // empty list rather than an error.
        File[] files = new File(K_Configs.MUSIC_DOWNLOAD_PATH).listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            String name = file.getName();
            // Folders are skipped and so are partial downloads: "a.mp3.temp" is left out while
            // "a.mp3" is listed.
            if (file.isFile() && !name.endsWith(".temp")) {
                K_TestAlbum.TestMusic music = new K_TestAlbum.TestMusic();
                K_TestAlbum.TestArtist artist = new K_TestAlbum.TestArtist();
                artist.setName("");
                music.setArtist(artist);
                // The file name serves as the title, and the absolute path serves as both id and
                // URL, so the player opens the local file directly.
                music.setTitle(name);
                music.setMusicId(file.getAbsolutePath());
                music.setUrl(file.getAbsolutePath());
                list.add(music);
            }
        }
        return list;
    }

    public final void play(int position) {
        // A row that is being removed or rebound reports NO_POSITION, and returning here keeps -1
        // from being used as an album index.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        K_TestAlbum album = new K_TestAlbum();
        // The whole list becomes the album and the tapped position indexes into it: with three
        // files, tapping the second row plays index 1.
        album.setMusics(mMusics);
        K_PlayerManager.sManager.loadAlbum(album);
        K_PlayerManager.sManager.playAudio(position);
    }

    public class ClickProxy {
        public final K_DownloadedActivity ac = K_DownloadedActivity.this;

        public void copy() {
            // Each copy keeps its source file name in the target folder, so running copy again
            // targets the same names.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
            for (K_TestAlbum.TestMusic music : mMusics) {
                File file = new File(music.getUrl());
                FileUtil.copyFiles(file.getAbsolutePath(), new File(dir, file.getName()).getAbsolutePath());
            }
            // The count is the size of the list, and the outcome of each copyFiles call is not
            // consulted for it.
            ToastUtils.show(mMusics.size() + " songs copied to " + dir.getAbsolutePath());
        }
    }
}
