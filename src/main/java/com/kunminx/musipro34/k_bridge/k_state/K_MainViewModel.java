/*
 * Empty ViewModel with no fields and a constructor that does nothing.
 */
package com.kunminx.musipro34.k_bridge.k_state;

import androidx.lifecycle.ViewModel;

public class K_MainViewModel extends ViewModel {

    public K_MainViewModel() {
    }
}
