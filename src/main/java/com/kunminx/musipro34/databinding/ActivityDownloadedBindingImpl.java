/*
 * Binds the downloaded-items screen: it finds the views, attaches two click listeners and routes
 * each click to the current ClickProxy. setClick and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, and installs the
 * listeners only when the invalidate bit 0x2 is present. Callback ids 1 and 2 link the back and
 * copy buttons to their actions in _internalCallbackOnClick.
 */
package com.kunminx.musipro34.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.eron.R;
import com.kunminx.musipro34.generated.callback.OnClickListener;
import com.kunminx.musipro34.k_util.K_DownloadedActivity;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class ActivityDownloadedBindingImpl extends ActivityDownloadedBinding implements OnClickListener.Listener {

    /**
     * Maps layout view ids to slots in the bindings array, so views that have no binding
     * expression are still found.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nodownload, 3);
        sViewsWithIds.put(R.id.bar, 4);
        sViewsWithIds.put(sg.bigo.ads.R.id.title, 5);
        sViewsWithIds.put(R.id.rv_local, 6);
    }
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback1;

    public ActivityDownloadedBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: slots 0 to 2 come from tagged views and slots 3 to 6 from sViewsWithIds.
        // Slots 4 and 5 are filled but not kept as fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityDownloadedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialIconView) bindings[1]
            , (ImageButton) bindings[2]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[6]
            );
        // Clears the tags used during lookup, so these views hold no binding tag afterward.
        this.btnBack.setTag(null);
        this.copy.setTag(null);
        this.downloadPage.setTag(null);
        setRootTag(root);
        // The number given here comes back as sourceId in _internalCallbackOnClick: 1 for back, 2
        // for copy.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets bit 0x2 so that the first executeBindings installs both listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces every flag with 0x2 alone, so a pending click bit is folded into a full
                // listener setup.
                mDirtyFlags = 0x2L;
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
        // Id 1 is the click proxy; any other id returns false.
        if (1 == variableId) {
            setClick((K_DownloadedActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClick(@Nullable K_DownloadedActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // executeBindings never checks 0x1, so a new proxy causes no view work. The callbacks
            // read mClick on the next tap instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a bit set during binding waits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set by invalidateAll, and also by the field's starting value of all ones, so the first
        // pass always takes this branch.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnBack.setOnClickListener(mCallback1);
            this.copy.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                K_DownloadedActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.copy();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                K_DownloadedActivity.ClickProxy click = mClick;
                if (click != null) {
                    // The back button finishes the activity held in the proxy's ac field.
                    click.ac.finish();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
