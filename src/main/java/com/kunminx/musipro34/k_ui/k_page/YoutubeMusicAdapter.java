/*
 * Binds YouTube result tracks to adapter_play_item rows with the title, the artist name and a
 * cover loaded into ivCover by Glide. The download icon gets an ItemClickListener and the whole
 * row gets a SearchMusicClickListener carrying the ViewHolder. Each listener is built with a
 * trailing integer.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.free.music.downloader.eron.R;
import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.musipro34.databinding.AdapterPlayItemBinding;
import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;

/**
 * Adapter for YouTube results. Unlike the search-key adapter, each row also loads a cover image
 * with Glide.
 */
class YoutubeMusicAdapter extends SimpleBaseBindingAdapter<K_TestAlbum.TestMusic, AdapterPlayItemBinding> {
    public final SearchFragment fragment;

    public YoutubeMusicAdapter(SearchFragment fragment, Context context) {
        super(context, R.layout.adapter_play_item);
        this.fragment = fragment;
    }

    @Override
    public void onSimpleBindItem(AdapterPlayItemBinding binding, K_TestAlbum.TestMusic item, RecyclerView.ViewHolder viewHolder) {
        // A null item leaves the row as it was, including any cover image from an earlier bind.
        if (item != null) {
            ImageView coverImage = binding.ivCover;
            TextView tvTvitle = binding.tvTitle;
            TextView tvArtist = binding.tvArtist;
            tvTvitle.setText(item.getTitle());
            // A null artist throws here, and the row is left half bound.
            tvArtist.setText(item.getArtist().getName());
            // Glide is tied to the image view's context. into() on the same view replaces any load
            // still running for a recycled row, so an old cover does not land on a new item.
            Glide.with(coverImage.getContext()).load(item.getCoverImg()).into(coverImage);
            // The same listener classes are built with other trailing integers in the search-key
            // adapter. The integer is the only argument that differs.
            binding.ivDownload.setOnClickListener(new ItemClickListener(this, item, 5));
            // Unlike the search-key adapter, this listener gets no search key, and this
            // constructor takes the holder before the integer.
            binding.getRoot().setOnClickListener(new SearchMusicClickListener(this, item, viewHolder, 3));
        }
    }


}
