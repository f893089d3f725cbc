package com.kunminx.musipro34.k_ui.k_helper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kunminx.musipro34.k_bridge.k_state.K_SharedViewModel;
import com.kunminx.musipro34.k_ui.k_base.K_BaseFragment;

/**
 * Added to a page's lifecycle: while that page exists the drawer can't be swiped open. openDrawer
 * carries the home page's request to open the drawer.
 */
public class K_DrawerCoordinateHelper implements DefaultLifecycleObserver {

    public static final K_DrawerCoordinateHelper sHelper = new K_DrawerCoordinateHelper();

    /**
     * An Event, so only observers that are present when it is set receive the request.
     */
    public final K_SharedViewModel.Event<Boolean> openDrawer = new K_SharedViewModel.Event<>();

    /**
     * The owner must be a K_BaseFragment that is already attached, because both the cast and
     * mSharedViewModel depend on it. onDestroy needs the same owner.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        ((K_BaseFragment) owner).mSharedViewModel.enableSwipeDrawer.setValue(false);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        ((K_BaseFragment) owner).mSharedViewModel.enableSwipeDrawer.setValue(true);
    }
}
