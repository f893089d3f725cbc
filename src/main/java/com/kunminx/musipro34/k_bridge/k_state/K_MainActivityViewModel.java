/*
 * Holds two drawer LiveData fields that K_MainSignalObserver sets from the shared signals. Both
 * start with no value, so observers receive nothing until the first set.
 */
package com.kunminx.musipro34.k_bridge.k_state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Drawer state of the main screen, bound by ActivityMainBindingImpl: openDrawer opens (true) or
 * closes the drawer, allowDrawerOpen unlocks its swipe.
 */
public class K_MainActivityViewModel extends ViewModel {
    public final MutableLiveData<Boolean> openDrawer = new MutableLiveData<>();
    public final MutableLiveData<Boolean> allowDrawerOpen = new MutableLiveData<>();
}
