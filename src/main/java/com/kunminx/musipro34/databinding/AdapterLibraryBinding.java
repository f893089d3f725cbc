/*
 * Holds the icon, title and summary views of one library list row. There are no binding variables,
 * so code that uses it sets the views directly.
 */
package com.kunminx.musipro34.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterLibraryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  public AdapterLibraryBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView tvIcon, TextView tvSummary, TextView tvTitle) {
    // Zero watched fields: nothing observable is tracked for this row.
    super((Object) _bindingComponent, _root, 0);
    this.tvIcon = tvIcon;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }
}
