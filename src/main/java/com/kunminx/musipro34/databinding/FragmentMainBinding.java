/*
 * Declares the main fragment's toolbar views, its flow layout and the click proxy variable that a
 * subclass wires up through setClick. The subclass passes in views already found in the layout.
 * The base class watches no fields, so the proxy reaches the views only through setClick.
 */
package com.kunminx.musipro34.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kunminx.musipro34.k_ui.k_page.MainFragment;
import com.kunminx.musipro34.k_ui.k_view.K_FlowLayout;

import net.steamcrafted.materialiconlib.MaterialIconView;

public abstract class FragmentMainBinding extends ViewDataBinding {
  public static final int initFlag;

  @NonNull
  public final K_FlowLayout flowLayout;

  @NonNull
  public final ImageButton iMenu;

  @NonNull
  public final ImageButton ivIcon;

  @NonNull
  public final MaterialIconView ivMenu;

  @NonNull
  public final MaterialIconView ivSearch;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvApp;

  /**
   * Bindable click handler. It starts null and is assigned through the subclass's setClick.
   */
  @Bindable
  public MainFragment.ClickProxy mClick;

  public FragmentMainBinding(DataBindingComponent _bindingComponent, View _root,
      K_FlowLayout flowLayout, ImageButton iMenu, ImageButton ivIcon, MaterialIconView ivMenu,
      MaterialIconView ivSearch, ConstraintLayout toolbar, TextView tvApp) {
    // Zero watched fields: only the click proxy feeds this binding.
    super((Object) _bindingComponent, _root, 0);
    this.flowLayout = flowLayout;
    this.iMenu = iMenu;
    this.ivIcon = ivIcon;
    this.ivMenu = ivMenu;
    this.ivSearch = ivSearch;
    this.toolbar = toolbar;
    this.tvApp = tvApp;
  }

  public abstract void setClick(@Nullable MainFragment.ClickProxy click);

  static {
    // Assigned once, when the class loads.
    initFlag = 0;
  }
}
