/*
 * Binds each TestMusic from the Kg search source into the shared play-item layout, with title,
 * artist name and cover image. It wires the download icon and the row tap to listeners that reach
 * SearchFragment through this adapter's fragment field.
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

class KgMusicAdapter extends SimpleBaseBindingAdapter<K_TestAlbum.TestMusic, AdapterPlayItemBinding> {

    public final SearchFragment fragment;

    public KgMusicAdapter(SearchFragment searchFragment, Context context) {
        super(context, R.layout.adapter_play_item);
        fragment = searchFragment;
    }

    @Override
    public final void onSimpleBindItem(AdapterPlayItemBinding adapterPlayItemBinding, K_TestAlbum.TestMusic testMusic, RecyclerView.ViewHolder viewHolder) {
        // A null item leaves the row unbound, so a recycled view keeps its previous content.
        if (testMusic == null) {
            return;
        }
        TextView tvTitle = adapterPlayItemBinding.tvTitle;
        ImageView ivCover = adapterPlayItemBinding.ivCover;
        tvTitle.setText(testMusic.getTitle());
        adapterPlayItemBinding.tvArtist.setText(testMusic.getArtist().getName());
        Glide.with(ivCover.getContext()).load(testMusic.getCoverImg()).into(ivCover);
        // The download icon uses ItemClickListener with this adapter, the item and code 3.
        adapterPlayItemBinding.ivDownload.setOnClickListener(new ItemClickListener(this, testMusic, 3));
        // Code 1 routes SearchMusicClickListener to the branch that casts its owner to
        // KgMusicAdapter, so the code and the adapter type must stay matched.
        adapterPlayItemBinding.getRoot().setOnClickListener(new SearchMusicClickListener(this, testMusic, viewHolder, 1));
    }
}
