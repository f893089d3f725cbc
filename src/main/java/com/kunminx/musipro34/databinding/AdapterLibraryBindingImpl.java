/*
 * Binding for a library row with no expressions. The three views are found by id through
 * sViewsWithIds and passed to the base class, and the rebind cycle only sets and clears one flag.
 */
package com.kunminx.musipro34.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.free.music.downloader.eron.R;

public class AdapterLibraryBindingImpl extends AdapterLibraryBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Icon, title and summary take slots 1 to 3 of the bindings array.
        sViewsWithIds.put(R.id.tv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_summary, 3);
    }

    public AdapterLibraryBindingImpl(DataBindingComponent bindingComponent, View root, ImageView tvIcon,
            TextView tvSummary, TextView tvTitle) {
        super(bindingComponent, root, tvIcon, tvSummary, tvTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single 0x1 flag only records a pending bind. executeBindings clears it and
                // changes no view, so hasPendingBindings turns false after one pass.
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
        // Returns true for any id without storing anything, so every setVariable call reports
        // success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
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
