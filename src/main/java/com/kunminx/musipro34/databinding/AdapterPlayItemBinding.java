/*
 * Holds the views of one playlist row: cover, title, artist, download button and the row's root
 * layout. It declares no binding variables, so text, images and clicks must be set on these fields
 * directly by the code that uses it.
 */
package com.kunminx.musipro34.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterPlayItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageButton ivDownload;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvTitle;

  public AdapterPlayItemBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivCover, ImageButton ivDownload, ConstraintLayout rootView, TextView tvArtist,
      TextView tvTitle) {
    // Zero watched fields: no LiveData or observable is tracked for this row.
    super((Object) _bindingComponent, _root, 0);
    this.ivCover = ivCover;
    this.ivDownload = ivDownload;
    this.rootView = rootView;
    this.tvArtist = tvArtist;
    this.tvTitle = tvTitle;
  }
}
