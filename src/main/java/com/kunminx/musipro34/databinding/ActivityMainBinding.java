/*
 * Declares the main screen's drawer layout and the view model variable whose drawer state a
 * subclass applies to it.
 */
package com.kunminx.musipro34.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.kunminx.musipro34.k_bridge.k_state.K_MainActivityViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout dl;

  /**
   * Starts null. setVm replaces it, and subclasses decide whether that triggers a rebind.
   */
  @Bindable
  public K_MainActivityViewModel mVm;

  public ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout dl) {
    // The local field count is passed through, so each subclass sets how many LiveData sources it
    // watches.
    super((Object) _bindingComponent, _root, _localFieldCount);
    this.dl = dl;
  }

  public abstract void setVm(@Nullable K_MainActivityViewModel vm);
}
