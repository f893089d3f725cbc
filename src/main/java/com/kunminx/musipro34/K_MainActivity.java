/*
 * Hosts the main navigation graph and drawer and runs startup work that depends on the remote
 * config. onCreate creates the notification channel, binds the layout to its view model, forwards
 * shared view model events (back handling, drawer open/close, swipe enable) to it, starts ads
 * according to strategyAD, and requests media and notification permissions. The back key never
 * finishes the activity directly: onBackPressed only signals the shared view model, and
 * handleBackPress runs when activityCanBeClosedDirectly fires. IronSource is told about every
 * pause and resume.
 */
package com.kunminx.musipro34;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.free.music.downloader.eron.R;
import com.ironsource.mediationsdk.IronSource;
import com.kunminx.musipro34.dao.AbstractPreference;
import com.kunminx.musipro34.dao.Preferences;
import com.kunminx.musipro34.databinding.ActivityMainBinding;
import com.kunminx.musipro34.k_bridge.k_state.K_MainActivityViewModel;
import com.kunminx.musipro34.k_feedback.K_GooglePlayerHelper;
import com.kunminx.musipro34.k_ui.k_base.K_BaseActivity;
import com.kunminx.musipro34.k_util.Constants;

public class K_MainActivity extends K_BaseActivity {

    public ActivityMainBinding mBinding;
    public K_MainActivityViewModel mMainActivityViewModel;
    /**
     * Makes sure the first window focus triggers the slide-listener setup only once per activity
     * instance.
     */
    public boolean isListened = false;

    /**
     * Order of checks: first pop any destination other than the main fragment, then close an open
     * start drawer, and only then fall back to the default back behaviour.
     */
    public void handleBackPress() {
        NavController navController = Navigation.findNavController(this, R.id.main_fragment_host);
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null && currentDestination.getId() != R.id.mainFragment) {
            navController.navigateUp();
        } else {
            DrawerLayout dl = mBinding.dl;
            if (dl != null && dl.isDrawerOpen(GravityCompat.START)) {
                mBinding.dl.closeDrawer(GravityCompat.START);
            } else {
                // Goes to the platform back handling, because this class overrides onBackPressed
                // to send a signal instead.
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        //拦截系统返回键，而不是直接 finish()
        mSharedViewModel.closeSlidePanelIfExpanded.setValue(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMainActivityViewModel = ViewModelProviders.of(this).get(K_MainActivityViewModel.class);

        // Stored in a static field, so Constants can reach this activity.
        Constants.activity = this;
        // Notification channels exist only from API 26; the id "download" is the channel that
        // download notifications must use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                new NotificationChannel("download", "downloadMusic",
                    NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("download");
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            //如果这里用IMPORTANCE_NONE就需要在系统的设置里面开启渠道，通知才能正常弹出
            notificationManager.createNotificationChannel(channel);
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mBinding.setLifecycleOwner(this);
        mBinding.setVm(mMainActivityViewModel);




        // Reads the shared config; a default FreeMusic is used if the welcome screen stored none.
        if (K_App.getFreeMusic().showUpdate) {
            //显示最新版本提示弹框
            if (!isFinishing()){
                K_GooglePlayerHelper.updateDialogFragment dialogFragment = new K_GooglePlayerHelper.updateDialogFragment();
                dialogFragment.show(getSupportFragmentManager(), "updateAppDialogFromGoogle");
            }
        }
        mSharedViewModel.activityCanBeClosedDirectly.observe(this, flag -> {
            handleBackPress();
        });
        mSharedViewModel.openOrCloseDrawer.observe(this, openOrCloseDrawer -> {
            mMainActivityViewModel.openDrawer.setValue(openOrCloseDrawer);
        });
        mSharedViewModel.enableSwipeDrawer.observe(this, enable -> {
            mMainActivityViewModel.allowDrawerOpen.setValue(enable);
        });

        // Under strategy 3, ads start only from the second launch on: the first launch reads
        // key_is_first as true (its default), skips initAd, then stores false.
        if (K_App.getFreeMusic().strategyAD == 3) {
            // 该策略下首次启动不初始化广告
            SharedPreferences mSettings = Preferences.getIns(this).mSettings;
            if (!mSettings.getBoolean("key_is_first", true)) {
                Constants.initAd(this);
            }
            AbstractPreference mPreferences = Preferences.getIns(this);
            mPreferences.mEditor.putBoolean("key_is_first", false);
            mPreferences.mEditor.apply();
        } else {
            Constants.initAd(this);
        }
        // Starts as granted, so below API 23 (runtime permissions arrive at M) no request is made.
        int checkSelfPermission = PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                checkSelfPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO);
                // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when
                // both are granted; for example audio granted and notifications denied gives 0 +
                // -1 = -1.
                checkSelfPermission = checkSelfPermission + ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
            } else {
                checkSelfPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                // Both permissions are asked for again even if one is already granted; 1950 is the
                // request code the result callback receives.
                requestPermissions(new String[]{
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.POST_NOTIFICATIONS
                }, 1950);

            } else {
                requestPermissions(new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE}, 1950);
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!isListened) {
            //自动弹出一个看不见的底部抽屉，确保下次侧滑弹出底部抽屉的时候，不会因为“突然插入一个底部抽屉”而顶起上一个底部抽屉
            mSharedViewModel.timeToAddSlideListener.setValue(true);
            isListened = true;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }
}
