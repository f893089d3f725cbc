/*
 * Relays LiveData changes into the main activity and the main fragment. The id fixed at
 * construction decides which cast onChanged makes and what it writes. Ids 1 and 2 copy the
 * incoming Boolean into the activity's view model, which the drawer binding watches.
 */
package com.kunminx.musipro34;

import androidx.lifecycle.Observer;

import com.kunminx.musipro34.k_ui.k_base.K_BaseFragment;
import com.kunminx.musipro34.k_ui.k_page.MainFragment;

/**
 * One Observer class for four callbacks chosen by signalId: 0 back press, 1 drawer open/close, 2
 * drawer swipe enable, any other id the MainFragment drawer request.
 */
public final class K_MainSignalObserver implements Observer {
    public final int signalId;
    public final Object target;

    /**
     * target must match the id: K_MainActivity for 0 to 2, MainFragment otherwise, or onChanged
     * throws ClassCastException.
     */
    public K_MainSignalObserver(Object target, int signalId) {
        this.signalId = signalId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.signalId) {
            case 0:
                K_MainActivity k_MainActivity = (K_MainActivity) this.target;
                // The emitted value is never read, so any change at all triggers the back
                // handling.
                k_MainActivity.handleBackPress();
                return;
            case 1:
                K_MainActivity k_MainActivity2 = (K_MainActivity) this.target;
                // A null value survives the cast and is stored as is.
                Boolean bool2 = (Boolean) obj;
                k_MainActivity2.mMainActivityViewModel.openDrawer.setValue(bool2);
                return;
            case 2:
                K_MainActivity k_MainActivity3 = (K_MainActivity) this.target;
                Boolean bool3 = (Boolean) obj;
                k_MainActivity3.mMainActivityViewModel.allowDrawerOpen.setValue(bool3);
                return;
            // Ignores the value and always asks for the drawer to open.
            default:
                // The field is reached through K_BaseFragment, where mSharedViewModel is declared.
                // That field is set in onAttach, so this case must run after the fragment has been
                // attached.
                K_BaseFragment mainFragment = (MainFragment) this.target;
                mainFragment.mSharedViewModel.openOrCloseDrawer.setValue(Boolean.TRUE);
        }
    }
}
