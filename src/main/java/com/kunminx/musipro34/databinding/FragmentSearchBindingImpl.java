/*
 * Binds the search screen's layout to a K_SearchViewModel and a SearchFragment.ClickProxy. The
 * constructor maps the inflated views into a 35-slot array, wires two click listeners and marks
 * everything dirty. After that, setVm, setClick and changes to vm.initTabAndPage set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, attaches the
 * listeners on a full rebind, and builds the tab pager from the tab texts when initTabAndPage is
 * true. Clicks arrive through OnClickListener as source id 1 (back) or 2 (downloads) and read the
 * current ClickProxy at click time.
 */
package com.kunminx.musipro34.databinding;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.free.music.downloader.eron.R;
import com.google.android.material.tabs.TabLayout;
import com.kunminx.architecture.ui.adapter.CommonViewPagerAdapter;
import com.kunminx.musipro34.generated.callback.OnClickListener;
import com.kunminx.musipro34.k_util.Constants;
import com.kunminx.musipro34.k_util.K_DownloadedActivity;
import com.kunminx.musipro34.k_util.K_MusicDownloader;

public class FragmentSearchBindingImpl extends FragmentSearchBinding implements OnClickListener.Listener {

    /**
     * Maps layout view ids to their slots in the bindings array given to the constructor. Slots 0
     * to 3 are taken by the views whose tags the constructor clears, so these entries use 4 to 34.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_suggestion, 33);
        sViewsWithIds.put(R.id.rv_search_suggestion, 34);
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.service1, 5);
        sViewsWithIds.put(R.id.service4, 6);
        sViewsWithIds.put(R.id.service5, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.pager_youtube, 9);
        sViewsWithIds.put(R.id.rv_youtube, 10);
        sViewsWithIds.put(R.id.pb_youtube_loading, 11);
        sViewsWithIds.put(R.id.no_music_yt, 12);
        sViewsWithIds.put(R.id.pager_vk, 13);
        sViewsWithIds.put(R.id.rv_vk, 14);
        sViewsWithIds.put(R.id.pb_search_loading, 15);
        sViewsWithIds.put(R.id.no_music_vk, 16);
        sViewsWithIds.put(R.id.pager_juc, 17);
        sViewsWithIds.put(R.id.rv_juc, 18);
        sViewsWithIds.put(R.id.pb_juc_loading, 19);
        sViewsWithIds.put(R.id.no_music_juc, 20);
        sViewsWithIds.put(R.id.pager_kg, 21);
        sViewsWithIds.put(R.id.rv_kg, 22);
        sViewsWithIds.put(R.id.pb_kg_loading, 23);
        sViewsWithIds.put(R.id.no_music_kg, 24);
        sViewsWithIds.put(R.id.pager_kw, 25);
        sViewsWithIds.put(R.id.rv_kw, 26);
        sViewsWithIds.put(R.id.pb_kw_loading, 27);
        sViewsWithIds.put(R.id.no_music_kw, 28);
        sViewsWithIds.put(R.id.pager_jmd, 29);
        sViewsWithIds.put(R.id.rv_jmd, 30);
        sViewsWithIds.put(R.id.pb_jmd_loading, 31);
        sViewsWithIds.put(R.id.no_music_jmd, 32);
    }
    // dirty flags: 0x1 vm.initTabAndPage, 0x2 vm, 0x4 click, 0x8 full rebind
    public long mDirtyFlags = -1L;

    public FragmentSearchBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills a 35-element array, one slot for each id from 0 to 34, using
        // sViewsWithIds to place the id-matched views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a view by slot, so the slot numbers must agree with sViewsWithIds; for
        // example, bindings[8] is the view found by R.id.view_pager.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // Clears the tags on the slot 0 to 3 views once mapping is done; setRootTag below then
        // ties the root to this binding.
        this.btnBack.setTag(null);
        this.icDownload.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tabLayout.setTag(null);
        // The bottom loading bars have no slot in the map, so they are looked up directly by id.
        this.pbJmdBottomLoading = root.findViewById(R.id.pb_jmd_bottom_loading);
        this.pbJucBottomLoading = root.findViewById(R.id.pb_juc_bottom_loading);
        this.pbKgBottomLoading = root.findViewById(R.id.pb_kg_bottom_loading);
        this.pbKwBottomLoading = root.findViewById(R.id.pb_kw_bottom_loading);
        this.pbYoutubeBottomLoading = root.findViewById(R.id.pb_youtube_bottom_loading);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // Source ids 1 and 2 choose the branch in _internalCallbackOnClick; executeBindings puts
        // mCallback6 on btnBack and mCallback7 on icDownload.
        mCallback7 = new OnClickListener(this, 2);
        // Forces the first executeBindings to run every step, including attaching the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone matches both the 0xb and 0x8 masks, so every
                // bound step reruns.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x4 click bit that executeBindings
            // itself ignores.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 1 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (2 == variableId) {
            setVm((com.kunminx.musipro34.k_bridge.k_state.K_SearchViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.kunminx.musipro34.k_ui.k_page.SearchFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.kunminx.musipro34.k_bridge.k_state.K_SearchViewModel Vm) {
        // A new vm sets 0x2, which falls inside the 0xb mask, so the next pass re-registers the
        // new model's initTabAndPage.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setClick(com.kunminx.musipro34.k_ui.k_page.SearchFragment.ClickProxy Click) {
        // Bit 0x4 is outside both masks in executeBindings; the listeners read mClick only when
        // clicked, so a new proxy needs no view update.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot that executeBindings registers with updateRegistration(0, ...)
        // for vm.initTabAndPage.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInitTabAndPage((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInitTabAndPage(androidx.databinding.ObservableBoolean VmInitTabAndPage, int fieldId) {
        // fieldId 0 is the whole-object id that ObservableBoolean.set notifies with; returning
        // true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so a change that arrives mid-pass sets
        // fresh bits and is handled in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean vmInitTabAndPage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmInitTabAndPage = false;
        com.kunminx.musipro34.k_bridge.k_state.K_SearchViewModel vm = mVm;

        // 0xb combines 0x1, 0x2 and 0x8: the flag changed, the vm was replaced, or a full rebind
        // is due.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.initTabAndPage
                    vmInitTabAndPage = vm.initTabAndPage;
                }
                // Runs even when the value is null, which drops any registration held for a
                // previous model's flag.
                updateRegistration(0, vmInitTabAndPage);


                if (vmInitTabAndPage != null) {
                    // read vm.initTabAndPage.get()
                    androidxDatabindingViewDataBindingSafeUnboxVmInitTabAndPage = vmInitTabAndPage.get();
                }
        }
        // Listeners are attached only on a full rebind; they never need replacing because the
        // proxy is read at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnBack.setOnClickListener(mCallback6);
            this.icDownload.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A false flag undoes nothing, so an adapter set by an earlier pass stays in place.
            if (androidxDatabindingViewDataBindingSafeUnboxVmInitTabAndPage) {
                // the tab texts become the page titles of the pager
                TabLayout tabLayout = this.tabLayout;
                int tabCount = tabLayout.getTabCount();
                String[] titles = new String[tabCount];
                for (int i = 0; i < tabCount; i++) {
                    // Titles are read before setupWithViewPager, which replaces the tabs with ones
                    // built from the new adapter.
                    titles[i] = tabLayout.getTabAt(i).getText().toString();
                }
                // The pager is found by id from the root view, not taken from the bound field.
                ViewPager pager = (ViewPager) tabLayout.getRootView().findViewById(R.id.view_pager);
                if (pager != null) {
                    // With more than 3 tabs, every other page but one stays alive: 6 tabs give a
                    // limit of 5. With 3 or fewer the limit equals the count, so 3 tabs give 3.
                    pager.setOffscreenPageLimit(tabCount > 3 ? tabCount - 1 : tabCount);
                    CommonViewPagerAdapter adapter = new CommonViewPagerAdapter();
                    // count and title are set before setAdapter, so the pager and the tabs see
                    // them when the adapter is attached.
                    adapter.count = tabCount;
                    adapter.title = titles;
                    pager.setAdapter(adapter);
                    tabLayout.setupWithViewPager(pager);
                }
            }
        }
    }
    // callbacks
    public final OnClickListener mCallback6;
    public final OnClickListener mCallback7;

    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.kunminx.musipro34.k_ui.k_page.SearchFragment.ClickProxy click = mClick;

                // click != null
                boolean clickJavaLangObjectNull = false;



                // With no proxy set, the click does nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Navigates up on the fragment's NavController, then calls
                    // Constants.showLocal.
                    NavHostFragment.findNavController((click).fragment).navigateUp();
                    Constants.showLocal();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.kunminx.musipro34.k_ui.k_page.SearchFragment.ClickProxy click = mClick;


                // click != null
                boolean clickJavaLangObjectNull = false;
                // click.fragment.getContext() -> fragment
                android.content.Context fragmentGetContext = null;
                // click.fragment -> fragment
                com.kunminx.musipro34.k_ui.k_page.SearchFragment fragment = null;
                // click
                clickJavaLangObjectNull = (click) != (null);

                if (clickJavaLangObjectNull) {

                    // click.fragment
                    fragment = click.fragment;
                    // click.fragment.getContext()
                    fragmentGetContext = fragment.getContext();
                    // Opens K_DownloadedActivity with the fragment's context.
                    fragment.startActivity(new Intent(fragmentGetContext, K_DownloadedActivity.class));

                    Constants.showLocal();

                    // broadcast a download count of zero
                    Intent intent = new Intent("MusicDownloader.ACTION_DOWNLOAD");
                    // Sets the static counter to 0 and broadcasts the same 0 under the
                    // MusicDownloader.ACTION_DOWNLOAD action.
                    intent.putExtra("number", 0);
                    K_MusicDownloader.number = 0;
                    fragment.getContext().sendBroadcast(intent);
                }
                break;
            }
        }
    }
}
