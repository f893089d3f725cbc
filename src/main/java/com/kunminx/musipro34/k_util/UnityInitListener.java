/*
 * Once the ad SDK finishes initializing, starts loading an ad for the placement in AUtil.pid. Load
 * results and initialization failures are ignored.
 */
package com.kunminx.musipro34.k_util;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

class UnityInitListener implements IUnityAdsInitializationListener {
    @Override
    public final void onInitializationComplete() {
        // The pid is read at callback time, so it must be set before initialization completes.
        UnityAds.load(AUtil.pid, new IUnityAdsLoadListener() {
            @Override
            public final void onUnityAdsAdLoaded(String s) {

            }

            @Override
            public final void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {

            }
        });
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

    }
}
