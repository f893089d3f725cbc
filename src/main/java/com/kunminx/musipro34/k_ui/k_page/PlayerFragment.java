/*
 * Drives the bottom player panel. ClickProxy is set on the data binding and turns button taps and
 * seek-bar releases into calls on K_PlayerManager.sManager and its controller. onViewCreated
 * copies the controller's LiveData into K_PlayerViewModel fields that the layout binds to. The
 * view model is created in onCreate so it exists before onCreateView gives it to the binding.
 * Panel state lives in a BottomSheetBehavior found by getPanel, which can return null, so every
 * caller checks for null.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.free.music.downloader.eron.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.kunminx.musipro34.databinding.FragmentPlayerBinding;
import com.kunminx.musipro34.k_bridge.k_state.K_PlayerViewModel;
import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_player.K_PlayerManager;
import com.kunminx.musipro34.k_ui.k_base.K_BaseFragment;
import com.kunminx.player.PlayerController;
import com.kunminx.player.PlayingInfoManager;
import com.kunminx.player.helper.MediaPlayerHelper;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

import java.util.List;

/**
 * The player panel at the bottom of the main screen: collapsed it shows the playing track, expanded
 * the whole player. It follows the player's LiveData and takes Back first while expanded.
 */
public class PlayerFragment extends K_BaseFragment {

    /**
     * Set in onCreateView; null before that.
     */
    public FragmentPlayerBinding mBinding;
    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so it lasts across
     * configuration changes of this fragment.
     */
    public K_PlayerViewModel mPlayerViewModel;

    /**
     * Bound as the layout's click variable. Its public methods are the panel's button actions, and
     * as a SeekBar listener it seeks only when the user lets go.
     */
    public class ClickProxy implements SeekBar.OnSeekBarChangeListener {

        public final void close() {
            BottomSheetBehavior<View> panel = getPanel();
            // Null when no ancestor view carries a BottomSheetBehavior, and then nothing happens.
            if (panel != null) {
                panel.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        public final void playNext() {
            K_PlayerManager manager = K_PlayerManager.sManager;
            // Next, previous and play/pause do nothing until an album has been loaded into the
            // playing info manager.
            if (manager.mController.mPlayingInfoManager.mMusicAlbum != null) {
                manager.playNext();
            }
        }

        public final void togglePlay() {
            K_PlayerManager manager = K_PlayerManager.sManager;
            PlayerController controller = manager.mController;
            if (controller.mPlayingInfoManager.mMusicAlbum != null) {
                // The play state is read from the MediaPlayer itself, not from the view model's
                // isPlaying.
                if (MediaPlayerHelper.getInstance(manager.mContext).getMediaPlayer().isPlaying()) {
                    controller.pauseAudio(manager.mContext);
                } else {
                    controller.playAudio(manager.mContext);
                }
            }
        }

        public final void playPrevious() {
            K_PlayerManager manager = K_PlayerManager.sManager;
            if (manager.mController.mPlayingInfoManager.mMusicAlbum != null) {
                manager.playPrevious();
            }
        }

        public final void toggleMode() {
            // playModeIcon is updated only by the playModeLiveData observer in onViewCreated, not
            // here.
            K_PlayerManager.sManager.mController.changeMode();
        }

        /** Lists the queue in album order; a tap plays that track. */
        public final void showPlayList() {
            List<K_TestAlbum.TestMusic> musics = K_PlayerManager.sManager.mController.mPlayingInfoManager.mOriginPlayingList;
            String[] titles = new String[musics.size()];
            // The titles keep the list's order, so the dialog index passed to playAudio is the
            // list index; an empty list opens a dialog with no rows.
            for (int i = 0; i < titles.length; i++) {
                titles[i] = musics.get(i).getTitle();
            }
            // requireContext() throws if the fragment is no longer attached.
            new AlertDialog.Builder(requireContext())
                    .setTitle("Playlist")
                    .setItems(titles, (dialog, which) -> K_PlayerManager.sManager.playAudio(which))
                    .show();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            K_PlayerManager manager = K_PlayerManager.sManager;
            // The released progress is sent unchanged; for example, a bar released at 90000 seeks
            // to 90000.
            manager.mController.setSeek(manager.mContext, seekBar.getProgress());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPlayerViewModel = ViewModelProviders.of(this).get(K_PlayerViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_player, container, false);
        // bind() wraps the view that was just inflated, so v and mBinding.getRoot() are the same
        // view.
        mBinding = DataBindingUtil.bind(v);
        mBinding.setClick(new ClickProxy());
        mBinding.setVm(mPlayerViewModel);
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set from the view's context before any track data arrives.
        mPlayerViewModel.placeHolder.set(ContextCompat.getDrawable(view.getContext(), R.drawable.k_cover));
        PlayerController<K_TestAlbum, K_TestAlbum.TestMusic> controller = K_PlayerManager.sManager.mController;
        // The observers use the view lifecycle, so they detach when the view is destroyed and are
        // added fresh for each new view without duplicates.
        controller.changeMusicLiveData.observe(getViewLifecycleOwner(), changeMusic -> {
            mPlayerViewModel.title.set(changeMusic.getTitle());
            // The artist field is filled from getSummary(), not from an artist object.
            mPlayerViewModel.artist.set(changeMusic.getSummary());
            mPlayerViewModel.coverImg.set(changeMusic.getImg());
        });
        controller.playingMusicLiveData.observe(getViewLifecycleOwner(), playingMusic -> {
            // Duration and position are set together on every progress event, so the seek bar's
            // range and thumb stay in step.
            mPlayerViewModel.maxSeekDuration.set(playingMusic.getDuration());
            mPlayerViewModel.currentSeekPosition.set(playingMusic.getPlayerPosition());
        });
        // isPlaying is the inverse of the pause flag; for example, paused=true sets it to false.
        controller.pauseLiveData.observe(getViewLifecycleOwner(), paused -> mPlayerViewModel.isPlaying.set(!paused));
        // SINGLE_CYCLE maps to REPEAT_ONCE and RANDOM to SHUFFLE; every other mode shows REPEAT.
        controller.playModeLiveData.observe(getViewLifecycleOwner(), mode -> mPlayerViewModel.playModeIcon.set(
                mode == PlayingInfoManager.RepeatMode.SINGLE_CYCLE ? MaterialDrawableBuilder.IconValue.REPEAT_ONCE
                        : mode == PlayingInfoManager.RepeatMode.RANDOM ? MaterialDrawableBuilder.IconValue.SHUFFLE
                        : MaterialDrawableBuilder.IconValue.REPEAT));

        // Back: an expanded panel collapses, otherwise the activity handles it.
        mSharedViewModel.closeSlidePanelIfExpanded.observe(getViewLifecycleOwner(), aBoolean -> {
            BottomSheetBehavior<View> panel = getPanel();
            if (panel != null && panel.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                panel.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                // Also signalled when no panel is found, so Back still reaches the activity when
                // there is no behaviour.
                mSharedViewModel.activityCanBeClosedDirectly.setValue(true);
            }
        });
        // A tap on the collapsed panel opens it.
        view.setOnClickListener(v -> {
            BottomSheetBehavior<View> panel = getPanel();
            // Taps on an expanded panel do nothing here; it collapses through close() or Back.
            if (panel != null && panel.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                panel.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    /** The bottom sheet behaviour of the view that holds this fragment in the sliding layout. */
    @SuppressWarnings("unchecked")
    public BottomSheetBehavior<View> getPanel() {
        // Starts at this fragment's root and climbs parents until a view whose CoordinatorLayout
        // params hold a BottomSheetBehavior. The loop stops when a parent is not a View, such as
        // the view root.
        for (View v = getView(); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) v.getLayoutParams()).getBehavior();
                if (behavior instanceof BottomSheetBehavior) {
                    return (BottomSheetBehavior<View>) behavior;
                }
            }
        }
        // Also reached when getView() is null, that is, before onCreateView or after the view is
        // destroyed.
        return null;
    }
}
