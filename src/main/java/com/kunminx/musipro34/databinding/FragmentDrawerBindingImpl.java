/*
 * Drawer fragment binding that accepts a view model and a click proxy but binds neither. Views
 * come from sViewsWithIds, setVariable accepts ids 1 and 2 without storing them, and the rebind
 * cycle only sets and clears a flag.
 */
package com.kunminx.musipro34.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.eron.R;
import com.kunminx.musipro34.k_bridge.k_state.K_DrawerViewModel;
import com.kunminx.musipro34.k_ui.k_page.DrawerFragment;

public class FragmentDrawerBindingImpl extends FragmentDrawerBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The header and the list take slots 1 and 2 of the bindings array.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }

    public FragmentDrawerBindingImpl(DataBindingComponent bindingComponent, View root, ImageView header, RecyclerView rv) {
        super(bindingComponent, root, header, rv);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 records a pending bind. executeBindings clears it without touching any view.
                mDirtyFlags = 0x4L;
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

    // Variables are accepted but not bound to any view
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 2 is the view model and id 1 the click proxy. A wrong object type throws
        // ClassCastException at the cast, and any other id returns false.
        if (2 == variableId) {
            K_DrawerViewModel vm = (K_DrawerViewModel) variable;
            return true;
        }
        if (1 == variableId) {
            DrawerFragment.ClickProxy click = (DrawerFragment.ClickProxy) variable;
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no LiveData change ever reaches this binding.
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
}
