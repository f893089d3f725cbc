/*
 * Holds the drawer fragment's header image and list, and offers bind to attach a binding to a
 * fragment_drawer view that is already inflated.
 */
package com.kunminx.musipro34.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.eron.R;

public abstract class FragmentDrawerBinding extends ViewDataBinding {
  /**
   * Fixed at 0 by the static initializer below.
   */
  public static final int initFlag;

  @NonNull
  public final ImageView header;

  @NonNull
  public final RecyclerView rv;

  public FragmentDrawerBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView header, RecyclerView rv) {
    super((Object) _bindingComponent, _root, 0);
    this.header = header;
    this.rv = rv;
  }

  public static FragmentDrawerBinding bind(View view) {
    // The layout id tells the binding library which binding class to build. The cast holds only
    // for a view inflated from fragment_drawer.
    return (FragmentDrawerBinding) bind(null, view, R.layout.fragment_drawer);
  }

  static {
    initFlag = 0;
  }
}
