/*
 * Tests which ad config incense applies: the cached JSON in "holder", versioned by "whipped", the
 * bundled version in "relaxed", or the remote woodland record. Whether a placement id shows,
 * counted by Host.shown, tells which config was applied. Remote reads and writes use the Firebase
 * Realtime Database reference that Host.remote builds from two settings.
 */
package com.prisanex.indianflagewallpaper.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private long defaultVersion;

    /** A first launch, offline of the database, brings the settings; the database starts empty. */
    @Before
    public void firstLaunch() throws Exception {
        Host.launch();
        defaultVersion = Long.parseLong(Host.prefs().getString("relaxed", ""));
        // The remote record is cleared so each test starts with nothing stored.
        Host.remote().setValue(null);
    }

    private static woodland readRemote() throws Exception {
        woodland[] read = new woodland[1];
        // The single-value listener fills the array, and settle lets its callback run; the result
        // is null if nothing was stored or no data arrived.
        Host.remote().addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                read[0] = snapshot.getValue(woodland.class);
            }

            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        Host.settle();
        return read[0];
    }

    @Test
    public void nothingStoredRemotelyUploadsTheDefaultConfigAndAppliesTheCache() throws Exception {
        Host.cache(defaultVersion, Host.config(Host.rule("paint", "cached-1", 0), ""));
        Host.playServices();
        Host.launch();
        // With nothing stored, the launch uploads a record at the bundled version whose config
        // carries the "purnanada" and "advancing" defaults, not the cached rule.
        woodland uploaded = readRemote();
        assertEquals(defaultVersion, uploaded.weaknesses);
        assertEquals(Host.prefs().getString("purnanada", "?"), uploaded.similar.trays);
        assertEquals(Long.parseLong(Host.prefs().getString("advancing", "")), uploaded.similar.falgu);
        // The cached rule is still the one shown.
        assertEquals(1, Host.shown("cached-1"));
    }

    @Test
    public void theSameRemoteVersionOr999WithACacheOfAtLeastTheBundledVersionKeepsTheCache() throws Exception {
        Host.playServices();
        // Two cases: cache and remote both at 7, and cache at the bundled version with remote at
        // 999. Each keeps the cached rule. Ids per case keep their counts apart.
        long[][] cachedAndRemoteVersions = {{7, 7}, {defaultVersion, 999}};
        for (long[] versions : cachedAndRemoteVersions) {
            Host.cache(versions[0], Host.config(Host.rule("paint", "cached-" + versions[1], 0), ""));
            Host.remote(versions[1], Host.config(Host.rule("paint", "remote-" + versions[1], 0), ""));
            Host.launch();
            assertEquals(1, Host.shown("cached-" + versions[1]));
            assertEquals(0, Host.shown("remote-" + versions[1]));
        }
    }

    @Test
    public void anotherRemoteVersionReplacesTheCacheAndIsApplied() throws Exception {
        Host.cache(defaultVersion, Host.config(Host.rule("paint", "cached-4", 0), ""));
        paxil remote = Host.config(Host.rule("paint", "remote-4", 0), "");
        // A remote version one above the bundled one overwrites the cached JSON and version, and
        // its rule is the one shown.
        Host.remote(defaultVersion + 1, remote);
        Host.playServices();
        Host.launch();
        assertEquals(defaultVersion + 1, Host.prefs().getLong("whipped", 0));
        assertEquals(new Gson().toJson(remote), Host.prefs().getString("holder", ""));
        assertEquals(1, Host.shown("remote-4"));
        assertEquals(0, Host.shown("cached-4"));
    }

    @Test
    public void offlineOrWithoutPlayServicesTheCacheIsAppliedOnlyFromTheBundledVersion() throws Exception {
        Host.cache(defaultVersion - 1, Host.config(Host.rule("paint", "old-cache", 0), ""));
        Host.launch();
        // A cache one below the bundled version is not applied when no Play services package is
        // installed.
        assertEquals(0, Host.shown("old-cache"));

        Host.cache(defaultVersion, Host.config(Host.rule("paint", "no-play-services", 0), ""));
        Host.launch();
        assertEquals(1, Host.shown("no-play-services"));

        Host.playServices();
        // A null active network makes the launch offline even with Play services installed, and a
        // cache at the bundled version is still applied.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Host.cache(defaultVersion, Host.config(Host.rule("paint", "offline", 0), ""));
        Host.launch();
        assertEquals(1, Host.shown("offline"));
    }
}
