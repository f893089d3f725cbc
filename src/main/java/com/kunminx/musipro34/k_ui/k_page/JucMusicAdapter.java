/*
 * Binds each TestMusic from one search source into the shared play-item layout, filling in the
 * title, artist name and cover image. It also wires two click targets that reach SearchFragment
 * through this adapter's public fragment field.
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

class JucMusicAdapter extends SimpleBaseBindingAdapter<K_TestAlbum.TestMusic, AdapterPlayItemBinding> {
    public final SearchFragment fragment;

    public JucMusicAdapter(SearchFragment searchFragment, Context context) {
        super(context, R.layout.adapter_play_item);
        fragment = searchFragment;
    }

    @Override
    public final void onSimpleBindItem(AdapterPlayItemBinding adapterPlayItemBinding, K_TestAlbum.TestMusic testMusic, RecyclerView.ViewHolder viewHolder) {
        // Null rows return before anything is set, so a recycled view keeps whatever it last
        // showed.
        if (testMusic == null) {
            return;
        }
        TextView tvTitle = adapterPlayItemBinding.tvTitle;
        ImageView ivCover = adapterPlayItemBinding.ivCover;
        tvTitle.setText(testMusic.getTitle());
        adapterPlayItemBinding.tvArtist.setText(testMusic.getArtist().getName());
        Glide.with(ivCover.getContext()).load(testMusic.getCoverImg()).into(ivCover);
        // The download icon gets an ItemClickListener built from this adapter, the row's item and
        // code 2.
        adapterPlayItemBinding.ivDownload.setOnClickListener(new ItemClickListener(this, testMusic, 2));
        // Code 0 sends SearchMusicClickListener to its first branch, which casts the owner back to
        // JucMusicAdapter, so this code must stay paired with this adapter type.
        adapterPlayItemBinding.getRoot().setOnClickListener(new SearchMusicClickListener(this, testMusic, viewHolder, 0));
    }
}
