/*
 * Keeps the main screen's drawer in step with two LiveData values of the view model:
 * allowDrawerOpen sets the lock mode, and openDrawer opens or closes the start drawer. setVm,
 * invalidateAll and LiveData changes set bits in mDirtyFlags. executeBindings takes and clears the
 * bits, registers each LiveData in its local slot, reads its value and applies it to the
 * DrawerLayout. Slot 0 holds openDrawer and slot 1 holds allowDrawerOpen, matching onFieldChange.
 */
package com.kunminx.musipro34.databinding;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;

import com.free.music.downloader.eron.R;
import com.kunminx.musipro34.k_bridge.k_state.K_MainActivityViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sliding_layout, 1);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, int localFieldCount, DrawerLayout dl) {
        super(bindingComponent, root, localFieldCount, dl);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both the 0xd and 0xe masks, so a full invalidate reads and applies
                // both drawer values again.
                mDirtyFlags = 0x8L;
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
        // Id 2 is the view model; other ids return false.
        if (2 == variableId) {
            setVm((K_MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(@Nullable K_MainActivityViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is also inside both masks, so a new view model re-registers both LiveData
            // sources and applies their values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // fieldId 0 means the whole observed object changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings. A true
        // result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOpenDrawer(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            // Marks only the lock-mode part as dirty.
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeVmOpenDrawer(int fieldId) {
        // Field id 0 marks only the open/close part as dirty; other field ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.openDrawer.getValue()
        boolean vmOpenDrawerGetValue = false;
        // vm.allowDrawerOpen.getValue()
        boolean vmAllowDrawerOpenGetValue = false;
        // vm
        K_MainActivityViewModel vm = mVm;

        // 0xf is all four bits. 0xd covers openDrawer, vm and invalidate, and 0xe covers
        // allowDrawerOpen, vm and invalidate. Example: after a setVm, dirtyFlags is 0x4 and both
        // inner branches run.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // vm.openDrawer
                LiveData<Boolean> vmOpenDrawer = vm != null ? vm.openDrawer : null;
                // Registering the current LiveData in slot 0 makes its later changes come back
                // through onFieldChange.
                updateLiveDataRegistration(0, vmOpenDrawer);
                // A null view model, LiveData or value unboxes to false.
                vmOpenDrawerGetValue = ViewDataBinding.safeUnbox(vmOpenDrawer != null ? vmOpenDrawer.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // vm.allowDrawerOpen
                LiveData<Boolean> vmAllowDrawerOpen = vm != null ? vm.allowDrawerOpen : null;
                updateLiveDataRegistration(1, vmAllowDrawerOpen);
                vmAllowDrawerOpenGetValue = ViewDataBinding.safeUnbox(vmAllowDrawerOpen != null ? vmAllowDrawerOpen.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // False, which includes a missing value, locks the drawer closed. True unlocks it.
            this.dl.setDrawerLockMode(vmAllowDrawerOpenGetValue ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Opens only if the drawer is not open yet, which avoids repeating the opening. A
            // false value closes it every time.
            if (vmOpenDrawerGetValue && !this.dl.isDrawerOpen(Gravity.START)) {
                this.dl.openDrawer(Gravity.START);
            }
            else if (!vmOpenDrawerGetValue) {
                this.dl.closeDrawer(Gravity.START);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): vm.openDrawer
        flag 1 (0x2L): vm.allowDrawerOpen
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
