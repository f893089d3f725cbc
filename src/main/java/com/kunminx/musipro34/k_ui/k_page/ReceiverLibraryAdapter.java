/*
 * Binds drawer rows like LibraryAdapter, but the Download row can show a count drawn onto bmp by
 * BitmapUtil.generatorNumIcon3. Clicks use classId 1, and ItemClickListener reaches the fragment
 * through receiver.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.eron.R;
import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.musipro34.databinding.AdapterLibraryBinding;
import com.kunminx.musipro34.k_data.k_bean.K_LibraryInfo;
import com.kunminx.musipro34.k_util.BitmapUtil;

class ReceiverLibraryAdapter extends SimpleBaseBindingAdapter<K_LibraryInfo, AdapterLibraryBinding> {
    public final int number;
    public final Bitmap bmp;
    public final DrawerFragment.StatusChangedReceiver receiver;
    ReceiverLibraryAdapter(DrawerFragment.StatusChangedReceiver receiver, Context context, int number, Bitmap bmp) {
        super(context, R.layout.adapter_library);
        this.receiver = receiver;
        this.number = number;
        this.bmp = bmp;
    }

    @Override
    public final void onSimpleBindItem(AdapterLibraryBinding binding, K_LibraryInfo info, RecyclerView.ViewHolder holder) {
        binding.tvTitle.setText(info.title);
        ImageView im = binding.tvIcon;
        binding.tvSummary.setText("");
        // The row is found by its displayed title, so it must match the "Download" text set in
        // DrawerFragment for the count to show.
        if (binding.tvTitle.getText().equals("Download")) {
            if (number > 0) {
                // Example: number 3 draws "3" onto bmp; 0 or a negative value keeps the plain
                // resource icon.
                im.setImageBitmap(BitmapUtil.generatorNumIcon3(receiver.getFragment().getContext(), bmp, number + ""));
            } else {
                im.setImageResource(info.imageId);
            }
        } else {
            im.setImageResource(info.imageId);
        }


        binding.getRoot().setOnClickListener(new ItemClickListener(this ,holder, 1));
    }
}
