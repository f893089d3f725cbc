/*
 * Base class that the portrait and landscape player Impls extend. The constructor takes every view
 * the two layouts declare, plus the local field count, and stores them in final fields that
 * callers read directly. The two @Bindable fields hold the view model and the click proxy. setVm
 * and setClick are left to each Impl to implement.
 */
package com.kunminx.musipro34.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kunminx.musipro34.k_bridge.k_state.K_PlayerViewModel;
import com.kunminx.musipro34.k_ui.k_page.PlayerFragment;
import com.kunminx.musipro34.k_ui.k_view.ForegroundImageView;
import com.kunminx.musipro34.k_ui.k_view.LyricView;
import com.kunminx.musipro34.k_ui.k_view.PlayPauseView;

import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * The player panel's views, portrait and landscape; a view the landscape layout lacks is null
 * there.
 */
public abstract class FragmentPlayerBinding extends ViewDataBinding {
  /**
   * The views are fixed at construction, so a view that was null when the binding was made stays
   * null for the binding's whole life. Callers must check for null before using any view the
   * landscape layout may lack.
   */
  public final ForegroundImageView albumArt;
  public final TextView artist;
  public final MaterialIconView btnClose;
  public final RelativeLayout customToolbar;
  public final MaterialIconView icPlayList;
  /**
   * Typed as a plain View, so any view class in the layout fits here.
   */
  public final View iconContainer;
  public final LyricView lyricView;
  public final MaterialIconView mark;
  public final MaterialIconView next;
  public final PlayPauseView playPause;
  public final MaterialIconView popupMenu;
  public final MaterialIconView previous;
  public final SeekBar seekBottom;
  public final ProgressBar songProgressNormal;
  public final LinearLayout summary;
  public final TextView title;
  public final CoordinatorLayout topContainer;

  /**
   * The Impl's bindings read this field. It stays null until setVm is called.
   */
  @Bindable
  public K_PlayerViewModel mVm;

  /**
   * Stays null until setClick is called.
   */
  @Bindable
  public PlayerFragment.ClickProxy mClick;

  /**
   * _localFieldCount tells the base class how many observable fields the Impl watches. The view
   * arguments must come in the same order the Impl's constructor passes them.
   */
  public FragmentPlayerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ForegroundImageView albumArt, TextView artist,
      MaterialIconView btnClose, RelativeLayout customToolbar, MaterialIconView icPlayList,
      View iconContainer, LyricView lyricView, MaterialIconView mark, MaterialIconView next,
      PlayPauseView playPause, MaterialIconView popupMenu, MaterialIconView previous,
      SeekBar seekBottom, ProgressBar songProgressNormal, LinearLayout summary, TextView title,
      CoordinatorLayout topContainer) {
    // The cast to Object selects the ViewDataBinding constructor that takes the component as an
    // Object.
    super((Object) _bindingComponent, _root, _localFieldCount);
    this.albumArt = albumArt;
    this.artist = artist;
    this.btnClose = btnClose;
    this.customToolbar = customToolbar;
    this.icPlayList = icPlayList;
    this.iconContainer = iconContainer;
    this.lyricView = lyricView;
    this.mark = mark;
    this.next = next;
    this.playPause = playPause;
    this.popupMenu = popupMenu;
    this.previous = previous;
    this.seekBottom = seekBottom;
    this.songProgressNormal = songProgressNormal;
    this.summary = summary;
    this.title = title;
    this.topContainer = topContainer;
  }

  public abstract void setVm(@Nullable K_PlayerViewModel vm);

  public abstract void setClick(@Nullable PlayerFragment.ClickProxy click);
}
