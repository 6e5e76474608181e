// Stand-in for Unity Ads (com.unity3d.ads): no ad service is reached. initialize readies, on the main thread, each
// placement that isReady was asked about, and reports it ready; a ready placement stays ready, as the service loads its
// next ad. show logs the placement, then reports it started and finished, COMPLETED for a ready placement and ERROR
// for another.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static IUnityAdsListener listener;

    public static boolean isReady(String placementId) {
        if (!ready.contains(placementId)) {
            asked.add(placementId);
        }
        return ready.contains(placementId);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            List<String> readied = new ArrayList<>(asked);
            asked.clear();
            ready.addAll(readied);
            for (String placementId : readied) {
                listener.onUnityAdsReady(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId) {
        Log.i("AdsStandIn", "shown " + placementId);
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, ready.contains(placementId) ? FinishState.COMPLETED : FinishState.ERROR);
    }
}
