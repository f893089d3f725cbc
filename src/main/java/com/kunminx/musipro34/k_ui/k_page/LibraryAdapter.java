/*
 * Binds each drawer row's title and icon, clears its summary, and attaches a click listener with
 * classId 0 so ItemClickListener treats the row as a drawer entry owned by fragment.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.eron.R;
import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.musipro34.databinding.AdapterLibraryBinding;
import com.kunminx.musipro34.k_data.k_bean.K_LibraryInfo;

class LibraryAdapter extends SimpleBaseBindingAdapter<K_LibraryInfo, AdapterLibraryBinding> {
    public final DrawerFragment fragment;
    LibraryAdapter(DrawerFragment fragment, Context context) {
        super(context, R.layout.adapter_library);
        this.fragment = fragment;
    }

    @Override
    public final void onSimpleBindItem(AdapterLibraryBinding binding, K_LibraryInfo info, RecyclerView.ViewHolder holder) {
        binding.tvTitle.setText(info.title);
        binding.tvSummary.setText("");
        binding.tvIcon.setImageResource(info.imageId);
        // The holder is passed instead of a position so the listener reads the row's current
        // position when clicked.
        binding.getRoot().setOnClickListener(new ItemClickListener(this ,holder, 0));
    }
}
