/*
 * Landscape binding for the main screen with no drawer behaviour: it stores the view model but
 * binds nothing to views. setVm and setVariable only keep the reference, with no dirty bit and no
 * rebind request, and executeBindings just clears the flags.
 */
package com.kunminx.musipro34.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import com.kunminx.musipro34.k_bridge.k_state.K_MainActivityViewModel;

public class ActivityMainBindingLandImpl extends ActivityMainBinding {

    public ActivityMainBindingLandImpl(DataBindingComponent bindingComponent, View root, int localFieldCount, DrawerLayout dl) {
        super(bindingComponent, root, localFieldCount, dl);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 only records a pending bind; executeBindings clears it without touching the
                // drawer.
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
        // Id 2 matches the view model id used by the portrait binding, so callers can set it the
        // same way.
        if (2 == variableId) {
            this.mVm = (K_MainActivityViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(@Nullable K_MainActivityViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
