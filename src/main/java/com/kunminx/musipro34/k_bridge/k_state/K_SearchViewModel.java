/*
 * Observable state for the search page. Setting initTabAndPage true makes the bound search layout
 * build its tab pager; pageAssetPath holds a string.
 */
package com.kunminx.musipro34.k_bridge.k_state;


import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class K_SearchViewModel extends ViewModel {

    public final ObservableBoolean initTabAndPage = new ObservableBoolean();

    public final ObservableField<String> pageAssetPath = new ObservableField<>();
}
