/*
 * Keeps the landscape player screen's views in step with a player view model and a click proxy,
 * and routes its three transport buttons to the shared player manager. Setters and observable
 * callbacks record what changed as bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits and re-subscribes to the view model's observables. It touches only
 * the views whose bits were set. Button clicks arrive in _internalCallbackOnClick, keyed by the
 * source ids given to the three callbacks.
 */
package com.kunminx.musipro34.databinding;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.free.music.downloader.eron.R;
import com.kunminx.musipro34.k_player.K_PlayerManager;
import com.kunminx.player.PlayerController;
import com.kunminx.player.helper.MediaPlayerHelper;

public class FragmentPlayerBindingLandImpl extends FragmentPlayerBinding implements com.kunminx.musipro34.generated.callback.OnClickListener.Listener {

    /**
     * Views that have no binding expression but still need a field are mapped here to the last two
     * slots of the bindings array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyric_view, 6);
        sViewsWithIds.put(R.id.icon_container, 7);
    }
    // variables
    public final com.kunminx.musipro34.generated.callback.OnClickListener mCallback4;
    public final com.kunminx.musipro34.generated.callback.OnClickListener mCallback5;
    public final com.kunminx.musipro34.generated.callback.OnClickListener mCallback3;

    public FragmentPlayerBindingLandImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Eight slots (0–7) cover the six bound views plus the two entries from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentPlayerBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the five observable slots 0–4 that updateRegistration and onFieldChange
        // use. The null arguments leave those binding fields unset in this variant.
        super(bindingComponent, root, 5
            , (com.kunminx.musipro34.k_ui.k_view.ForegroundImageView) bindings[1]
            , null
            , null
            , null
            , null
            , (android.view.View) bindings[7]
            , (com.kunminx.musipro34.k_ui.k_view.LyricView) bindings[6]
            , null
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[4]
            , (com.kunminx.musipro34.k_ui.k_view.PlayPauseView) bindings[3]
            , null
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[2]
            , (android.widget.SeekBar) bindings[5]
            , null
            , null
            , null
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // Clear the tags that mapBindings used to locate these views, so they no longer hold
        // binding markers.
        this.albumArt.setTag(null);
        this.next.setTag(null);
        this.playPause.setTag(null);
        this.previous.setTag(null);
        this.seekBottom.setTag(null);
        this.topContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.kunminx.musipro34.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.kunminx.musipro34.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.kunminx.musipro34.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x80, so the first executeBindings attaches the click listeners and runs every
        // other section too.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The bit 0x80 is part of every mask tested in
                // executeBindings (for example 0xa5 & 0x80 != 0), so a full rebind follows.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; nothing else is checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids 2 and 1 select vm and click; any other id is reported as not handled.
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

    @Override
    public final void setVm(com.kunminx.musipro34.k_bridge.k_state.K_PlayerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is part of the masks 0xa5, 0xa2, 0xa8 and 0xb0, so a new view model makes
            // every observable be re-read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setClick(com.kunminx.musipro34.k_ui.k_page.PlayerFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x40 only feeds mask 0xc0 (the seek bar listener). The button callbacks read
            // mClick when clicked, so they need no rebind.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // field id 0 means that every property of the observable changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Case 4 is
        // currentSeekPosition, which sets bit 0x10 inline. A change to a specific sub-field
        // returns false and leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCoverImg(fieldId);
            case 1 :
                return onChangeVmMaxSeekDuration(fieldId);
            case 2 :
                return onChangeVmPlaceHolder(fieldId);
            case 3 :
                return onChangeVmIsPlaying(fieldId);
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Each onChangeVm helper sets its own bit (0x1, 0x2, 0x4, 0x8) only for a whole-observable
     * change (fieldId 0).
     */
    public final boolean onChangeVmCoverImg(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmMaxSeekDuration(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmPlaceHolder(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmIsPlaying(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the same lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCoverImg = null;
        int vmMaxSeekDurationGet = 0;
        com.kunminx.musipro34.k_bridge.k_state.K_PlayerViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmCoverImg1 = null;
        androidx.databinding.ObservableInt vmMaxSeekDuration = null;
        boolean vmIsPlayingGet = false;
        com.kunminx.musipro34.k_ui.k_page.PlayerFragment.ClickProxy click = mClick;
        android.graphics.drawable.Drawable vmPlaceHolderGet = null;
        int vmCurrentSeekPositionGet = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> vmPlaceHolder = null;
        androidx.databinding.ObservableBoolean vmIsPlaying = null;
        androidx.databinding.ObservableInt vmCurrentSeekPosition = null;

        // 0xbf is every bit except click (0x40), so a click-only change skips all view-model
        // reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa5 = coverImg | placeHolder | vm | initial. Both values are read together because
            // one Glide call needs both.
            if ((dirtyFlags & 0xa5L) != 0) {

                    if (vm != null) {
                        // read vm.coverImg
                        vmCoverImg1 = vm.coverImg;
                        // read vm.placeHolder
                        vmPlaceHolder = vm.placeHolder;
                    }
                    // Registering a null observable (no vm) drops any earlier listener in that
                    // slot, so an old view model's fields stop marking this binding dirty.
                    updateRegistration(0, vmCoverImg1);
                    updateRegistration(2, vmPlaceHolder);


                    if (vmCoverImg1 != null) {
                        // read vm.coverImg.get()
                        vmCoverImg = vmCoverImg1.get();
                    }
                    if (vmPlaceHolder != null) {
                        // read vm.placeHolder.get()
                        vmPlaceHolderGet = vmPlaceHolder.get();
                    }
            }
            // 0xa2 = maxSeekDuration | vm | initial. When vm or the field is null, the max stays
            // at its default of 0.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (vm != null) {
                        // read vm.maxSeekDuration
                        vmMaxSeekDuration = vm.maxSeekDuration;
                    }
                    updateRegistration(1, vmMaxSeekDuration);


                    if (vmMaxSeekDuration != null) {
                        // read vm.maxSeekDuration.get()
                        vmMaxSeekDurationGet = vmMaxSeekDuration.get();
                    }
            }
            // 0xa8 = isPlaying | vm | initial; the value falls back to false when vm or the field
            // is null.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (vm != null) {
                        // read vm.isPlaying
                        vmIsPlaying = vm.isPlaying;
                    }
                    updateRegistration(3, vmIsPlaying);


                    if (vmIsPlaying != null) {
                        // read vm.isPlaying.get()
                        vmIsPlayingGet = vmIsPlaying.get();
                    }
            }
            // 0xb0 = currentSeekPosition | vm | initial; the progress falls back to 0 when vm or
            // the field is null.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (vm != null) {
                        // read vm.currentSeekPosition
                        vmCurrentSeekPosition = vm.currentSeekPosition;
                    }
                    updateRegistration(4, vmCurrentSeekPosition);


                    if (vmCurrentSeekPosition != null) {
                        // read vm.currentSeekPosition.get()
                        vmCurrentSeekPositionGet = vmCurrentSeekPosition.get();
                    }
            }
        }
        // Only the initial or invalidateAll pass attaches the button listeners; later passes leave
        // them in place.
        if ((dirtyFlags & 0x80L) != 0) {

            this.next.setOnClickListener(mCallback5);
            this.playPause.setOnClickListener(mCallback4);
            this.previous.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xa5L) != 0) {

            // Reloads the album art whenever either the cover URL or the placeholder drawable
            // changes.
            Glide.with(this.albumArt.getContext()).load(vmCoverImg).placeholder(vmPlaceHolderGet).into(this.albumArt);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            com.kunminx.musipro34.k_ui.k_base.K_AdapterBinding.isPlaying(this.playPause, vmIsPlayingGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // In one pass this runs before setProgress, so the new progress is applied against the
            // updated max.
            this.seekBottom.setMax(vmMaxSeekDurationGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBottom, vmCurrentSeekPositionGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The click proxy itself serves as the seek bar's change listener.
            this.seekBottom.setOnSeekBarChangeListener(click);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        com.kunminx.musipro34.k_ui.k_page.PlayerFragment.ClickProxy click = mClick;


        // Every branch acts only when a click proxy is set, but it calls the static player manager
        // rather than the proxy.
        switch(sourceId) {
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    K_PlayerManager manager = K_PlayerManager.sManager;
                    PlayerController controller = manager.mController;
                    // Nothing happens until the playing-info manager holds an album. Once it does,
                    // the button toggles based on whether the media player is playing at that
                    // moment.
                    if (controller.mPlayingInfoManager.mMusicAlbum != null) {
                        Context context = manager.mContext;
                        if (MediaPlayerHelper.getInstance(context).getMediaPlayer().isPlaying()) {
                            controller.pauseAudio(context);
                        } else {
                            controller.playAudio(context);
                        }
                    }
                }
                break;
            }
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    K_PlayerManager manager = K_PlayerManager.sManager;
                    // Skips to the next track only when an album is loaded.
                    if (manager.mController.mPlayingInfoManager.mMusicAlbum != null) {
                        manager.getCurrentPlayingMusic();
                        manager.playNext();
                    }
                }
                break;
            }
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    K_PlayerManager manager = K_PlayerManager.sManager;
                    // Goes back to the previous track only when an album is loaded.
                    if (manager.mController.mPlayingInfoManager.mMusicAlbum != null) {
                        manager.playPrevious();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.coverImg
        flag 1 (0x2L): vm.maxSeekDuration
        flag 2 (0x4L): vm.placeHolder
        flag 3 (0x8L): vm.isPlaying
        flag 4 (0x10L): vm.currentSeekPosition
        flag 5 (0x20L): vm
        flag 6 (0x40L): click
        flag 7 (0x80L): null
    flag mapping end*/
}
