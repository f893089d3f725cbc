/*
 * Binds one search result per row of the shared play item layout. The title, artist name and cover
 * go into the row's views. Two listener objects each receive this adapter, the item and an action
 * number.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.content.Context;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.free.music.downloader.eron.R;
import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.musipro34.databinding.AdapterPlayItemBinding;
import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;

/**
 * Row adapter for results that already carry a cover image and a stream URL, so no request is
 * built here.
 */
class JmdMusicAdapter extends SimpleBaseBindingAdapter<K_TestAlbum.TestMusic, AdapterPlayItemBinding> {
    /**
     * Kept so that the row listeners, which receive this adapter, can reach the search page.
     */
    public final SearchFragment fragment;

    public JmdMusicAdapter(SearchFragment searchFragment, Context context) {
        // This layout is the one DataBinderMapperImpl maps to AdapterPlayItemBindingImpl, which
        // finds the row's cover, download, title and artist views by id.
        super(context, R.layout.adapter_play_item);
        this.fragment = searchFragment;
    }

    @Override
    public final void onSimpleBindItem(AdapterPlayItemBinding adapterPlayItemBinding, K_TestAlbum.TestMusic testMusic, RecyclerView.ViewHolder viewHolder) {
        if (testMusic == null) {
            // A null item leaves the row as it was last bound.
            return;
        }

        ImageView ivCover = adapterPlayItemBinding.ivCover;
        adapterPlayItemBinding.tvTitle.setText(testMusic.getTitle());
        // The artist must not be null here; a result with no artist throws at this line.
        adapterPlayItemBinding.tvArtist.setText(testMusic.getArtist().getName());

        // Glide cancels any earlier load on this ImageView, so a recycled row never shows the
        // previous item's cover.
        Glide.with(ivCover.getContext())
                .load(testMusic.getCoverImg())
                .into(ivCover);
        // Both listeners are replaced on every bind, so a recycled row acts on its current item.
        adapterPlayItemBinding.ivDownload.setOnClickListener(new ItemClickListener(this, testMusic, 6));

        adapterPlayItemBinding.getRoot().setOnClickListener(new SearchMusicClickListener(this, testMusic, viewHolder, 5));
    }
}
