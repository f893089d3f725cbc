/*
 * Binding for a playlist row with no expressions. The views are found by id through sViewsWithIds
 * and passed to the base class, and rebinding only sets and clears a single flag.
 */
package com.kunminx.musipro34.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.free.music.downloader.eron.R;

public class AdapterPlayItemBindingImpl extends AdapterPlayItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Five ids map to slots 1 to 5. The play-status view in slot 4 is found but not kept as a
        // field.
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_artist, 3);
        sViewsWithIds.put(R.id.iv_play_status, 4);
        sViewsWithIds.put(R.id.iv_download, 5);
    }

    public AdapterPlayItemBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivCover,
            ImageButton ivDownload, ConstraintLayout rootView, TextView tvArtist, TextView tvTitle) {
        super(bindingComponent, root, ivCover, ivDownload, rootView, tvArtist, tvTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 records a pending bind. executeBindings clears it without updating any view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id returns true, but the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
