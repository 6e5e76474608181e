package com.prisanex.indianflagewallpaper.wallpaperhd;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The host's part in tests: launches screens and lets the app's background and posted work finish. */
class Host {

    static ActivityController<incense> launch() throws InterruptedException {
        ActivityController<incense> controller = Robolectric.buildActivity(incense.class).setup();
        settle();
        return controller;
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            CountDownLatch done = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
            done.await(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("anaheim", Context.MODE_PRIVATE);
    }

    /** Builds the screen that the activity asked to start, as the system would. */
    static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text that a screen built like helena shows in its centre. */
    static String text(android.app.Activity screen) {
        ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    /** A config that keeps ads on every launch, with the given launch and preloaded placements. */
    static paxil config(String vega21, String vega22) {
        paxil config = new paxil();
        config.falgu = 100;
        config.admins = 10;
        config.scholarly = 10;
        config.trays = "";
        config.vega21 = vega21;
        config.vega22 = vega22;
        return config;
    }

    /** A placement rule for the network stored under the given settings key: show on every call. */
    static String rule(String networkKey, String id, long wait) {
        return prefs().getString(networkKey, "") + "," + id + "," + wait + ",5,5,0,1,101";
    }

    static void cache(long version, paxil config) {
        prefs().edit().putString("holder", new Gson().toJson(config)).putLong("whipped", version).commit();
    }

    static DatabaseReference remote() {
        return FirebaseDatabase.getInstance().getReference(prefs().getString("plastics", "") + prefs().getString("kedar", ""));
    }

    static void remote(long version, paxil config) {
        woodland record = new woodland();
        record.weaknesses = version;
        record.similar = config;
        remote().setValue(record);
    }

    static void playServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** How often the ad stand-ins showed the placement. */
    static long shown(String id) {
        return ShadowLog.getLogsForTag("AdsStandIn").stream().filter(log -> log.msg.equals("shown " + id)).count();
    }

    /** Puts greens' static state back to where a new process of the app starts. */
    static void newProcess() throws IllegalAccessException {
        for (Field field : greens.class.getDeclaredFields()) {
            field.setAccessible(true);
            field.set(null, field.getType() == int.class ? (Object) 0 : field.getType() == boolean.class ? (Object) false : null);
        }
        greens.unityGameIdKeyed = greens.unityGameId = greens.unityPlacementKeyed = greens.unityPlacement = "";
    }
}
