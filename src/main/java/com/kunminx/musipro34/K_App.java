/*
 * Application-wide setup and shared state. onCreate starts the download library, gives WebView a
 * per-process data directory, wires the player manager's controller to a service notifier, builds
 * a caching proxy with a disk cap, and starts an emulator check on a new thread. The class also
 * serves as a ViewModelStoreOwner, so view models requested through getAppViewModelProvider live
 * in one store for the whole process. getFreeMusic holds the remote configuration object that
 * other screens read.
 */
package com.kunminx.musipro34;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.TotalSizeLruDiskUsage;
import com.kunminx.architecture.utils.Utils;
import com.kunminx.musipro34.k_feedback.FreeMusic;
import com.kunminx.musipro34.k_player.K_PlayerManager;
import com.kunminx.musipro34.k_player.K_PlayerServiceNotifier;
import com.kunminx.musipro34.k_util.ToastUtils;
import com.kunminx.player.PlayerController;
import com.kunminx.player.helper.PlayerFileNameGenerator;
import com.liulishuo.filedownloader.FileDownloader;

public class K_App extends Application implements ViewModelStoreOwner {

    /**
     * Created in onCreate; it backs every provider returned by getAppViewModelProvider.
     */
    public ViewModelStore mAppViewModelStore;
    public ViewModelProvider.AndroidViewModelFactory mFactory;

    public static Context mContext;
    /**
     * Volatile so the double-checked creation in getFreeMusic sees a fully built object;
     * K_WelcomeActivity also assigns it directly once the remote config has been parsed.
     */
    public static volatile FreeMusic freeMusic;
    @Override
    public final void onCreate() {
        super.onCreate();


        mAppViewModelStore = new ViewModelStore();
        mContext = getApplicationContext();
        FileDownloader.setup(getApplicationContext());

        // 设置WebView数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Stays null if no running process has this pid, and null is then passed on as the
            // suffix.
            String processName = null;
            int id = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == id) {
                    processName = info.processName;
                    break;
                }
            }
            // Each process gets its own WebView data directory suffix, named after the process the
            // loop found.
            WebView.setDataDirectorySuffix(processName);
        }

        // 设置ToastUtils Context
        ToastUtils.sContext = this.getApplicationContext();
        // 初始化ArchitectureUtils
        Utils.init(this);

        // 播放管理者
        K_PlayerManager mPlayerManager = K_PlayerManager.sManager;
        Context applicationContext = getApplicationContext();
        mPlayerManager.mContext = applicationContext;
        // 音乐进程监听控制器
        PlayerController mController = mPlayerManager.mController;
        // 音乐进程回调通知
        K_PlayerServiceNotifier iServiceNotifier = new K_PlayerServiceNotifier(mPlayerManager);
        // 边播边缓存的代理服务，缓存上限 2GB
        HttpProxyCacheServer.Builder builder = new HttpProxyCacheServer.Builder(applicationContext);
        builder.fileNameGenerator = new PlayerFileNameGenerator();
        // 2147483648 bytes is 2^31, i.e. 2 GiB; total-size LRU usage evicts cached files once that
        // total is passed.
        builder.diskUsage = new TotalSizeLruDiskUsage(2147483648L);
        builder.build();
        // From here on, the controller sends service callbacks to the notifier that wraps the same
        // player manager.
        mController.mIServiceNotifier = iServiceNotifier;

        // 在后台线程检测模拟器
        if (EmulatorDetector.mEmulatorDetector == null) {
            EmulatorDetector.mEmulatorDetector = new EmulatorDetector(getApplicationContext());
        }
        EmulatorDetector emulatorDetector = EmulatorDetector.mEmulatorDetector;
        EmulatorDetector.OnEmulatorDetectorListener listener = new EmulatorDetector.OnEmulatorDetectorListener() {
        };
        // The emulator check runs on its own thread so onCreate does not wait for it.
        new Thread(new EmulatorCheckRunnable(emulatorDetector, listener)).start();
    }

    public static ViewModelProvider getAppViewModelProvider(@NonNull Activity activity) {
        // The activity's application context is cast to this class; this only works when K_App is
        // the app's Application.
        K_App application = (K_App) activity.getApplicationContext();
        // Using the application as the owner means every activity gets view models from the same
        // store, so state outlives single activities.
        return new ViewModelProvider(application, application.getAppFactory(activity));
    }

    @NonNull
    private ViewModelProvider.Factory getAppFactory(Activity activity) {
        Application application = checkApplication(activity);
        // The factory is built on the first request and cached, so later activities get the same
        // instance.
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        }
        return mFactory;
    }

    private static Application checkApplication(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            // Thrown when the activity has no application yet, which is the case before its
            // onCreate has run.
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return mAppViewModelStore;
    }


    public static FreeMusic getFreeMusic(){
        // Double-checked locking: the unlocked check skips the monitor once the field is set, and
        // the second check inside the lock stops two threads from each creating an instance. If no
        // config has been stored, callers get a default FreeMusic.
        if(null==freeMusic){
            synchronized (FreeMusic.class){
                if(null==freeMusic){
                    freeMusic=new FreeMusic();
                }
            }
        }
        return freeMusic;
    }
}
