/*
 * Connects the player screen's views to a player view model and a click proxy. Setting either
 * variable, or a change reported by one of eight observed view-model fields, sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings then takes and clears those bits and updates
 * only the views tied to them. Clicks on seven buttons come back through numbered OnClickListener
 * instances to _internalCallbackOnClick, which forwards six of them to the current click proxy
 * when one is set.
 */
package com.kunminx.musipro34.databinding;

import android.view.View;

import com.bumptech.glide.Glide;
import com.kunminx.musipro34.generated.callback.OnClickListener;

public class FragmentPlayerBindingImpl extends FragmentPlayerBinding implements com.kunminx.musipro34.generated.callback.OnClickListener.Listener {

    /**
     * Views that carry no binding expression are found by id and placed at fixed indices 13 to 16
     * of the bindings array. mapBindings fills the other indices from tags on the views
     * themselves.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.free.music.downloader.eron.R.id.custom_toolbar, 13);
        sViewsWithIds.put(com.free.music.downloader.eron.R.id.lyric_view, 14);
        sViewsWithIds.put(com.free.music.downloader.eron.R.id.summary, 15);
        sViewsWithIds.put(com.free.music.downloader.eron.R.id.icon_container, 16);
    }
    // listeners
    public final OnClickListener mCallback13;
    /**
     * Each listener holds a source id from 1 to 7, set in the constructor, and passes it back to
     * _internalCallbackOnClick. The number in a field's name is not that id: mCallback8 carries id
     * 1 and mCallback14 carries id 7.
     */
    public final OnClickListener mCallback11;
    public final OnClickListener mCallback8;
    public final OnClickListener mCallback14;
    public final OnClickListener mCallback12;
    public final OnClickListener mCallback10;
    public final OnClickListener mCallback9;

    /**
     * mapBindings walks the inflated tree into an array of 17 slots, one per view index used
     * below, so the private constructor can pick views out by index.
     */
    public FragmentPlayerBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private FragmentPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable registration slots, 0 to 7, used by updateRegistration
        // and onFieldChange. Index 0 of the array is the root CoordinatorLayout.
        super(bindingComponent, root, 8
            , (com.kunminx.musipro34.k_ui.k_view.ForegroundImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[11]
            , (android.view.View) bindings[16]
            , (com.kunminx.musipro34.k_ui.k_view.LyricView) bindings[14]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[10]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[7]
            , (com.kunminx.musipro34.k_ui.k_view.PlayPauseView) bindings[8]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[3]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[9]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // Clears the tags mapBindings read to locate these views, leaving each tag free for other
        // uses once binding is set up.
        this.albumArt.setTag(null);
        this.artist.setTag(null);
        this.btnClose.setTag(null);
        this.icPlayList.setTag(null);
        this.mark.setTag(null);
        this.next.setTag(null);
        this.playPause.setTag(null);
        this.popupMenu.setTag(null);
        this.previous.setTag(null);
        this.seekBottom.setTag(null);
        this.songProgressNormal.setTag(null);
        this.title.setTag(null);
        this.topContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 6);
        // Source ids follow attachment in executeBindings: 1 close, 2 popup menu, 3 next, 4
        // play/pause, 5 previous, 6 mode mark, 7 play list.
        mCallback11 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 7);
        mCallback12 = new OnClickListener(this, 5);
        mCallback10 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 2);
        // Schedules the first full bind. Until then the views show only what the layout gave them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the 0x400 bit alone, rather than OR-ing it in, is enough for a full
                // rebind, because every mask tested in executeBindings includes 0x400.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a variable, a field change or invalidateAll, means executeBindings
            // has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model and id 1 is the click proxy. A false return tells the
        // caller the id belongs to no variable of this layout.
        if (2 == variableId) {
            setVm((com.kunminx.musipro34.k_bridge.k_state.K_PlayerViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.kunminx.musipro34.k_ui.k_page.PlayerFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.kunminx.musipro34.k_bridge.k_state.K_PlayerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x100 is part of every field mask, so a new view model makes all eight fields be
            // re-read and re-registered on the next pass.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setClick(com.kunminx.musipro34.k_ui.k_page.PlayerFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x200 only matters to the seek bar listener. The button listeners read mClick at
            // click time, so they need no reattaching when the proxy changes.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under in executeBindings, for
        // example slot 0 for vm.title. Returning true marks the change as handled. Slots outside 0
        // to 7 are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle(fieldId);
            case 1 :
                return onChangeVmCoverImg(fieldId);
            case 2 :
                return onChangeVmMaxSeekDuration(fieldId);
            case 3 :
                return onChangeVmPlaceHolder(fieldId);
            case 4 :
                return onChangeVmIsPlaying(fieldId);
            case 5 :
                return onChangeVmArtist(fieldId);
            case 6 :
                return onChangeVmPlayModeIcon(fieldId);
            case 7 :
                return onChangeVmCurrentSeekPosition(fieldId);
        }
        return false;
    }
    public final boolean onChangeVmTitle(int fieldId) {
        // Only field id 0 marks the title dirty. For example, a title change sets 0x1, and the
        // next executeBindings enters just the 0x501 branches: it re-reads the title and calls
        // setText on the title view, leaving all other views untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmCoverImg(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmMaxSeekDuration(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmPlaceHolder(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmIsPlaying(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmArtist(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmPlayModeIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentSeekPosition(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits and gets its own pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when vm or one of its fields is null: null
        // text, no cover, zero maximum and progress, not playing.
        int vmMaxSeekDurationGet = 0;
        boolean vmIsPlayingGet = false;
        java.lang.String vmTitleGet = null;
        java.lang.String vmCoverImgGet = null;
        androidx.databinding.ObservableField<net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue> vmPlayModeIcon = null;
        androidx.databinding.ObservableField<java.lang.String> vmArtist = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> vmPlaceHolder = null;
        androidx.databinding.ObservableInt vmMaxSeekDuration = null;
        androidx.databinding.ObservableInt vmCurrentSeekPosition = null;
        com.kunminx.musipro34.k_ui.k_page.PlayerFragment.ClickProxy click = mClick;
        com.kunminx.musipro34.k_bridge.k_state.K_PlayerViewModel vm = mVm;
        net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue vmPlayModeIconGet = null;
        androidx.databinding.ObservableBoolean vmIsPlaying = null;
        java.lang.String vmArtistGet = null;
        android.graphics.drawable.Drawable vmPlaceHolderGet = null;
        int vmCurrentSeekPositionGet = 0;
        androidx.databinding.ObservableField<java.lang.String> vmCoverImg = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;

        // 0x5ff covers every field bit plus the vm and full-rebind bits, but not 0x200. A
        // click-only change skips all view-model reads.
        if ((dirtyFlags & 0x5ffL) != 0) {


            // 0x501 is the full rebind, a new vm, or a title change.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.title;
                    }
                    // Re-registers slot 0 on the current title observable, so later changes to it
                    // arrive through onFieldChange. With vm null it registers null, which leaves
                    // that slot with nothing to observe.
                    updateRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            // Cover image and placeholder share one mask because the single Glide call below needs
            // both, so a change to either reloads the image with the latest value of each.
            if ((dirtyFlags & 0x50aL) != 0) {

                    if (vm != null) {
                        // read vm.coverImg
                        vmCoverImg = vm.coverImg;
                        // read vm.placeHolder
                        vmPlaceHolder = vm.placeHolder;
                    }
                    updateRegistration(1, vmCoverImg);
                    updateRegistration(3, vmPlaceHolder);


                    if (vmCoverImg != null) {
                        // read vm.coverImg.get()
                        vmCoverImgGet = vmCoverImg.get();
                    }
                    if (vmPlaceHolder != null) {
                        // read vm.placeHolder.get()
                        vmPlaceHolderGet = vmPlaceHolder.get();
                    }
            }
            // Maximum seek duration, slot 2, is read under its own bit 0x4.
            if ((dirtyFlags & 0x504L) != 0) {

                    if (vm != null) {
                        // read vm.maxSeekDuration
                        vmMaxSeekDuration = vm.maxSeekDuration;
                    }
                    updateRegistration(2, vmMaxSeekDuration);


                    if (vmMaxSeekDuration != null) {
                        // read vm.maxSeekDuration.get()
                        vmMaxSeekDurationGet = vmMaxSeekDuration.get();
                    }
            }
            // Play state is slot 4, bit 0x10.
            if ((dirtyFlags & 0x510L) != 0) {

                    if (vm != null) {
                        // read vm.isPlaying
                        vmIsPlaying = vm.isPlaying;
                    }
                    updateRegistration(4, vmIsPlaying);


                    if (vmIsPlaying != null) {
                        // read vm.isPlaying.get()
                        vmIsPlayingGet = vmIsPlaying.get();
                    }
            }
            // Artist text is slot 5, bit 0x20.
            if ((dirtyFlags & 0x520L) != 0) {

                    if (vm != null) {
                        // read vm.artist
                        vmArtist = vm.artist;
                    }
                    updateRegistration(5, vmArtist);


                    if (vmArtist != null) {
                        // read vm.artist.get()
                        vmArtistGet = vmArtist.get();
                    }
            }
            // Play-mode icon is slot 6, bit 0x40.
            if ((dirtyFlags & 0x540L) != 0) {

                    if (vm != null) {
                        // read vm.playModeIcon
                        vmPlayModeIcon = vm.playModeIcon;
                    }
                    updateRegistration(6, vmPlayModeIcon);


                    if (vmPlayModeIcon != null) {
                        // read vm.playModeIcon.get()
                        vmPlayModeIconGet = vmPlayModeIcon.get();
                    }
            }
            // Current seek position is slot 7, bit 0x80.
            if ((dirtyFlags & 0x580L) != 0) {

                    if (vm != null) {
                        // read vm.currentSeekPosition
                        vmCurrentSeekPosition = vm.currentSeekPosition;
                    }
                    updateRegistration(7, vmCurrentSeekPosition);


                    if (vmCurrentSeekPosition != null) {
                        // read vm.currentSeekPosition.get()
                        vmCurrentSeekPositionGet = vmCurrentSeekPosition.get();
                    }
            }
        }
        if ((dirtyFlags & 0x50aL) != 0) {

            com.kunminx.musipro34.k_ui.k_view.ForegroundImageView view1 = this.albumArt;
            // The image loads from the view's own context into albumArt. The placeholder drawable
            // is shown until the load completes.
            Glide.with(view1.getContext()).load(vmCoverImgGet).placeholder(vmPlaceHolderGet).into(view1);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artist, vmArtistGet);
        }
        // The listener objects never change and look up mClick only when clicked, so they are
        // attached just on a full rebind.
        if ((dirtyFlags & 0x400L) != 0) {

            this.btnClose.setOnClickListener(mCallback8);
            this.icPlayList.setOnClickListener(mCallback14);
            this.mark.setOnClickListener(mCallback13);
            this.next.setOnClickListener(mCallback10);
            this.playPause.setOnClickListener(mCallback11);
            this.popupMenu.setOnClickListener(mCallback9);
            this.previous.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            // The mark view is also the mode toggle, so its icon follows vm.playModeIcon.
            this.mark.setIcon(vmPlayModeIconGet);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            // Play/pause state goes to the PlayPauseView through a static helper rather than a
            // direct setter.
            com.kunminx.musipro34.k_ui.k_base.K_AdapterBinding.isPlaying(this.playPause, vmIsPlayingGet);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            // In a pass where both change, such as the first bind, the maximum is set before the
            // progress below. A ProgressBar clamps progress to its maximum, so setting progress
            // first against a maximum of 0 would lose it.
            this.seekBottom.setMax(vmMaxSeekDurationGet);
            this.songProgressNormal.setMax(vmMaxSeekDurationGet);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBottom, vmCurrentSeekPositionGet);
            // Both bars show the same position: the seek bar and the plain progress bar stay in
            // step.
            this.songProgressNormal.setProgress(vmCurrentSeekPositionGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // The click proxy itself is the seek bar's change listener, so a null proxy leaves the
            // seek bar without one.
            this.seekBottom.setOnSeekBarChangeListener(click);
        }
        // The title is set last, but it depends on the same 0x501 mask as the read above.
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmTitleGet);
        }
    }
    /**
     * sourceId is the id given to each OnClickListener in the constructor. Ids 1 and 3 to 7 each
     * call one method on the current proxy, and id 2 does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.kunminx.musipro34.k_ui.k_page.PlayerFragment.ClickProxy click = mClick;



                // A click before setClick, or after it was given null, is dropped silently rather
                // than throwing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Id 1 comes from btnClose.
                    click.close();
                }
                break;
            }
            case 2: {
                // the popup menu button has no click action
                break;
            }
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.kunminx.musipro34.k_ui.k_page.PlayerFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Id 3 comes from the next button.
                    click.playNext();
                }
                break;
            }
            case 4: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.kunminx.musipro34.k_ui.k_page.PlayerFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Id 4 comes from the play/pause view.
                    click.togglePlay();
                }
                break;
            }
            case 5: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.kunminx.musipro34.k_ui.k_page.PlayerFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Id 5 comes from the previous button.
                    click.playPrevious();
                }
                break;
            }
            case 6: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.kunminx.musipro34.k_ui.k_page.PlayerFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Id 6 comes from the mark view, whose icon shows the current play mode.
                    click.toggleMode();
                }
                break;
            }
            case 7: {
                // click
                com.kunminx.musipro34.k_ui.k_page.PlayerFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // Same null guard as the other cases, only with the two locals declared in the
                // other order.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Id 7 comes from the play-list icon.
                    click.showPlayList();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.coverImg
        flag 2 (0x4L): vm.maxSeekDuration
        flag 3 (0x8L): vm.placeHolder
        flag 4 (0x10L): vm.isPlaying
        flag 5 (0x20L): vm.artist
        flag 6 (0x40L): vm.playModeIcon
        flag 7 (0x80L): vm.currentSeekPosition
        flag 8 (0x100L): vm
        flag 9 (0x200L): click
        flag 10 (0x400L): null
    flag mapping end*/
}
