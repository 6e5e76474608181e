package com.prisanex.indianflagewallpaper.wallpaperhd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class greens {
    private static Activity launchingActivity;
    private static int requestCode;
    private static com.facebook.ads.InterstitialAd fbInterstitial;
    public static InterstitialAd struggled;
    private static InterstitialAd googleInterstitialKeyed;
    private static com.facebook.ads.InterstitialAd fbInterstitialKeyed;
    private static String adType;
    private static Activity currentActivity;
    private static AdRequest adRequest;
    private static Context appContext;
    private static Context toastContext;
    public static String cubs;
    public static String monthly;
    public static String firing;
    public static String devaraj;
    public static String murdered = "";
    public static String prints = "";
    public static String property = "";
    public static String globally = "";
    private static boolean rewardFlow;
    private static int loadCount;
    private static SharedPreferences prefs;
    private static String empty;
    private static String errorSuffix;
    private static String adTypeAdmob;
    private static String adTypeFacebook;
    private static String adTypeUnity;
    private static String investedValue;
    private static String dateSeparator;

    /**
     * Lowercases the type name. It is then compared with equals against the strings lock loaded,
     * so those must be stored in lowercase to ever match. A null argument throws
     * NullPointerException.
     */
    public static void salary(String s) {
        adType = s.toLowerCase();
    }

    /**
     * One-time setup. It runs only while adTypeFacebook is null, and getString never returns null
     * with a non-null default, so later calls do nothing. It must run before hike, shikha or any
     * loader, because dateSeparator and the adType* values stay null until then.
     */
    public static void lock(Activity activity) {
        if(adTypeFacebook == null) {
            prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
            loadCount = 0;
            empty = "";
            errorSuffix = prefs.getString("spiderman", empty);
            investedValue = prefs.getString("invested", empty);
            adTypeFacebook = prefs.getString("frontgate", empty);
            adTypeAdmob = prefs.getString("paint", empty);
            adTypeUnity = prefs.getString("nirbhay", empty);
            // Whatever is stored under "provence" (or "invested" as fallback) must parse as an
            // int. Otherwise NumberFormatException escapes lock uncaught. slam compares results
            // against this value.
            requestCode = Integer.parseInt(prefs.getString("provence", investedValue));
            dateSeparator = "-";
        }
    }
    public static long hike(Activity activity,String placement) {
        // java.sql.Date.toString() gives yyyy-mm-dd, and stripping the separator leaves yyyymmdd,
        // so each placement gets one counter per local day that starts again at 0. brussels and
        // videsh bump this counter.
        String key = "lingamoorthy"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty)+placement;
        prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    public static long shikha(Activity activity,String network) {
        // Same per-day key scheme under the "obsessed" prefix. It is bumped by the ad listeners in
        // metre and privat (left application, Facebook click, Unity finish with COMPLETED or
        // ERROR).
        String key = "obsessed"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty)+network;
        prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    // Counts a call for the key; true once past the first calls, every repeatAfter calls, while under the limit
    public static Boolean playing(Activity activity,String key,Long first,Long repeatAfter,Long limit) {
        prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String countKey = "beauty"+key;
        Long val = prefs.getLong(countKey, 0) + 1;
        editor.putLong(countKey,val);
        editor.apply();
        prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        String limitKey = "travels"+key;
        Long countVal = prefs.getLong(limitKey, 0);
        Long diff = val - first - 1;
        if (val > first && diff % repeatAfter == 0 && countVal < limit) {
            return true;
        }
        return false;
    }

    /**
     * Loads an ad and shows it as soon as it is ready. For AdMob that goes through videsh, which
     * counts the display and may insert the helena wait. The Facebook path shows directly without
     * touching the "lingamoorthy" counter. Any exception is caught, logged and toasted only when
     * "vaults" is true.
     */
    public static void metre(final String placementKey, Activity activity, final Long delay, final String adTag) {
        prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        try {
            // Listeners read these statics when they fire, not when they are created. A later
            // metre or privat call therefore changes which activity, context and tag an earlier
            // ad's callbacks use.
            currentActivity = activity;
            toastContext = activity;
            cubs = adTag;
            monthly = adTag;
            loadCount++;
            if (adType.equals(adTypeAdmob)) {
                googleInterstitialKeyed = new InterstitialAd(activity);
                googleInterstitialKeyed.setAdUnitId(placementKey);
                adRequest = new AdRequest.Builder().build();
                googleInterstitialKeyed.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (googleInterstitialKeyed != null) {
                            // delay is passed on as waitMillis. Zero shows immediately, and
                            // anything else first opens helena for that long.
                            videsh(currentActivity,delay,adTag);
                        }

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // errorSuffix comes from prefs and is appended only to the log and toast
                        // text.
                        System.out.println(errorCode+errorSuffix);
                        if(prefs.getBoolean("vaults", false)) {
                            Toast.makeText(toastContext, (errorCode+errorSuffix), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String adCountKey = "obsessed"+date.replace(dateSeparator,empty)+cubs;
                        long adCount = prefs.getLong(adCountKey, 0);
                        editor.putLong(adCountKey, adCount + 1);
                        // Every counted event bumps two keys: one for this call's tag and one for
                        // the tag stored under "races". Both go in a single apply.
                        adCountKey = "obsessed"+date.replace(dateSeparator,empty)+prefs.getString("races", empty);
                        adCount = prefs.getLong(adCountKey,0);
                        editor.putLong(adCountKey,adCount+1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                });
                googleInterstitialKeyed.loadAd(adRequest);
            } else if (adType.equals(adTypeFacebook)) {
                fbInterstitialKeyed = new com.facebook.ads.InterstitialAd(activity, placementKey);
                fbInterstitialKeyed.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if(prefs.getBoolean("vaults", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (fbInterstitialKeyed != null) {
                            fbInterstitialKeyed.show();
                        }
                    }


                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String adCountKey = "obsessed"+date.replace(dateSeparator,empty)+cubs;
                        long adCount = prefs.getLong(adCountKey, 0);
                        editor.putLong(adCountKey, adCount + 1);
                        adCountKey = "obsessed"+date.replace(dateSeparator,empty)+prefs.getString("races", empty);
                        adCount = prefs.getLong(adCountKey,0);
                        editor.putLong(adCountKey,adCount+1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                });
                fbInterstitialKeyed.loadAd();
            } else if (adType.equals(adTypeUnity)) {
                // Unity placements are given as "gameId#placementId"
                String[] p = placementKey.split("#");
                murdered = "";
                property = "";
                // Anything other than exactly one "#" leaves both ids empty and only toasts
                // "radical".
                if (p.length == 2) {
                    murdered = p[0];
                    property = p[1];
                    // An already ready placement is shown at once. Otherwise onUnityAdsReady shows
                    // it once the ready id equals property.
                    if (!UnityAds.isReady(property)) {
                        UnityAds.initialize(currentActivity, murdered, new IUnityAdsListener() {

                            @Override
                            public void onUnityAdsReady(String s) {
                                if (s.equals(property)) {
                                    UnityAds.show(currentActivity, property);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String adCountKey = "obsessed"+date.replace(dateSeparator,empty)+cubs;
                                    long adCount = prefs.getLong(adCountKey, 0);
                                    editor.putLong(adCountKey, adCount + 1);
                                    adCountKey = "obsessed"+date.replace(dateSeparator,empty)+prefs.getString("races", empty);
                                    adCount = prefs.getLong(adCountKey,0);
                                    editor.putLong(adCountKey,adCount+1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String adCountKey = "obsessed"+date.replace(dateSeparator,empty)+cubs;
                                    long adCount = prefs.getLong(adCountKey, 0);
                                    editor.putLong(adCountKey, adCount + 1);
                                    adCountKey = "obsessed"+date.replace(dateSeparator,empty)+prefs.getString("races", empty);
                                    adCount = prefs.getLong(adCountKey,0);
                                    editor.putLong(adCountKey,adCount+1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

                                System.out.println(s);
                                if(prefs.getBoolean("vaults", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }

                            }
                        }, prefs.getBoolean("vaults", false));
                    } else {
                        UnityAds.show(currentActivity, property);
                    }

                } else {
                    if(prefs.getBoolean("vaults", false)) {
                        Toast.makeText(toastContext, prefs.getString("radical", empty), Toast.LENGTH_LONG).show();
                    }

                }
            }

        } catch (Exception e) {

            System.out.println(e.getMessage());
            if(prefs.getBoolean("vaults", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Preloads an ad without showing it. albeit checks readiness, and brussels displays it later.
     * It keeps its own instances, fbInterstitial and struggled, apart from metre's keyed ones, so
     * a pending metre ad is not replaced.
     */
    public static void privat(final String placementKey, Activity activity, String adTag) {
        prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            toastContext = activity;
            firing = adTag;
            monthly = adTag;
            loadCount++;
            if (adType.equals(adTypeAdmob)) {
                struggled = new InterstitialAd(activity);
                struggled.setAdUnitId(placementKey);
                adRequest = new AdRequest.Builder().build();
                struggled.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        android.util.Log.e("latif", errorCode+errorSuffix);
                        if(prefs.getBoolean("vaults", false)) {
                            Toast.makeText(toastContext, (errorCode+errorSuffix), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override

                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String adCountKey = "obsessed"+date.replace(dateSeparator,empty)+firing;
                        long adCount = prefs.getLong(adCountKey, 0);
                        editor.putLong(adCountKey, adCount + 1);
                        adCountKey = "obsessed"+date.replace(dateSeparator,empty)+prefs.getString("races", empty);
                        adCount = prefs.getLong(adCountKey,0);
                        editor.putLong(adCountKey,adCount+1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
                struggled.loadAd(adRequest);
            } else if (adType.equals(adTypeFacebook)) {
                fbInterstitial = new com.facebook.ads.InterstitialAd(activity, placementKey);
                fbInterstitial.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        android.util.Log.e("latif", adError.getErrorMessage() + errorSuffix);
                        if(prefs.getBoolean("vaults", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String adCountKey = "obsessed"+date.replace(dateSeparator,empty)+firing;
                        long adCount = prefs.getLong(adCountKey, 0);
                        editor.putLong(adCountKey, adCount + 1);
                        adCountKey = "obsessed"+date.replace(dateSeparator,empty)+prefs.getString("races", empty);
                        adCount = prefs.getLong(adCountKey,0);
                        editor.putLong(adCountKey,adCount+1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                fbInterstitial.loadAd();
            } else if (adType.equals(adTypeUnity)) {
                // Unity placements are given as "gameId#placementId"
                String[] p = placementKey.split("#");
                prints = "";
                globally = "";
                if (p.length == 2) {
                    prints = p[0];
                    globally = p[1];
                    if (!UnityAds.isReady(globally)) {
                        UnityAds.initialize(currentActivity, prints, new IUnityAdsListener() {

                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String adCountKey = "obsessed"+date.replace(dateSeparator,empty)+firing;
                                    long adCount = prefs.getLong(adCountKey, 0);
                                    editor.putLong(adCountKey, adCount + 1);
                                    adCountKey = "obsessed"+date.replace(dateSeparator,empty)+prefs.getString("races", empty);
                                    adCount = prefs.getLong(adCountKey,0);
                                    editor.putLong(adCountKey,adCount+1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String adCountKey = "obsessed"+date.replace(dateSeparator,empty)+firing;
                                    long adCount = prefs.getLong(adCountKey, 0);
                                    editor.putLong(adCountKey, adCount + 1);
                                    adCountKey = "obsessed"+date.replace(dateSeparator,empty)+prefs.getString("races", empty);
                                    adCount = prefs.getLong(adCountKey,0);
                                    editor.putLong(adCountKey,adCount+1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if(prefs.getBoolean("vaults", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("vaults", false));
                    }

                }
            } else {
                if(prefs.getBoolean("vaults", false)) {
                    Toast.makeText(toastContext, toastContext.getSharedPreferences("anaheim", Context.MODE_PRIVATE).getString("radical", empty), Toast.LENGTH_LONG).show();
                }

            }

        } catch (Exception e) {
            System.out.println(e.getMessage());
            android.util.Log.e("latif", (e.getMessage()+errorSuffix));
            if(prefs.getBoolean("vaults", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Reports whether privat's ad can be shown now. It is false unless a loader has run (loadCount
     * > 0) and the caller is the same activity class that last called metre or privat.
     */
    public static boolean albeit(Activity activity) {
        if(currentActivity == null) {
            return false;
        }
        if(activity == null) {
            return false;
        }
        prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        appContext = activity.getApplicationContext();
        if(!currentActivity.getLocalClassName().equals(activity.getLocalClassName())){
            return false;
        }
        try {
            if(loadCount == 0) {
                return false;
            }

            if (adType.equals(adTypeAdmob)) {
                if(struggled == null) {
                    return false;
                }
                return struggled.isLoaded();
            } else if (adType.equals(adTypeFacebook)) {
                if(fbInterstitial == null) {
                    return false;
                }
                return fbInterstitial.isAdLoaded();
            } else if (adType.equals(adTypeUnity)) {
                // Checks privat's placement held in globally.
                return UnityAds.isReady(globally);
            } else {

                if(prefs.getBoolean("vaults", false)) {
                    Toast.makeText(appContext, prefs.getString("radical", empty), Toast.LENGTH_LONG).show();
                }

            }

        } catch (Exception e) {
            android.util.Log.e("latif", (e.getMessage()+errorSuffix));
            if(prefs.getBoolean("vaults", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        return false;
    }

    /**
     * Shows the ad privat preloaded. currentActivity must already be set by metre or privat,
     * otherwise the null dereference is caught and only logged. When called from a different
     * activity class than the one that loaded, nothing is counted or shown.
     */
    public static void brussels(Activity activity,long waitMillis,String adTag){
        prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        // false makes sequel pick privat's instances (struggled, fbInterstitial, globally) rather
        // than metre's keyed ones.
        rewardFlow = false;
        try {
            launchingActivity = activity;
            appContext = launchingActivity.getApplicationContext();
            if(!currentActivity.getLocalClassName().equals(launchingActivity.getLocalClassName())){
                if(prefs.getBoolean("vaults", false)) {
                    Toast.makeText(appContext, prefs.getString("ideas", empty), Toast.LENGTH_LONG).show();
                }
            } else {
                devaraj = adTag;
                SharedPreferences.Editor editor = prefs.edit();
                String date = new Date(System.currentTimeMillis()).toString();
                String adCountKey = "lingamoorthy"+date.replace(dateSeparator,empty)+devaraj;
                long adCount = prefs.getLong(adCountKey, 0);
                editor.putLong(adCountKey, adCount + 1);
                adCountKey = "lingamoorthy"+date.replace(dateSeparator,empty)+prefs.getString("races", empty);
                adCount = prefs.getLong(adCountKey,0);
                editor.putLong(adCountKey,adCount+1);
                editor.apply();
                prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);

                // With a wait, the ad is shown only after helena returns RESULT_OK and that result
                // reaches slam. Without one, sequel shows it right away.
                if(waitMillis != 0) {

                    Intent intent = new Intent(appContext,helena.class);
                    intent.putExtra("meadow",waitMillis);
                    intent.putExtra("superpages",prefs.getString("superpages", empty));
                    launchingActivity.startActivityForResult(intent, requestCode);
                } else {

                    sequel();

                }
            }
        } catch (Exception e) {

            android.util.Log.e("latif", (e.getMessage()+errorSuffix));

            if(prefs.getBoolean("vaults", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Display step for metre's flow. Setting rewardFlow to true makes sequel choose the keyed
     * instances and Unity's property id. The counters are bumped before the ad is actually shown.
     */
    public static void videsh(Activity activity, long waitMillis,String adTag){
        prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        rewardFlow = true;
        try {
            devaraj = adTag;
            SharedPreferences.Editor editor = prefs.edit();
            String date = new Date(System.currentTimeMillis()).toString();
            String adCountKey = "lingamoorthy"+date.replace(dateSeparator,empty)+devaraj;
            long adCount = prefs.getLong(adCountKey, 0);
            editor.putLong(adCountKey, adCount + 1);
            adCountKey = "lingamoorthy"+date.replace(dateSeparator,empty)+prefs.getString("races", empty);
            adCount = prefs.getLong(adCountKey,0);
            editor.putLong(adCountKey,adCount+1);
            editor.apply();
            prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);

            if(waitMillis != 0) {
                prefs.edit().putString("allowing",prefs.getString("gamespot", empty)).apply();
                // Started from currentActivity, so that activity must pass its onActivityResult
                // through to slam for the ad to appear.
                Intent intent = new Intent(toastContext,helena.class);
                intent.putExtra("meadow",waitMillis);
                intent.putExtra("superpages",prefs.getString("superpages", empty));
                currentActivity.startActivityForResult(intent, requestCode);
            } else {

                sequel();

            }
        } catch (Exception e) {
            if(prefs.getBoolean("vaults", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * AdMob interstitials are only dereferenced, while Facebook ones are destroyed. The destroyed
     * Facebook references stay non-null, so sequel must not run for them afterwards. Unity keeps
     * nothing to release.
     */
    public static void gray(Activity activity){
        try {
            if(adType != null) {
                if (adType.equals(adTypeAdmob)) {
                    if(struggled != null) {
                        struggled = null;
                    }
                    if(googleInterstitialKeyed != null) {
                        googleInterstitialKeyed = null;
                    }
                } else if (adType.equals(adTypeFacebook)) {
                    if(fbInterstitial != null) {
                        fbInterstitial.destroy();
                    }
                    if(fbInterstitialKeyed != null){
                        fbInterstitialKeyed.destroy();
                    }
                } else if (adType.equals(adTypeUnity)) {

                } else {
                    if(prefs.getBoolean("vaults", false)) {
                        Toast.makeText(activity, prefs.getString("radical", empty), Toast.LENGTH_LONG).show();
                    }

                }
            }
        } catch (Exception e){
            android.util.Log.e("latif", (e.getMessage()));
            if(prefs.getBoolean("vaults", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Only a result carrying the requestCode read in lock and RESULT_OK leads to showing. A
     * cancelled helena, for example one left with Back, shows nothing.
     */
    static void slam(int arequestCode, int resultCode, Intent data) {

        if(arequestCode == requestCode){
            if(resultCode == Activity.RESULT_OK) {

                sequel();

            }
        }
    }

    // Shows the ad loaded by videsh's flow or by privat, depending on the last request
    static void sequel() {
        try {
            String val = prefs.getString("vinay",empty);
            if (adType.equals(adTypeAdmob)) {
                if(rewardFlow) {
                    if (googleInterstitialKeyed != null) {
                        prefs.edit().putString("allowing",val).apply();
                        googleInterstitialKeyed.show();
                    }
                } else {
                    if (struggled != null) {
                        prefs.edit().putString("allowing",val).apply();
                        struggled.show();
                    }
                }
            } else if (adType.equals(adTypeFacebook)) {
                if(rewardFlow) {
                    if (fbInterstitialKeyed != null) {
                        prefs.edit().putString("allowing",val).apply();
                        fbInterstitialKeyed.show();
                    }
                } else {
                    if (fbInterstitial != null) {
                        prefs.edit().putString("allowing",val).apply();
                        fbInterstitial.show();
                    }
                }
            } else if (adType.equals(adTypeUnity)) {
                if(rewardFlow) {
                    prefs.edit().putString("allowing",val).apply();
                    UnityAds.show(currentActivity, property);
                } else {
                    prefs.edit().putString("allowing",val).apply();
                    UnityAds.show(currentActivity, globally);
                }
            } else {
                if(prefs.getBoolean("vaults", false)) {
                    Toast.makeText(appContext, prefs.getString("radical", empty), Toast.LENGTH_LONG).show();
                }

            }
        } catch (Exception e){
            android.util.Log.e("latif", (e.getMessage()));
            if(prefs.getBoolean("vaults", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

}
