/*
 * Binds KW search results into adapter_play_item rows. Each bind sets the title and artist, builds
 * an OkHttp request from the item's numeric music ID, and attaches two click listeners that share
 * that request. The download icon goes to SearchMusicClickListener. The row itself goes to
 * KwMusicClickListener, which also gets the view holder so the play step can read the row's
 * position later. The fragment reference lets the listeners and their callbacks reach shared state
 * such as mKWMusiclist, currentMusic and the loading views.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.eron.R;
import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.musipro34.databinding.AdapterPlayItemBinding;
import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;

import okhttp3.Request;

/**
 * Row adapter for search results that carry only an ID and no stream URL. The request for each row
 * is built when the row is bound.
 */
class KwMusicAdapter extends SimpleBaseBindingAdapter<K_TestAlbum.TestMusic, AdapterPlayItemBinding> {
    /**
     * Back-reference that the listeners and callbacks read as task.fragment.
     */
    public final SearchFragment fragment;

    public KwMusicAdapter(SearchFragment searchFragment, Context context) {
        super(context, R.layout.adapter_play_item);
        this.fragment = searchFragment;
    }

    @Override
    public final void onSimpleBindItem(AdapterPlayItemBinding adapterPlayItemBinding, K_TestAlbum.TestMusic testMusic, RecyclerView.ViewHolder viewHolder) {
        // A null item binds nothing, so the row keeps whatever a recycled holder showed last.
        if (testMusic == null) {
            return;
        }

        adapterPlayItemBinding.tvTitle.setText(testMusic.getTitle());
        // Assumes an artist is set; every item KwSearchResultRunnable creates has one.
        adapterPlayItemBinding.tvArtist.setText(testMusic.getArtist().getName());
        // The ID was cut down to digits when parsed, so the prefix is added back here; for example
        // 12345 becomes MUSIC_12345.
        String str = "https://antiserver.kuwo.cn/anti.s?response=url&type=convert_url&br=128kmp3&format=mp3&rid=MUSIC_" + testMusic.getMusicId();
        // Built on every bind, even for rows that are never tapped, and the one Request instance
        // is shared by both listeners.
        Request build = new Request.Builder().url(str).build();
        // Both listeners are set on every bind so that a recycled row acts on its current item,
        // not an earlier one.
        adapterPlayItemBinding.ivDownload.setOnClickListener(new SearchMusicClickListener(this, build, testMusic));
        adapterPlayItemBinding.getRoot().setOnClickListener(new KwMusicClickListener(this, build, testMusic, viewHolder));
    }
}
