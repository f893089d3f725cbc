/*
 * A variant of the main fragment binding that wires nothing. The constructor hands already-found
 * views straight to the superclass, setClick only stores the proxy, and executeBindings just
 * clears mDirtyFlags. No listeners or backgrounds are attached, so clicks on these views never
 * reach the proxy through this class.
 */
package com.kunminx.musipro34.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.free.music.downloader.eron.R;
import com.kunminx.musipro34.k_ui.k_view.K_FlowLayout;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class FragmentMainBindingLandImpl extends FragmentMainBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps appbar_layout to index 1, but no code in this class reads the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 1);
    }

    /**
     * The constructor does not call invalidateAll, so mDirtyFlags stays 0 and hasPendingBindings
     * is false until invalidateAll is called.
     */
    public FragmentMainBindingLandImpl(DataBindingComponent bindingComponent, View root, K_FlowLayout flowLayout,
            ImageButton iMenu, ImageButton ivIcon, MaterialIconView ivMenu, MaterialIconView ivSearch,
            ConstraintLayout toolbar, TextView tvApp) {
        super(bindingComponent, root, flowLayout, iMenu, ivIcon, ivMenu, ivSearch, toolbar, tvApp);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the 'all' bit; the next executeBindings clears it without applying
                // anything.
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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same variable ids as FragmentMainBindingImpl. Id 2 casts and drops a
        // K_MainViewModel, id 1 sets the click proxy, and any other id returns false.
        if (2 == variableId) {
            // the view model is not bound by this layout
            com.kunminx.musipro34.k_bridge.k_state.K_MainViewModel vm = (com.kunminx.musipro34.k_bridge.k_state.K_MainViewModel) variable;
        }
        else if (1 == variableId) {
            setClick((com.kunminx.musipro34.k_ui.k_page.MainFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClick(@Nullable com.kunminx.musipro34.k_ui.k_page.MainFragment.ClickProxy Click) {
        // No dirty bit, property notification or rebind follows here.
        this.mClick = Click;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing is the whole bind, which is what lets hasPendingBindings turn false again
            // after invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags;
    /* flag mapping
        flag 2 (0x4L): all
    flag mapping end*/
}
