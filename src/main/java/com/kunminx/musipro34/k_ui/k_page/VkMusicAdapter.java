/*
 * Binds each result TestMusic to an adapter_play_item row, filling in the title and the artist
 * name and adding two click listeners. The download icon gets an ItemClickListener. The whole row
 * gets a SearchMusicClickListener that also carries the stored search key and the row's
 * ViewHolder.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.eron.R;
import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.musipro34.databinding.AdapterPlayItemBinding;
import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;

/**
 * Binds search rows to adapter_play_item. The search key is captured when the adapter is built, so
 * row clicks pass on the key of the search that created it, not the current one.
 */
class VkMusicAdapter extends SimpleBaseBindingAdapter<K_TestAlbum.TestMusic, AdapterPlayItemBinding> {
    public final SearchFragment fragment;
    /**
     * Fixed for the adapter's lifetime, so a new search needs a new adapter before its rows carry
     * the new key.
     */
    public final String searchKey;

    public VkMusicAdapter(SearchFragment fragment, Context context, String searchKey) {
        super(context, R.layout.adapter_play_item);
        this.fragment = fragment;
        this.searchKey = searchKey;
    }

    /**
     * Called each time a row is bound. The listeners are rebuilt on every bind, so a recycled row
     * always points at the item it is showing now.
     */
    @Override
    public void onSimpleBindItem(AdapterPlayItemBinding binding, K_TestAlbum.TestMusic item, RecyclerView.ViewHolder viewHolder) {
        // A null item leaves the row unbound, so a recycled row keeps the text and listeners of
        // its previous item.
        if (item != null) {
            TextView tvTitle = binding.tvTitle;
            TextView tvArtist = binding.tvArtist;
            tvTitle.setText(item.getTitle());
            // Each item must have an artist; a TestMusic whose getArtist() is null throws here.
            tvArtist.setText(item.getArtist().getName());
            // The same listener class is built with 5 in the YouTube adapter; the trailing integer
            // is the only argument that differs.
            binding.ivDownload.setOnClickListener(new ItemClickListener(this, item, 4));
            // The ViewHolder is passed rather than a position captured now, so the listener can
            // read the holder's position at click time.
            binding.getRoot().setOnClickListener(new SearchMusicClickListener(this, item, this.searchKey, viewHolder));
        }
    }
}
