/*
 * Declares the view fields and bindable variables for the search screen, and leaves the variable
 * setters to a concrete subclass. The views cover six result sources: a result list, a loading
 * spinner and a no-music label each. Around them sit the header controls, two pager pages, a tab
 * strip and a view pager. bind() attaches an existing fragment_search view tree to its binding.
 * The bottom-loading spinners are not constructor parameters, so they stay null here.
 */
package com.kunminx.musipro34.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.free.music.downloader.eron.R;
import com.google.android.material.tabs.TabLayout;
import com.kunminx.musipro34.k_bridge.k_state.K_SearchViewModel;
import com.kunminx.musipro34.k_ui.k_page.SearchFragment;

public abstract class FragmentSearchBinding extends ViewDataBinding {

    /**
     * Header controls: back arrow and download button.
     */
    public final ImageView btnBack;
    public final ImageButton icDownload;
    /**
     * Empty-result labels, one per search source.
     */
    public final TextView noMusicJmd;
    public final TextView noMusicJuc;
    public final TextView noMusicKg;
    public final TextView noMusicKw;
    public final TextView noMusicVk;
    public final TextView noMusicYt;
    public final RelativeLayout pagerJmd;
    public final RelativeLayout pagerYoutube;
    /**
     * Loading spinners, one per source plus the overall search spinner.
     */
    public final ProgressBar pbJmdLoading;
    public final ProgressBar pbJucLoading;
    public final ProgressBar pbKgLoading;
    public final ProgressBar pbKwLoading;
    public final ProgressBar pbSearchLoading;
    public final ProgressBar pbYoutubeLoading;
    /**
     * Result lists, one per search source.
     */
    public final RecyclerView rvJmd;
    public final RecyclerView rvJuc;
    public final RecyclerView rvKg;
    public final RecyclerView rvKw;
    public final RecyclerView rvVk;
    public final RecyclerView rvYoutube;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * These are not final and are never assigned in this class, so they are null unless set
     * elsewhere.
     */
    public ProgressBar pbJmdBottomLoading;
    public ProgressBar pbJucBottomLoading;
    public ProgressBar pbKgBottomLoading;
    public ProgressBar pbKwBottomLoading;
    public ProgressBar pbYoutubeBottomLoading;
    /**
     * Bound variables; they are assigned by the subclass's setVm and setClick.
     */
    public K_SearchViewModel mVm;
    public SearchFragment.ClickProxy mClick;

    public FragmentSearchBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView btnBack, ImageButton icDownload, TextView noMusicJmd, TextView noMusicJuc
        , TextView noMusicKg, TextView noMusicKw, TextView noMusicVk, TextView noMusicYt
        , RelativeLayout pagerJmd, RelativeLayout pagerYoutube, ProgressBar pbJmdLoading
        , ProgressBar pbJucLoading, ProgressBar pbKgLoading, ProgressBar pbKwLoading
        , ProgressBar pbSearchLoading, ProgressBar pbYoutubeLoading, RecyclerView rvJmd
        , RecyclerView rvJuc, RecyclerView rvKg, RecyclerView rvKw, RecyclerView rvVk
        , RecyclerView rvYoutube, TabLayout tabLayout, ViewPager viewPager) {
        // The third argument is the local observable field count; this binding tracks one
        // observable slot.
        super((Object) _bindingComponent, _root, 1);
        this.btnBack = btnBack;
        this.icDownload = icDownload;
        this.noMusicJmd = noMusicJmd;
        this.noMusicJuc = noMusicJuc;
        this.noMusicKg = noMusicKg;
        this.noMusicKw = noMusicKw;
        this.noMusicVk = noMusicVk;
        this.noMusicYt = noMusicYt;
        this.pagerJmd = pagerJmd;
        this.pagerYoutube = pagerYoutube;
        this.pbJmdLoading = pbJmdLoading;
        this.pbJucLoading = pbJucLoading;
        this.pbKgLoading = pbKgLoading;
        this.pbKwLoading = pbKwLoading;
        this.pbSearchLoading = pbSearchLoading;
        this.pbYoutubeLoading = pbYoutubeLoading;
        this.rvJmd = rvJmd;
        this.rvJuc = rvJuc;
        this.rvKg = rvKg;
        this.rvKw = rvKw;
        this.rvVk = rvVk;
        this.rvYoutube = rvYoutube;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static FragmentSearchBinding bind(View view) {
        // Passes no binding component. The cast assumes the view was inflated from
        // fragment_search.
        return (FragmentSearchBinding) bind(null, view, R.layout.fragment_search);
    }

    /**
     * A generated subclass stores the value, marks its dirty bit and requests a rebind, the way
     * the landscape player binding's setters do.
     */
    public abstract void setVm(K_SearchViewModel vm);
    public abstract void setClick(SearchFragment.ClickProxy click);
}
