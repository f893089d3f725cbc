/*
 * Declares the views of the downloaded-items screen and the click handler variable that a subclass
 * wires to them. The subclass passes in views already found in the inflated layout and implements
 * setClick to store the handler and request a rebind.
 */
package com.kunminx.musipro34.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.musipro34.k_util.K_DownloadedActivity;

import net.steamcrafted.materialiconlib.MaterialIconView;

public abstract class ActivityDownloadedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialIconView btnBack;

  @NonNull
  public final ImageButton copy;

  @NonNull
  public final FrameLayout downloadPage;

  @NonNull
  public final ImageView nodownload;

  @NonNull
  public final RecyclerView rvLocal;

  /**
   * Read at click time by the subclass's click callbacks. While it is null, taps on the back and
   * copy buttons do nothing.
   */
  @Bindable
  public K_DownloadedActivity.ClickProxy mClick;

  public ActivityDownloadedBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialIconView btnBack, ImageButton copy, FrameLayout downloadPage, ImageView nodownload,
      RecyclerView rvLocal) {
    // Zero watched fields: no observable drives this screen, so the only input is the click proxy.
    super((Object) _bindingComponent, _root, 0);
    this.btnBack = btnBack;
    this.copy = copy;
    this.downloadPage = downloadPage;
    this.nodownload = nodownload;
    this.rvLocal = rvLocal;
  }

  /**
   * Implementations store the proxy. Null is allowed and disables both buttons.
   */
  public abstract void setClick(@Nullable K_DownloadedActivity.ClickProxy click);
}
