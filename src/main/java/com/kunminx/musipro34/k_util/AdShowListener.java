/*
 * Reacts to Unity Ads show events, and only completion does anything. When an ad finishes, it
 * starts loading the next ad for the placement in AUtil.pid, so one is ready before the next show.
 */
package com.kunminx.musipro34.k_util;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

class AdShowListener implements IUnityAdsShowListener {
    @Override
    public final void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

    }

    @Override
    public final void onUnityAdsShowStart(String s) {

    }

    @Override
    public final void onUnityAdsShowClick(String s) {

    }

    @Override
    public final void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // Both load callbacks are empty, so whether the reload works or fails makes no difference
        // here.
        UnityAds.load(AUtil.pid, new IUnityAdsLoadListener() {
            @Override
            public final void onUnityAdsAdLoaded(String s) {

            }

            @Override
            public final void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {

            }
        });
    }
}
