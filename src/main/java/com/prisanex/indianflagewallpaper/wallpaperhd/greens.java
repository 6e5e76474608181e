/*
 * Wraps three interstitial ad networks (AdMob, Facebook Audience Network and Unity Ads) behind
 * static methods, and picks one by comparing adType with network names that init reads from the
 * SharedPreferences file "anaheim". There are two parallel flows. loadAndShow loads into the keyed
 * instances and displays as soon as the ad loads, while preload fills separate instances that
 * isPreloadReady checks and showPreloaded displays later. Either display path can first start
 * helena for a countdown, whose result must come back through handleResult before showNow displays
 * the ad. All state lives in shared statics, so the most recent loader call decides which
 * activity, tag and Unity placement later callbacks and showNow use. Daily "lingamoorthy" (shown)
 * and "obsessed" (left application, clicked or finished) counters are kept per tag and also under
 * the key stored at "races".
 */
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
    /**
     * Set only by showPreloaded, which starts helena from this activity, so its onActivityResult
     * must forward to handleResult.
     */
    private static Activity launchingActivity;
    /**
     * Read from prefs in init. It is passed to startActivityForResult and compared again in
     * handleResult, so both ends always use the same value.
     */
    private static int requestCode;
    /**
     * preload's Facebook instance, kept apart from fbInterstitialKeyed so the two flows never
     * replace each other's ad.
     */
    private static com.facebook.ads.InterstitialAd fbInterstitial;
    public static InterstitialAd googleInterstitial;
    private static InterstitialAd googleInterstitialKeyed;
    private static com.facebook.ads.InterstitialAd fbInterstitialKeyed;
    /**
     * Null until setAdType runs. Every loader and showNow dereferences it, and the resulting
     * NullPointerException lands in their catch blocks.
     */
    private static String adType;
    /**
     * The activity from the most recent loadAndShow or preload call. Listeners, Unity show calls
     * and the class-name checks in isPreloadReady and showPreloaded all read it.
     */
    private static Activity currentActivity;
    private static AdRequest adRequest;
    private static Context appContext;
    /**
     * Context for the toasts raised from listener callbacks. It is overwritten on every loader
     * call, like currentActivity.
     */
    private static Context toastContext;
    /**
     * Tag that loadAndShow's listeners use for their "obsessed" key. It is read when a callback
     * fires, so a later loadAndShow call redirects counts from an earlier ad.
     */
    public static String keyedTag;
    public static String lastTag;
    /**
     * preload's counterpart to keyedTag, read by preload's listeners when they fire.
     */
    public static String preloadTag;
    public static String shownTag;
    /**
     * Game and placement ids for loadAndShow's Unity ad. They are reset to "" before each parse,
     * so a malformed key leaves them empty rather than holding the previous ids.
     */
    public static String unityGameIdKeyed = "";
    public static String unityGameId = "";
    public static String unityPlacementKeyed = "";
    public static String unityPlacement = "";
    /**
     * Selects which instance set showNow uses. showKeyed sets it true and showPreloaded sets it
     * false, so it reflects whichever display method ran last.
     */
    private static boolean keyedFlow;
    /**
     * Incremented by every loader call, whether or not the load succeeds, and reset only by init's
     * first run. isPreloadReady needs it above zero.
     */
    private static int loadCount;
    /**
     * Reassigned by almost every method and listener. All of them open the same "anaheim" file, so
     * only the Context differs, not the data.
     */
    private static SharedPreferences prefs;
    /**
     * Default for every getString call, and the replacement text when the date separator is
     * stripped.
     */
    private static String empty;
    private static String errorSuffix;
    private static String adTypeAdmob;
    private static String adTypeFacebook;
    private static String adTypeUnity;
    private static String defaultNumber;
    private static String dateSeparator;

    /**
     * Lowercases the type name. It is then compared with equals against the strings init loaded,
     * so those must be stored in lowercase to ever match. A null argument throws
     * NullPointerException.
     */
    public static void setAdType(String s) {
        adType = s.toLowerCase();
    }

    /**
     * One-time setup. It runs only while adTypeFacebook is null, and getString never returns null
     * with a non-null default, so later calls do nothing. It must run before shownToday, clickedToday or any
     * loader, because dateSeparator and the adType* values stay null until then.
     */
    public static void init(Activity activity) {
        if(adTypeFacebook == null) {
            prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
            loadCount = 0;
            empty = "";
            errorSuffix = prefs.getString("spiderman", empty);
            defaultNumber = prefs.getString("invested", empty);
            adTypeFacebook = prefs.getString("frontgate", empty);
            adTypeAdmob = prefs.getString("paint", empty);
            adTypeUnity = prefs.getString("nirbhay", empty);
            // Whatever is stored under "provence" (or "invested" as fallback) must parse as an
            // int. Otherwise NumberFormatException escapes init uncaught. handleResult compares results
            // against this value.
            requestCode = Integer.parseInt(prefs.getString("provence", defaultNumber));
            // Matches the '-' in java.sql.Date.toString(), so removing it turns a date like
            // 2024-03-05 into 20240305 for the counter keys.
            dateSeparator = "-";
        }
    }
    public static long shownToday(Activity activity,String placement) {
        // java.sql.Date.toString() gives yyyy-mm-dd, and stripping the separator leaves yyyymmdd,
        // so each placement gets one counter per local day that starts again at 0. showPreloaded and
        // showKeyed bump this counter.
        String key = "lingamoorthy"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty)+placement;
        // The same file name opens the same data, so reassigning the shared prefs here only
        // changes which Context holds it.
        prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        // A placement with nothing recorded today reads as 0, and so does any placement on a new
        // day, because the date is part of the key.
        return prefs.getLong(key, 0);
    }

    public static long clickedToday(Activity activity,String placement) {
        // Same per-day key scheme under the "obsessed" prefix. It is bumped by the ad listeners in
        // loadAndShow and preload (left application, Facebook click, Unity finish with COMPLETED or
        // ERROR).
        String key = "obsessed"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty)+placement;
        prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    // Counts a call for the key; true once past the first calls, every repeatAfter calls, while under the limit
    public static Boolean shouldShow(Activity activity,String key,Long first,Long repeatAfter,Long limit) {
        // The call is counted and saved before the decision is made, so calls that return false
        // still advance the counter.
        prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String countKey = "beauty"+key;
        // Worked example with first=2, repeatAfter=3 and a limit above the stored value. Calls 1
        // and 2 fail val > first. Call 3 gives diff 0 and returns true. Calls 4 and 5 give diff 1
        // and 2 and return false. Call 6 gives diff 3 and returns true.
        Long val = prefs.getLong(countKey, 0) + 1;
        editor.putLong(countKey,val);
        editor.apply();
        prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        String limitKey = "travels"+key;
        // This method only reads the "travels" value. Once it reaches limit, every later call
        // returns false while the "beauty" count keeps rising.
        Long countVal = prefs.getLong(limitKey, 0);
        Long diff = val - first - 1;
        // The && short-circuits, so a repeatAfter of 0 throws ArithmeticException only once val
        // exceeds first. Null Long arguments throw NullPointerException when unboxed.
        if (val > first && diff % repeatAfter == 0 && countVal < limit) {
            return true;
        }
        return false;
    }

    /**
     * Loads an ad and shows it as soon as it is ready. For AdMob that goes through showKeyed, which
     * counts the display and may insert the helena wait. The Facebook path shows directly without
     * touching the "lingamoorthy" counter. Any exception is caught, logged and toasted only when
     * "vaults" is true.
     */
    public static void loadAndShow(final String placementKey, Activity activity, final Long delay, final String adTag) {
        prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        try {
            // Listeners read these statics when they fire, not when they are created. A later
            // loadAndShow or preload call therefore changes which activity, context and tag an earlier
            // ad's callbacks use.
            currentActivity = activity;
            toastContext = activity;
            keyedTag = adTag;
            lastTag = adTag;
            // Counted before the network is even chosen, so a failed or unknown-type load still
            // makes loadCount non-zero.
            loadCount++;
            // A null adType throws here. The catch at the end logs it and toasts it only when
            // "vaults" is true.
            if (adType.equals(adTypeAdmob)) {
                googleInterstitialKeyed = new InterstitialAd(activity);
                googleInterstitialKeyed.setAdUnitId(placementKey);
                adRequest = new AdRequest.Builder().build();
                googleInterstitialKeyed.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The ad is shown on currentActivity as it stands when loading completes,
                        // which may be a later activity than the one passed in.
                        if (googleInterstitialKeyed != null) {
                            // delay is unboxed here, inside the callback and outside loadAndShow's
                            // try, so it must be non-null.
                            showKeyed(currentActivity,delay,adTag);
                        }

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The numeric AdMob error code is joined with errorSuffix, the string init
                        // loaded from "spiderman".
                        System.out.println(errorCode+errorSuffix);
                        // "vaults" defaults to false, so every error toast in this class stays
                        // silent unless that flag has been stored as true.
                        if(prefs.getBoolean("vaults", false)) {
                            Toast.makeText(toastContext, (errorCode+errorSuffix), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Both reads happen before apply. If keyedTag equals the "races" string,
                        // the second put writes the same adCount+1 to the same key, giving one
                        // increment rather than two. With a tag "home" and today's counter at 4,
                        // the key ends at 5.
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String adCountKey = "obsessed"+date.replace(dateSeparator,empty)+keyedTag;
                        long adCount = prefs.getLong(adCountKey, 0);
                        editor.putLong(adCountKey, adCount + 1);
                        adCountKey = "obsessed"+date.replace(dateSeparator,empty)+prefs.getString("races", empty);
                        adCount = prefs.getLong(adCountKey,0);
                        editor.putLong(adCountKey,adCount+1);
                        editor.apply();
                        // Refreshes the shared prefs from currentActivity once the edit is
                        // applied. The file is the same, so later reads see the new counts.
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
                // The Facebook ad is built with placementKey as its placement id. It is bound to
                // the activity passed in, not to currentActivity.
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
                            // On this path neither counter is bumped and no helena wait happens,
                            // and the delay argument is not used.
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
                        // Facebook counts an actual click, whereas the AdMob listener counts
                        // onAdLeftApplication.
                        String adCountKey = "obsessed"+date.replace(dateSeparator,empty)+keyedTag;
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
                unityGameIdKeyed = "";
                unityPlacementKeyed = "";
                if (p.length == 2) {
                    unityGameIdKeyed = p[0];
                    unityPlacementKeyed = p[1];
                    // An already ready placement is shown at once. Otherwise onUnityAdsReady shows
                    // it once the ready id equals unityPlacementKeyed.
                    if (!UnityAds.isReady(unityPlacementKeyed)) {
                        // Initialization starts loading. The fourth argument is Unity's test-mode
                        // flag, and it follows "vaults".
                        UnityAds.initialize(currentActivity, unityGameIdKeyed, new IUnityAdsListener() {

                            @Override
                            public void onUnityAdsReady(String s) {
                                if (s.equals(unityPlacementKeyed)) {
                                    // The Unity keyed ad is shown straight from here, bypassing
                                    // showKeyed. So this path has no "lingamoorthy" count and no
                                    // helena wait, and delay goes unused.
                                    UnityAds.show(currentActivity, unityPlacementKeyed);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both bump the "obsessed" counters, while
                                // SKIPPED changes nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String adCountKey = "obsessed"+date.replace(dateSeparator,empty)+keyedTag;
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
                                    String adCountKey = "obsessed"+date.replace(dateSeparator,empty)+keyedTag;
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
                        // When the placement is already ready, the ad is shown at once on
                        // currentActivity without initializing again.
                        UnityAds.show(currentActivity, unityPlacementKeyed);
                    }

                } else {
                    if(prefs.getBoolean("vaults", false)) {
                        Toast.makeText(toastContext, prefs.getString("radical", empty), Toast.LENGTH_LONG).show();
                    }

                }
            }

        } catch (Exception e) {

            // getMessage may be null, which prints as "null". The toast is still gated by
            // "vaults".
            System.out.println(e.getMessage());
            if(prefs.getBoolean("vaults", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Preloads an ad without showing it. isPreloadReady checks readiness, and showPreloaded displays it later.
     * It keeps its own instances, fbInterstitial and googleInterstitial, apart from loadAndShow's keyed ones, so
     * a pending loadAndShow ad is not replaced.
     */
    public static void preload(final String placementKey, Activity activity, String adTag) {
        prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            toastContext = activity;
            preloadTag = adTag;
            lastTag = adTag;
            loadCount++;
            // The AdMob instance is replaced on every preload call, dropping any earlier preloaded
            // ad that has not been shown.
            if (adType.equals(adTypeAdmob)) {
                googleInterstitial = new InterstitialAd(activity);
                googleInterstitial.setAdUnitId(placementKey);
                adRequest = new AdRequest.Builder().build();
                googleInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // preload's listeners log through android.util.Log under "latif", whereas
                        // loadAndShow's listeners print to standard output.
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
                        // preloadTag is read when the callback fires, so it names the tag of the
                        // latest preload call, not necessarily the ad that was clicked.
                        String adCountKey = "obsessed"+date.replace(dateSeparator,empty)+preloadTag;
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
                googleInterstitial.loadAd(adRequest);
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
                        String adCountKey = "obsessed"+date.replace(dateSeparator,empty)+preloadTag;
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
                unityGameId = "";
                unityPlacement = "";
                if (p.length == 2) {
                    unityGameId = p[0];
                    unityPlacement = p[1];
                    // An already ready placement needs nothing here. showNow displays it later,
                    // and isPreloadReady reports it as ready meanwhile.
                    if (!UnityAds.isReady(unityPlacement)) {
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {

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
                                    String adCountKey = "obsessed"+date.replace(dateSeparator,empty)+preloadTag;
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
                                    String adCountKey = "obsessed"+date.replace(dateSeparator,empty)+preloadTag;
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
     * Reports whether preload's ad can be shown now. It is false unless a loader has run (loadCount
     * > 0) and the caller is the same activity class that last called loadAndShow or preload.
     */
    public static boolean isPreloadReady(Activity activity) {
        // Both checks come before any dereference, so a call before any loader, or with a null
        // argument, simply returns false.
        if(currentActivity == null) {
            return false;
        }
        if(activity == null) {
            return false;
        }
        prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        appContext = activity.getApplicationContext();
        // getLocalClassName compares classes, not instances, so a recreated copy of the same
        // activity still passes this check.
        if(!currentActivity.getLocalClassName().equals(activity.getLocalClassName())){
            return false;
        }
        try {
            if(loadCount == 0) {
                return false;
            }

            if (adType.equals(adTypeAdmob)) {
                if(googleInterstitial == null) {
                    return false;
                }
                // isLoaded turns false once the ad has been shown, so the same preload cannot be
                // reported ready twice.
                return googleInterstitial.isLoaded();
            } else if (adType.equals(adTypeFacebook)) {
                if(fbInterstitial == null) {
                    return false;
                }
                return fbInterstitial.isAdLoaded();
            } else if (adType.equals(adTypeUnity)) {
                // Checks preload's placement held in unityPlacement.
                return UnityAds.isReady(unityPlacement);
            } else {

                // An unknown adType toasts the "radical" text when "vaults" is true, then falls
                // through to the final return false.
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
     * Shows the ad that preload loaded. currentActivity must already be set by loadAndShow or preload,
     * otherwise the null dereference is caught and only logged. When called from a different
     * activity class than the one that loaded, nothing is counted or shown.
     */
    public static void showPreloaded(Activity activity,long waitMillis,String adTag){
        prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        // false makes showNow pick preload's instances (googleInterstitial, fbInterstitial, unityPlacement) rather
        // than loadAndShow's keyed ones.
        keyedFlow = false;
        try {
            launchingActivity = activity;
            appContext = launchingActivity.getApplicationContext();
            // The check is by activity class. On a mismatch nothing is counted, and the "ideas"
            // text is toasted only when "vaults" is true.
            if(!currentActivity.getLocalClassName().equals(launchingActivity.getLocalClassName())){
                if(prefs.getBoolean("vaults", false)) {
                    Toast.makeText(appContext, prefs.getString("ideas", empty), Toast.LENGTH_LONG).show();
                }
            } else {
                shownTag = adTag;
                SharedPreferences.Editor editor = prefs.edit();
                String date = new Date(System.currentTimeMillis()).toString();
                // The counters are bumped before showNow checks whether anything is loaded, so a
                // show with no ready ad is still counted.
                String adCountKey = "lingamoorthy"+date.replace(dateSeparator,empty)+shownTag;
                long adCount = prefs.getLong(adCountKey, 0);
                editor.putLong(adCountKey, adCount + 1);
                // Second counter under the key read from "races". If shownTag is equal to it, the
                // single key gains 1, not 2.
                adCountKey = "lingamoorthy"+date.replace(dateSeparator,empty)+prefs.getString("races", empty);
                adCount = prefs.getLong(adCountKey,0);
                editor.putLong(adCountKey,adCount+1);
                editor.apply();
                prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);

                // With a wait, the ad is shown only after helena returns RESULT_OK and that result
                // reaches handleResult. Without one, showNow shows it right away.
                if(waitMillis != 0) {

                    // The "meadow" extra carries the wait in milliseconds and "superpages" carries
                    // the text helena displays.
                    Intent intent = new Intent(appContext,helena.class);
                    intent.putExtra("meadow",waitMillis);
                    intent.putExtra("superpages",prefs.getString("superpages", empty));
                    // The result comes back to launchingActivity's onActivityResult, which must
                    // pass it on to handleResult or the ad is never shown.
                    launchingActivity.startActivityForResult(intent, requestCode);
                } else {

                    // keyedFlow was set to false above, so showNow picks preload's instances.
                    showNow();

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
     * Display step for loadAndShow's flow. Setting keyedFlow to true makes showNow choose the keyed
     * instances and Unity's unityPlacementKeyed. The counters are bumped before the ad is actually shown.
     */
    public static void showKeyed(Activity activity, long waitMillis,String adTag){
        // keyedFlow is set before the try, so even a failed call switches showNow to the keyed
        // instances.
        prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        keyedFlow = true;
        try {
            shownTag = adTag;
            SharedPreferences.Editor editor = prefs.edit();
            String date = new Date(System.currentTimeMillis()).toString();
            // Same per-day key scheme as showPreloaded. This version has no activity-class check.
            String adCountKey = "lingamoorthy"+date.replace(dateSeparator,empty)+shownTag;
            long adCount = prefs.getLong(adCountKey, 0);
            editor.putLong(adCountKey, adCount + 1);
            adCountKey = "lingamoorthy"+date.replace(dateSeparator,empty)+prefs.getString("races", empty);
            adCount = prefs.getLong(adCountKey,0);
            editor.putLong(adCountKey,adCount+1);
            editor.apply();
            prefs = activity.getSharedPreferences("anaheim", Context.MODE_PRIVATE);

            if(waitMillis != 0) {
                // This writes "allowing" from "gamespot" before helena starts. helena's onCreate
                // writes the same value again.
                prefs.edit().putString("allowing",prefs.getString("gamespot", empty)).apply();
                // Started from currentActivity, so that activity must pass its onActivityResult
                // through to handleResult for the ad to appear.
                Intent intent = new Intent(toastContext,helena.class);
                intent.putExtra("meadow",waitMillis);
                intent.putExtra("superpages",prefs.getString("superpages", empty));
                currentActivity.startActivityForResult(intent, requestCode);
            } else {

                // Immediate path. With AdMob this runs inside onAdLoaded, so the ad appears as
                // soon as it loads.
                showNow();

            }
        } catch (Exception e) {
            // Unlike the other catch blocks, this one neither logs nor prints, and only toasts
            // when "vaults" is true.
            if(prefs.getBoolean("vaults", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * AdMob interstitials are only dereferenced, while Facebook ones are destroyed. The destroyed
     * Facebook references stay non-null, so showNow must not run for them afterwards. Unity keeps
     * nothing to release.
     */
    public static void release(Activity activity){
        try {
            // A null adType means no loader has chosen a network, so there is nothing to release
            // and nothing is toasted.
            if(adType != null) {
                if (adType.equals(adTypeAdmob)) {
                    if(googleInterstitial != null) {
                        googleInterstitial = null;
                    }
                    if(googleInterstitialKeyed != null) {
                        googleInterstitialKeyed = null;
                    }
                } else if (adType.equals(adTypeFacebook)) {
                    if(fbInterstitial != null) {
                        // Only Facebook ads are destroyed. A later isPreloadReady or showNow still
                        // finds these references non-null.
                        fbInterstitial.destroy();
                    }
                    if(fbInterstitialKeyed != null){
                        fbInterstitialKeyed.destroy();
                    }
                } else if (adType.equals(adTypeUnity)) {

                } else {
                    // Reached only for an unrecognised adType. It uses the shared prefs, which are
                    // null if no other method ever set them.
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
     * Only a result carrying the requestCode read in init and RESULT_OK leads to showing. A
     * cancelled helena, for example one left with Back, shows nothing.
     */
    static void handleResult(int arequestCode, int resultCode, Intent data) {

        // The request code alone decides whether this result belongs to a helena started by this
        // class.
        if(arequestCode == requestCode){
            if(resultCode == Activity.RESULT_OK) {

                showNow();

            }
        }
    }

    // Shows the ad loaded by showKeyed's flow or by preload, depending on the last request
    static void showNow() {
        try {
            // Every network and flow writes this "vinay" value to "allowing" just before calling
            // show.
            String val = prefs.getString("vinay",empty);
            // A null adType or null prefs throws here. The catch logs the message, and toasts it
            // only when "vaults" is true.
            if (adType.equals(adTypeAdmob)) {
                if(keyedFlow) {
                    // A null keyed instance, for example after release, means nothing is shown and
                    // "allowing" is left unchanged.
                    if (googleInterstitialKeyed != null) {
                        prefs.edit().putString("allowing",val).apply();
                        googleInterstitialKeyed.show();
                    }
                } else {
                    if (googleInterstitial != null) {
                        prefs.edit().putString("allowing",val).apply();
                        googleInterstitial.show();
                    }
                }
            } else if (adType.equals(adTypeFacebook)) {
                if(keyedFlow) {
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
                // Unity is shown without checking readiness. The placement id comes from the last
                // loadAndShow or preload call, depending on keyedFlow.
                if(keyedFlow) {
                    prefs.edit().putString("allowing",val).apply();
                    UnityAds.show(currentActivity, unityPlacementKeyed);
                } else {
                    prefs.edit().putString("allowing",val).apply();
                    UnityAds.show(currentActivity, unityPlacement);
                }
            } else {
                if(prefs.getBoolean("vaults", false)) {
                    Toast.makeText(appContext, prefs.getString("radical", empty), Toast.LENGTH_LONG).show();
                }

            }
        } catch (Exception e){
            // Log.e is given getMessage, which may be null for exceptions created without a
            // message.
            android.util.Log.e("latif", (e.getMessage()));
            if(prefs.getBoolean("vaults", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

}
