/*
 * Empty ViewModel with no fields and a constructor that does nothing.
 */
package com.kunminx.musipro34.k_bridge.k_request;

import androidx.lifecycle.ViewModel;

public class K_MusicRequestViewModel extends ViewModel {

    public K_MusicRequestViewModel() {
    }
}
