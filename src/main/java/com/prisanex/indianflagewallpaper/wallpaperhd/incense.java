/*
 * Shows a gallery of bundled images with a large preview, and sets the selected one as wallpaper,
 * saves it to Downloads or shares it through a FileProvider URI. On creation it decodes a bundled
 * raw resource into the "anaheim" preferences and reads almost all its settings from those keys. A
 * config record is cached there as JSON and compared with a version in Firebase Realtime Database,
 * which leads to uploading a default, downloading the remote record, or using the cache.
 * applyConfig() then gates greens calls for two placements, and the gallery adapter and onResume
 * re-check the same gate. The prefs and editor fields are shared and reassigned after each batch
 * of writes.
 */
package com.prisanex.indianflagewallpaper.wallpaperhd;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class incense extends Activity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Receives each full-size bitmap decoded by ImageLoadTask for the current gallery selection.
     */
    private ImageView preview;
    private Gallery gallery;
    /**
     * The gallery adapter shows thumbnailIds, while preview, wallpaper, save and share all index
     * imageIds with the same gallery position.
     */
    private ArrayList<Integer> thumbnailIds;
    private ArrayList<Integer> imageIds;

    /**
     * onItemSelected starts a new ImageLoadTask only while this is false. As a field it starts out
     * false.
     */
    boolean dispatched;
    /**
     * The decode for the latest selection. onPostExecute clears it after a successful display, and
     * onDestroy cancels it if it is still running.
     */
    private ImageLoadTask loadTask;


    /**
     * Reassigned several times. Each apply() commits whatever puts were made through the editor
     * instance held at that moment.
     */
    SharedPreferences.Editor editor;
    /**
     * The resource type name passed to getIdentifier whenever an image name from the string arrays
     * is resolved to an id.
     */
    String resourceType = "";

    /**
     * Set to 1 for save or 2 for share just before a permission request, so
     * onRequestPermissionsResult knows which action to run after a grant.
     */
    int pendingAction = 0;
    String savage = "";
    String zelda = "";
    /**
     * The two placement names passed to greens. They also key the daily show and click counts and
     * the "travels" preference entries.
     */
    String launchPlacement = "";
    String preloadPlacement = "";
    String miracles = "";
    String carson = "";
    String errorSuffix = "";
    String suggestion = "";
    String security = "";
    String configPath = "";
    String cement = "";
    String ignition = "";
    String namePrefix = "";
    String hasit = "";
    /**
     * These two values end the saved file name, after namePrefix and imageName, in both
     * saveImage() and onImageSaved().
     */
    String extensionSeparator = "";
    String downloadExtension = "";

    String dateTakenColumn = "";
    /**
     * A random value in 1..drawBound, drawn once per onCreate and compared with config.falgu in
     * applyConfig().
     */
    long launchDraw = 0;


    String imageName = "";
    String audiences = "";
    String importers = "";
    /**
     * Placed between a directory and a file name when paths are built as strings in saveImage()
     * and shareImage().
     */
    String pathSeparator = "";
    String chooserTitle = "";

    String pinaki = "";
    /**
     * Counts onResume calls for this instance, so onResume can tell the first resume after
     * onCreate from later returns.
     */
    long resumes = 0;
    /**
     * Counts how many times the gallery adapter has fired showPreloadedAd(). The first trigger
     * uses a different threshold from later ones.
     */
    long preloadTriggers = 0;
    String prajesh = "";

    String stones = "";
    String shareExtension = "";
    String dataColumnSuffix = "";
    /**
     * Passed as the request code when asking for storage permissions. Nothing in this class
     * assigns it, so it keeps the int default of 0.
     */
    int permissionRequestCode;
    String mimeTypeColumn = "";


    String defaultNumber = "";
    String defaultTrays = "";
    String debugTrays = "";

    String judd = "";
    /**
     * The default value for every prefs.getString here. The cached JSON is compared with it to
     * decide whether anything has been cached.
     */
    String empty = "";

    /**
     * The version given to the default config, both locally and when it is uploaded. A cache older
     * than this is not applied on the offline and error paths.
     */
    long defaultVersion = 0;
    long ignorance = 0;
    /**
     * Stays null until the Firebase version read answers. A missing remote node leaves it null
     * until it is replaced with defaultVersion.
     */
    Long remoteVersion = null;
    /**
     * Read from "whipped". A value of 0 means no config has been cached yet.
     */
    Long cachedVersion = null;
    /**
     * The bitmap currently shown in preview. onPostExecute recycles it when a newer decode
     * replaces it.
     */
    private Bitmap previewBitmap;

    paxil mLocalConfig;
    /**
     * The config most recently parsed from "holder". applyConfig(), showPreloadedAd() and the
     * adapter's getView each parse it again before use, and onResume reads whatever was parsed
     * last.
     */
    paxil config;
    /**
     * A woodland pairs a config in similar with its version in weaknesses, as
     * uploadDefaultConfig() and downloadConfig() show.
     */
    woodland remoteRecord;
    woodland cachedRecord;
    paxil defaultConfig;
    /**
     * Set to true as soon as either callback of the version read runs.
     */
    boolean remoteAnswered = false;
    String mediaType = "";
    /**
     * Parsed from the same "relaxed" key as defaultVersion, so both hold the same number. For
     * example, a stored "100" gives defaultVersion 100 and draws in 1..100.
     */
    int drawBound = 0;
    /**
     * Counts getView calls since the last time the adapter fired showPreloadedAd(), and is reset
     * to 0 after each trigger.
     */
    int thumbnailViews = 0;

    /**
     * A subdirectory of the app cache directory where shareImage() writes the file it shares.
     */
    String shareFolder = "";

    String feminism = "";

    FirebaseDatabase database;
    DatabaseReference versionRef;
    boolean dooyoo = false;



    /**
     * The order of steps matters here. Settings are decoded and read first, then per-launch
     * counters and random draws are stored, then the screen is built, and only then is the config
     * path chosen.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both counters start from zero for this instance. onResume and the adapter's trigger
        // thresholds depend on that.
        resumes = 0;

        preloadTriggers = 0;


        // prefs must be assigned before loadSettings(), which writes through prefs.edit(). Every
        // getString below reads keys that loadSettings() has just stored.
        prefs = getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        editor = prefs.edit();

        loadSettings();


        // Used as the fallback for the numeric parses below, so it must itself be numeric when
        // "relaxed" or "york" is absent.
        defaultNumber = prefs.getString("invested",empty);

        prajesh = prefs.getString("anay",empty);


        stones = prefs.getString("monitors",empty);

        savage = prefs.getString("centro",empty);
        zelda = prefs.getString("pong",empty);
        feminism = prefs.getString("halls",empty);
        launchPlacement = prefs.getString("pulish",empty);
        preloadPlacement = prefs.getString("samarjit",empty);
        ignition = prefs.getString("raghavendra",empty);
        miracles = prefs.getString("webhosting",empty);
        carson = prefs.getString("tokelau",empty);
        cement = prefs.getString("inspection",empty);
        suggestion = prefs.getString("yosemite",empty);

        security = prefs.getString("slippers",empty);
        configPath = prefs.getString("plastics",empty);

        pinaki = prefs.getString("vinay",empty);
        hasit = prefs.getString("gamespot",empty);
        // storeDefaultConfig() and uploadDefaultConfig() give the default config defaultTrays,
        // while applyConfig() compares trays with debugTrays. If the two were equal, the default
        // config would turn on "vaults".
        debugTrays = prefs.getString("caps",empty);
        defaultTrays = prefs.getString("purnanada",empty);

        errorSuffix = prefs.getString("spiderman",empty);
        mediaType = prefs.getString("never",empty);
        shareFolder = prefs.getString("emotional",empty);
        extensionSeparator = prefs.getString("borrowing",empty);
        namePrefix = prefs.getString("activated",empty);
        importers = prefs.getString("econ",empty);
        pathSeparator = prefs.getString("maahir",empty);
        shareExtension = prefs.getString("asians",empty);
        downloadExtension = prefs.getString("instant",empty);
        dataColumnSuffix = prefs.getString("zyban",empty);
        dateTakenColumn = prefs.getString("treasure",empty);
        mimeTypeColumn = prefs.getString("pupil",empty);

        audiences = prefs.getString("lied",empty);
        resourceType = prefs.getString("behavioral",empty);
        chooserTitle = prefs.getString("told",empty);



        // parseLong and parseInt throw NumberFormatException if the stored value is not numeric.
        // The default here is defaultNumber, not empty.
        defaultVersion = Long.parseLong(prefs.getString("relaxed",defaultNumber));
        ignorance = Long.parseLong(prefs.getString("york",defaultNumber));
        // "relaxed" is read a second time, now as an int, and becomes the upper bound for every
        // random draw below.
        drawBound = Integer.parseInt(prefs.getString("relaxed",defaultNumber));

        thumbnailViews = 0;


        // greens receives this activity before applyConfig(), the adapter or onResume call into
        // it.
        greens.init(this);


        // drawBound must be positive, or nextInt throws IllegalArgumentException. launchDraw falls in
        // 1..drawBound. applyConfig() compares it with falgu, so with drawBound 100 and falgu 30, "trivium"
        // stays true on about 30 of 100 launches.
        launchDraw = new Random().nextInt(drawBound) + 1;
        // A fresh editor collects all the per-launch writes below, and the single apply() at the
        // end commits them together.
        editor = prefs.edit();
        editor.putString("allowing", feminism);


        // "ettan" goes up by one per onCreate, for example from 4 to 5. "fossil" and "streamline"
        // restart at 0 and are raised by onWallpaperApplied() and onImageSaved(), so they count
        // per launch. "attendees" and "verbs" keep running totals.
        editor.putLong("ettan", prefs.getLong("ettan", 0) + 1);
        editor.putLong("fossil", 0);
        editor.putLong("streamline", 0);

        editor.putLong("wichita", 0);



        // Each of these keys gets its own random value in 1..drawBound on every launch.
        editor.putLong("travels" + savage, new Random()
                .nextInt(drawBound) + 1);
        editor.putLong("travels" + zelda, new Random()
                .nextInt(drawBound) + 1);
        editor.putLong("travels" + launchPlacement, new Random()
                .nextInt(drawBound) + 1);
        editor.putLong("travels" + preloadPlacement, new Random()
                .nextInt(drawBound) + 1);
        editor.putLong("travels" + miracles, new Random()
                .nextInt(drawBound) + 1);
        editor.putLong("travels" + carson, new Random()
                .nextInt(drawBound) + 1);
        editor.putLong("travels" + suggestion, new Random()
                .nextInt(drawBound) + 1);
        editor.putLong("travels" + security, new Random()
                .nextInt(drawBound) + 1);

        // "trivium" is switched back on at every launch and cleared later by applyConfig() when
        // launchDraw exceeds falgu. "vaults" starts false and is set only when trays matches
        // debugTrays. It gates the error toasts below.
        editor.putBoolean("trivium", true);
        editor.putBoolean("vaults", false);

        // Copies the value of "raghupati" into "superpages" on every launch.
        editor.putString("superpages", prefs.getString("raghupati", empty));

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the reads further down already see these values.
        editor.apply();

        prefs = getSharedPreferences("anaheim", Context.MODE_PRIVATE);


        // The screen and gallery are built before any config work, so they are ready even when
        // applyConfig() is skipped or runs later from a callback.
        setUpScreen();

        final Gson gson = new Gson();
        // "holder" stores the config as JSON and "whipped" stores its version. They are always
        // written together in storeDefaultConfig() and downloadConfig().
        String json = prefs.getString("holder", empty);
        // Defaults for the case where nothing has been cached: an empty record and version 0.
        cachedRecord = new woodland();
        cachedVersion = 0L;

        if (!json.equals(empty)) {
            cachedRecord.similar = gson.fromJson(json, paxil.class);
            // The version is read with a default of 0, so cached JSON without a stored version is
            // treated as uncached by the check below.
            cachedVersion = prefs.getLong("whipped", 0);
            cachedRecord.weaknesses = cachedVersion;
        }

        // Nothing is cached yet, so a default config is stored with version defaultVersion. cachedVersion
        // takes that value so the fallback checks below pass.
        if (cachedVersion == 0) {
            storeDefaultConfig();
            cachedVersion = defaultVersion;
        }


        // The remote check runs only with a connected network and available Play services. Every
        // offline or failing path uses the cache only when its version is at least defaultVersion.
        // Otherwise applyConfig() does not run at all.
        if (isOnline()) {

            // Any exception from the Play services check or from setting up the Firebase read
            // lands in the catch below, which falls back to the cache.
            try {
                if (isPlayServicesAvailable(incense.this)) {
                    remoteVersion = null;

                    database = FirebaseDatabase.getInstance();
                    // The path is configPath followed by the "kedar" value, and the "weaknesses"
                    // child holds the version. myRef below points at the same node.
                    versionRef = database.getReference(configPath + prefs.getString("kedar", empty)).child("weaknesses");

                    remoteAnswered = false;


                    DatabaseReference myRef = database.getReference(configPath + prefs.getString("kedar", empty)).child("weaknesses");
                    // This is a single asynchronous read, so applyConfig() runs later from the
                    // callback, after onCreate has returned.
                    myRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            remoteAnswered = true;

                            // getValue returns null when the node does not exist, which is what
                            // the next check tests for.
                            remoteVersion = dataSnapshot.getValue(Long.class);

                            // No version exists remotely, so uploadDefaultConfig() uploads the default
                            // config, and the remote version is then treated as defaultVersion.
                            if (remoteVersion == null) {
                                // Writes the whole record at the parent path, so the "weaknesses"
                                // child becomes defaultVersion. The write is not awaited, and the
                                // local cache is not changed.
                                uploadDefaultConfig();

                                // For example, with defaultVersion 5 and no prior cache,
                                // cachedVersion is also 5, so a missing remote node leads straight
                                // to applyConfig() through the equality check below.
                                remoteVersion = defaultVersion;
                            }

                            // Versions match, so the cached config is used as is. A remote value
                            // of 999 also accepts the cache, provided its version is at least
                            // defaultVersion. Any other mismatch downloads the full object in downloadConfig().
                            if (remoteVersion.longValue() == cachedVersion.longValue()) {
                                applyConfig();
                            } else {

                                // For example, cachedVersion 3 with remote 7 leads to a download.
                                // Cached 3 with defaultVersion 5 and remote 999 also leads to a
                                // download, because the cache is older than the default.
                                if (remoteVersion.longValue() == 999 && cachedVersion >= defaultVersion) {
                                    applyConfig();
                                } else {
                                    downloadConfig();
                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // Runs when the read is refused or fails. The cache is applied only if
                            // it is at least as new as the default.
                            remoteAnswered = true;

                            // "vaults" was set to false earlier in this onCreate and becomes true
                            // only after applyConfig() sees debugTrays, so these toasts appear
                            // only in that mode.
                            if (getSharedPreferences("anaheim", Context.MODE_PRIVATE).getBoolean("vaults", false)) {
                                Toast.makeText(incense.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }

                            if (cachedVersion >= defaultVersion) {
                                applyConfig();
                            }
                        }
                    });

                } else {

                    // Play services are not available, so no Firebase read is made and the cache
                    // rule decides alone.
                    if (getSharedPreferences("anaheim", Context.MODE_PRIVATE).getBoolean("vaults", false)) {
                        Toast.makeText(incense.this, "elemental",Toast.LENGTH_LONG).show();
                    }
                    if (cachedVersion >= defaultVersion) {
                        applyConfig();
                    }
                }
            } catch (Exception e) {
                if (getSharedPreferences("anaheim", Context.MODE_PRIVATE).getBoolean("vaults", false)) {
                    Toast.makeText(incense.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (cachedVersion >= defaultVersion) {
                    applyConfig();
                }
            }
        } else {
            // Without a connected network, the cached config is applied only when it is not older
            // than defaultVersion.
            if (cachedVersion >= defaultVersion) {
                applyConfig();
            }
        }

    }








    /**
     * The result arrives in onRequestPermissionsResult, which runs the save or share recorded in
     * pendingAction.
     */
    private void requestStoragePermission() {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
    }

    /**
     * The shared handle on the "anaheim" file. It must be assigned before loadSettings(), which
     * writes through prefs.edit().
     */
    SharedPreferences prefs;

    /**
     * Builds the same default config as storeDefaultConfig(), but writes it to the database under version
     * defaultVersion rather than to preferences. "advancing", "falcon", "presenting" and "atomic" must
     * hold numbers, or parseLong throws.
     */
    private void uploadDefaultConfig() {
        // Every numeric field comes from a stored string, so a missing or non-numeric value there
        // stops the upload with a NumberFormatException.
        defaultConfig = new paxil();
        defaultConfig.falgu = Long.parseLong(prefs.getString("advancing",empty));
        defaultConfig.nripesh = 0;
        defaultConfig.admins = Long.parseLong(prefs.getString("falcon",empty));
        defaultConfig.scholarly = Long.parseLong(prefs.getString("presenting",empty));
        defaultConfig.visitation = Long.parseLong(prefs.getString("atomic",empty));
        defaultConfig.hsbc = prefs.getString("inning",empty);
        defaultConfig.extremely= prefs.getString("festive",empty);
        defaultConfig.tanay= prefs.getString("stimuli",empty);
        // Uses defaultTrays here, so whether "vaults" turns on for the default config depends on
        // how that value compares with debugTrays.
        defaultConfig.trays= defaultTrays;
        defaultConfig.vega11= empty;
        defaultConfig.vega12= empty;
        defaultConfig.vega21= empty;
        defaultConfig.vega22= empty;
        defaultConfig.vega31= empty;
        defaultConfig.vega32= empty;
        defaultConfig.vega41= empty;
        defaultConfig.vega42= empty;

        woodland post = new woodland();
        post.weaknesses = defaultVersion;
        post.similar = defaultConfig;
        // setValue replaces the whole node at this path with weaknesses and similar. The version
        // node read in onCreate is the "weaknesses" child of this node.
        database.getReference(configPath + prefs.getString("kedar", empty)).setValue(post);
    }




    /**
     * Writes the default config and its version to preferences as a pair. applyConfig() expects
     * "holder" to parse into a paxil.
     */
    private void storeDefaultConfig() {

        defaultConfig = new paxil();
        defaultConfig.falgu = Long.parseLong(prefs.getString("advancing",empty));
        defaultConfig.nripesh = 0;
        defaultConfig.admins = Long.parseLong(prefs.getString("falcon",empty));
        defaultConfig.scholarly = Long.parseLong(prefs.getString("presenting",empty));
        defaultConfig.visitation = Long.parseLong(prefs.getString("atomic",empty));
        defaultConfig.hsbc = prefs.getString("inning",empty);
        defaultConfig.extremely= prefs.getString("festive",empty);
        defaultConfig.tanay= prefs.getString("stimuli",empty);
        defaultConfig.trays= defaultTrays;
        defaultConfig.vega11= empty;
        defaultConfig.vega12= empty;
        defaultConfig.vega21= empty;
        defaultConfig.vega22= empty;
        defaultConfig.vega31= empty;
        defaultConfig.vega32= empty;
        defaultConfig.vega41= empty;
        defaultConfig.vega42= empty;


        // Gson serialises the public fields of the config, which applyConfig() later reads back
        // from "holder" as a paxil.
        Gson gson = new Gson();
        String json = gson.toJson(defaultConfig);

        // The version and the JSON go into the same editor batch, so one apply() commits them
        // together.
        editor.putLong("whipped", defaultVersion);
        editor.putString("holder", json);
        editor.apply();
        prefs = getSharedPreferences("anaheim", Context.MODE_PRIVATE);

    }


    /**
     * Replaces the cached config and its version with the remote copy, then applies it. A missing
     * remote object leaves the cache untouched and skips applyConfig().
     */
    private void downloadConfig() {
        // Reads the parent node, which holds the whole record, not just the "weaknesses" child
        // read in onCreate.
        DatabaseReference myRef = database.getReference(configPath + prefs.getString("kedar", empty));
        myRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                remoteRecord = null;

                // Firebase maps the snapshot onto woodland by field name, and returns null if the
                // node is absent.
                remoteRecord = dataSnapshot.getValue(woodland.class);

                if (remoteRecord != null) {

                    editor = prefs.edit();
                    Gson gson = new Gson();
                    // Only the similar part is stored as JSON, and weaknesses is stored separately
                    // as the version for the next launch's comparison.
                    String json = gson.toJson(remoteRecord.similar);
                    editor.putString("holder", json);
                    editor.putLong("whipped", remoteRecord.weaknesses);
                    editor.apply();
                    prefs = getSharedPreferences("anaheim", Context.MODE_PRIVATE);

                    applyConfig();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                // Unlike the other error paths, this toast is not gated by "vaults". applyConfig()
                // is not called here, so no config is applied on this launch.
                Toast.makeText(incense.this, "ishan",Toast.LENGTH_LONG).show();

            }
        });
    }


    /**
     * Requires "holder" to be set, since applyConfig() dereferences the parsed object without a null
     * check. Every caller runs only after storeDefaultConfig() or downloadConfig() has stored it.
     */
    private void applyConfig() {
        Gson gson = new Gson();
        // Each call parses "holder" afresh, so any config downloaded since the last call is picked
        // up.
        config = gson.fromJson(prefs.getString("holder", empty), paxil.class);

        // A falgu of 0 clears "trivium" on every launch, since launchDraw is at least 1. A falgu
        // at or above drawBound keeps it set on every launch.
        if (launchDraw > config.falgu) {
            editor.putBoolean("trivium", false);
            editor.apply();
            prefs = getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        }

        // When trays matches debugTrays, only "vaults" is turned on, and neither placement block
        // below runs on this launch.
        if (config.trays.equals(debugTrays)) {
            editor.putBoolean("vaults", true);
            editor.apply();
            prefs = getSharedPreferences("anaheim", Context.MODE_PRIVATE);

        } else {

            // A null vega21 is replaced with an empty string before being handed to lately.
            if (config.vega21 == null) {
                config.vega21 = "";
            }
            // lately is built from the vega21 string and provides every field used below: daily
            // limits, shouldShow arguments, network, placement id and wait time.
            lately launchRule = new lately(config.vega21);
            // All four conditions must hold. "conducts" must still be below 1, and "trivium" must
            // have survived the launchDraw check.
            if (greens.shownToday(incense.this, launchPlacement) < launchRule.showsPerDay &&
                    greens.clickedToday(incense.this, launchPlacement) < launchRule.clicksPerDay &&
                    prefs.getLong("conducts", 0) < 1 &&
                    prefs.getBoolean("trivium", false)) {
                // Once the daily and flag checks pass, greens.shouldShow makes the final decision
                // for this placement from first, repeatAfter and limit.
                if (greens.shouldShow(this, launchPlacement, launchRule.first, launchRule.repeatAfter, launchRule
                        .limit)) {
                    // The network type is set first, so the following loadAndShow uses it.
                    greens.setAdType(launchRule.network);
                    greens.loadAndShow(launchRule.placementId, incense.this, launchRule.waitMillis, launchPlacement);
                }
            }

            if (config.vega22 == null) {
                config.vega22 = "";
            }
            lately preloadRule = new lately(config.vega22);
            // Unlike the launch placement, preloading does not consult greens.shouldShow. The
            // daily counts and the two flags are enough.
            if (greens.shownToday(incense.this, preloadPlacement) < preloadRule.showsPerDay &&
                    greens.clickedToday(incense.this, preloadPlacement) < preloadRule.clicksPerDay &&
                    prefs.getLong("conducts", 0) < 1 &&
                    prefs.getBoolean("trivium", false)) {
                greens.setAdType(preloadRule.network);
                greens.preload(preloadRule.placementId, incense.this, preloadPlacement);
            }

        }

    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked, and save and share both rely on this answer.
     */
    public boolean hasStoragePermission() {
        int result = ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A static setter that ImageLoadTask uses to record the new preview bitmap on the activity it
     * holds.
     */
    static void setPreviewBitmap(final incense img, final Bitmap b) {
        img.previewBitmap = b;
    }

    /**
     * A static setter. ImageLoadTask passes null once its bitmap is shown, which tells
     * onItemSelected and onDestroy that there is nothing left to cancel.
     */
    static void setLoadTask(final incense img, final ImageLoadTask task) {
        img.loadTask = task;
    }

    /**
     * openRawResource throws Resources.NotFoundException, not IOException, if the id is invalid.
     * Only an IOException from setWallpaper or close is caught and logged.
     */
    private void applyWallpaper(int position) {
        try {
            // Opens the full-size image for this gallery position, not its thumbnail.
            InputStream stream = getResources().openRawResource(
                    imageIds.get(position));

            // Context.setWallpaper sets the system wallpaper from the image stream. An IOException
            // skips setResult and onWallpaperApplied().
            setWallpaper(stream);
            stream.close();
            setResult(RESULT_OK);

            // Runs only after the wallpaper call succeeds, and updates counters before opening the
            // next screen.
            onWallpaperApplied();

        } catch (IOException e) {
            Log.e("musicians", e.getMessage());
        }
    }


    /**
     * The same gate as the vega22 block in applyConfig(), but it additionally requires greens.shouldShow
     * and greens.isPreloadReady to return true.
     */
    private void showPreloadedAd() {
        Gson gson = new Gson();
        // Parsed again from "holder" because the adapter may call this before applyConfig() has
        // run.
        config = gson.fromJson(prefs.getString("holder", empty), paxil.class);

        if (config.vega22 == null) {
            config.vega22 = "";
        }
        lately preloadRule = new lately(config.vega22);
        if (greens.shownToday(incense.this, preloadPlacement) < preloadRule.showsPerDay &&
                greens.clickedToday(incense.this, preloadPlacement) < preloadRule.clicksPerDay &&
                prefs.getLong("conducts", 0) < 1 &&
                prefs.getBoolean("trivium", false)) {
            if (greens.shouldShow(this, preloadPlacement, preloadRule.first, preloadRule.repeatAfter, preloadRule
                    .limit)) {
                // Shows only when a preload made by applyConfig() or onResume is ready.
                if (greens.isPreloadReady(this)) {
                    greens.showPreloaded(this,preloadRule.waitMillis, preloadPlacement);
                }
            }
        }

    }


    /**
     * Names that do not resolve to a resource id are skipped. The gallery shows thumbnailIds but
     * every action indexes imageIds with the same position, so both arrays must resolve to the
     * same count in the same order.
     */
    private void collectImageIds(Resources r, String packageName,
                                 int imagesArrayId, int forcedArrayId) {
        String[] images = r.getStringArray(imagesArrayId);
        for (String image : images) {
            // getIdentifier returns 0 for a name with no matching resource. Such names are
            // dropped, which shifts every later position.
            int id = r.getIdentifier(image, resourceType, packageName);
            if (id != 0) {
                imageIds.add(id);
            }
        }
        // The second array feeds only thumbnailIds, so the gallery size comes from it.
        String[] forcedImageNames = r.getStringArray(forcedArrayId);
        for (String image : forcedImageNames) {
            int id = r.getIdentifier(image, resourceType, packageName);
            if (id != 0) {
                thumbnailIds.add(id);
            }
        }
    }

    private void loadImageIds() {
        // 24 is only the starting capacity. The lists grow with the arrays.
        thumbnailIds = new ArrayList<Integer>(24);
        imageIds = new ArrayList<Integer>(24);

        // Must run before the adapter is set, because getCount reads thumbnailIds.
        collectImageIds(getResources(), getApplication()
                .getPackageName(), R.array.proposing,
                R.array.forced);
    }


    /**
     * Records "comply" from "handled", increments the per-launch and running wallpaper counts,
     * then opens wardrobe. This activity is not finished, so it stays on the back stack.
     */
    public void onWallpaperApplied() {
        editor = prefs.edit();
        // Copies the value of "handled" into "comply".
        editor.putString("comply",
                prefs.getString("handled", empty));
        editor.putLong("fossil", prefs.getLong("fossil", 0) + 1);
        editor.putLong("attendees", prefs.getLong("attendees", 0) + 1);
        editor.apply();


        prefs = getSharedPreferences("anaheim", Context.MODE_PRIVATE);

        startActivity( new Intent(this, wardrobe.class));
    }

    /**
     * imageName is set in saveImage(), so onImageSaved() must run after it. "comply" then repeats the saved
     * file's name parts in the same order.
     */
    public void onImageSaved() {
        editor = prefs.edit();
        editor.putString("comply",
                prefs.getString("findings", empty)
                        + prefs.getString("hyperlink", empty)
                        + namePrefix + imageName
                        + extensionSeparator + downloadExtension);

        // The per-launch and running save counts, paired with the wallpaper counts in
        // onWallpaperApplied().
        editor.putLong("streamline", prefs.getLong("streamline", 0) + 1);
        editor.putLong("verbs", prefs.getLong("verbs", 0) + 1);
        editor.apply();

        prefs = getSharedPreferences("anaheim", Context.MODE_PRIVATE);

        startActivity( new Intent(this, wardrobe.class));
    }

    /**
     * Routes the three buttons to wallpaper, save and share, each acting on the gallery's selected
     * position.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.production:
                applyWallpaper(gallery.getSelectedItemPosition());
                break;
            case R.id.teach:
                // From API 23, storage needs a runtime grant. pendingAction records which action to resume
                // in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        if (saveImage(gallery
                                .getSelectedItemPosition())) {
                            onImageSaved();
                        }
                    } else {
                        // Stores the save action so the permission callback can resume it.
                        pendingAction = 1;
                        requestStoragePermission();
                    }
                } else {
                    if (saveImage(gallery
                            .getSelectedItemPosition())) {
                        onImageSaved();
                    }
                }
                break;
            case R.id.sind:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        shareImage(gallery.getSelectedItemPosition());
                    } else {
                        // Stores the share action so the permission callback can resume it.
                        pendingAction = 2;
                        requestStoragePermission();
                    }
                } else {
                    shareImage(gallery.getSelectedItemPosition());
                }
                break;

        }
    }

    /**
     * Decodes the full image and writes it again as PNG into the cache subfolder, then offers it
     * through a chooser. The file name is the same each time, so every share replaces the previous
     * file.
     */
    private void shareImage(int position) {
        InputStream stream = getResources().openRawResource(
                imageIds.get(position));

        Bitmap safeBmp = BitmapFactory.decodeStream(stream);

        try {
            stream.close();
            // The write path concatenates pathSeparator into the file name. The share path below
            // joins the directory and name directly. The FileProvider authority must match the
            // provider declared for this package.
            File cachePath = new File(getCacheDir(), shareFolder);
            // Creates the subfolder if needed. The result is not checked, so a failure shows up
            // when the stream is opened.
            cachePath.mkdirs();
            FileOutputStream stream2 = new FileOutputStream(cachePath + pathSeparator + mediaType + extensionSeparator + shareExtension);
            // PNG is lossless, so the quality argument drawBound is ignored.
            safeBmp.compress(Bitmap.CompressFormat.PNG, drawBound, stream2);
            stream2.close();

        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure, nothing is shared.
            return;
        }

        File imagePath = new File(getCacheDir(), shareFolder);

        File newFile = new File(imagePath, mediaType + extensionSeparator + shareExtension);
        // getUriForFile throws IllegalArgumentException if the file is outside the paths
        // configured for that provider.
        Uri contentUri = FileProvider.getUriForFile(this, "com.prisanex.indianflagewallpaper.wallpaperhd", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            // The provider derives the MIME type from the file extension.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // The chooser title comes from the decoded settings.
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }


    }

    /**
     * Decodes one full-size image off the UI thread and places it in the preview on the UI thread.
     * It holds an explicit reference to the activity.
     */
    class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options options;
        incense activity;

        ImageLoadTask(final incense activity) {
            this.activity = activity;
            options = new BitmapFactory.Options();
            options.inDither = false;
            // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1920 image needs 1080 × 1920 × 4 =
            // 8,294,400 bytes.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * Asks BitmapFactory to abandon the decode and also cancels the task with interruption, so
         * a fast-changing selection does not finish stale decodes.
         */
        void cancelDecoding() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        protected Bitmap doInBackground(Integer... idx) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.imageIds.get(idx[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        protected void onPostExecute(Bitmap b) {
            if (b == null) {
                return;
            }

            // A bitmap that finished after a cancel request is recycled rather than shown.
            if (isCancelled() || options.mCancel) {

                b.recycle();
            } else {

                // The previous preview bitmap is released before the new one takes its place.
                if (activity.previewBitmap != null) activity.previewBitmap.recycle();

                final ImageView iv = activity.preview;
                iv.setImageBitmap(b);
                setPreviewBitmap(activity, b);
                Drawable background = iv.getDrawable();
                // Filtering and dithering smooth the bitmap when the ImageView scales it.
                background.setFilterBitmap(true);
                background.setDither(true);
                iv.postInvalidate();


                setLoadTask(activity, null);
            }
        }
    }

    @Override
    protected void onDestroy() {

        greens.release(this);
        super.onDestroy();
        // A cancelled AsyncTask does not call onPostExecute, so the preview is not touched after
        // destruction.
        if (loadTask != null && loadTask
                .getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    /**
     * Each new selection cancels any decode still running for an earlier one before starting its
     * own.
     */
    @Override
    public void onItemSelected(AdapterView parent, View v, int position,
                               long id) {

        if (loadTask != null && loadTask
                .getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancelDecoding();
        }
        if (!dispatched) {
            // execute runs on AsyncTask's default serial executor, so queued decodes run one at a
            // time.
            loadTask = (ImageLoadTask) new ImageLoadTask(this).execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        prefs = getSharedPreferences("anaheim", Context.MODE_PRIVATE);

        // resumes counts onResume calls within this instance. The first resume directly follows onCreate
        // and is skipped. Later returns to the screen re-run the vega22 gate.
        resumes = resumes + 1;


        if (resumes > 1) {
            boolean returned = false;

            if (resumes == 2) {
                returned = true;
            }


            if (resumes > 2) {

                returned = true;
            }

            if (returned) {



                // Uses config from the last parse in applyConfig(), showPreloadedAd() or getView.
                if (config.vega22 == null) {
                    config.vega22 = "";
                }
                lately preloadRule = new lately(config.vega22);
                if (greens.shownToday(incense.this, preloadPlacement) < preloadRule.showsPerDay &&
                        greens.clickedToday(incense.this, preloadPlacement) < preloadRule.clicksPerDay &&
                        prefs.getLong("conducts", 0) < 1 &&
                        prefs.getBoolean("trivium", false)) {
                    // While greens.isPreloadReady is true, the block re-runs only when greens.preloadTag
                    // differs from preloadPlacement, and greens.release is called first.
                    if (greens.isPreloadReady(this)) {
                        // greens.preloadTag names the placement of the current preload. A preload
                        // for another placement is released and replaced.
                        if (!greens.preloadTag.equals(preloadPlacement)) {
                            greens.release(this);
                            greens.setAdType(preloadRule.network);
                            greens.preload(preloadRule.placementId, incense.this, preloadPlacement);
                        }
                    } else {
                        greens.setAdType(preloadRule.network);
                        greens.preload(preloadRule.placementId, incense.this, preloadPlacement);
                    }
                }
            }

            if (!returned) {
                finish();
            }
        }

    }

    /**
     * Serves thumbnail views to the gallery and, as a side effect of getView, counts views to
     * trigger showPreloadedAd().
     */
    private class ImageAdapter extends BaseAdapter {
        incense activity;
        private LayoutInflater inflater;

        ImageAdapter(final incense activity) {
            this.activity = activity;
            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            // The gallery length comes from thumbnailIds alone.
            return activity.thumbnailIds.size();
        }

        @Override
        public Object getItem(int position) {
            // Items are identified by their position only.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {


            // The same field as activity.thumbnailViews, since the adapter is built with this activity.
            // Every getView call counts, including recycled views.
            thumbnailViews++;

            Gson gson = new Gson();
            // Gson returns null for empty input, so the config check below covers a missing
            // "holder".
            config = gson.fromJson(prefs.getString("holder", empty), paxil.class);

                    // Runs showPreloadedAd() once enough thumbnails have been shown
                    if (config != null) {
                        // The first trigger needs thumbnailViews - 5 > admins. With admins 10, it fires
                        // on the 16th call. Later triggers need thumbnailViews > scholarly. The counter
                        // restarts after each trigger.
                        if (preloadTriggers == 0) {
                            if ((activity.thumbnailViews - 5) > config.admins) {
                                activity.showPreloadedAd();

                                activity.thumbnailViews = 0;
                                preloadTriggers++;
                            }
                        } else {
                            // After the first trigger, each further trigger needs more than
                            // scholarly calls. With scholarly 8, it fires on the 9th call after
                            // the reset.
                            if (activity.thumbnailViews > config.scholarly) {
                                activity.showPreloadedAd();
                                activity.thumbnailViews = 0;
                                preloadTriggers++;
                            }
                        }
                    }


            ImageView iv;
            if (v == null) {
                // The cast below requires the root of the chellapan layout to be an ImageView,
                // whether newly inflated or recycled.
                v = inflater.inflate(R.layout.chellapan, parent, false);
                iv = (ImageView) v;
            } else {
                iv = (ImageView) v;
            }

            final int imageResId = activity.thumbnailIds.get(position);
            iv.setImageResource(imageResId);
            Drawable background = iv.getDrawable();
            // getDrawable is null when the id did not load, and then only a log entry is made.
            if (background != null) {
                background.setDither(true);
            } else {
                Log.e("languages", String.format(
                        "tyne",
                        imageResId, position));
            }

            return iv;
        }
    }



    /**
     * The request code is not checked, and only the first permission result is read. pendingAction picks
     * the action that was waiting for the grant.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String permissions[],
            int[] grantResults) {
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // pendingAction is checked against both values in turn, and each value runs its own
            // action.
            if (pendingAction == 1) {
                if (saveImage(gallery
                        .getSelectedItemPosition())) {
                    onImageSaved();
                }
            }

            if (pendingAction == 2) {
                shareImage(gallery.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent result) {
        // Every activity result is handed to greens.handleResult.
        greens.handleResult(requestCode, resultCode, result);
    }

    /**
     * Copies the raw resource bytes unchanged into the public Downloads folder and reports
     * success, so the caller can run onImageSaved().
     */
    private boolean saveImage(int position) {
        InputStream stream = getResources().openRawResource(
                imageIds.get(position));

        Bitmap b = BitmapFactory.decodeStream(stream);

        // The position indexes the resource name array, so this name matches the resource at the
        // same position in imageIds, provided no names were skipped in collectImageIds().
        imageName = getResources().getStringArray(R.array.proposing)[position];



        // The name is the Downloads path, pathSeparator, the "hyperlink" value, namePrefix,
        // imageName, extensionSeparator and downloadExtension. onImageSaved() repeats the same
        // parts after "findings".
        String filename = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + pathSeparator + prefs.getString("hyperlink", empty) + namePrefix + imageName
                + extensionSeparator + downloadExtension;

        File imageFile = new File(filename);

        // The id is resolved again from the name, so the file gets the resource's original encoded
        // bytes rather than the decoded bitmap.
        int id = getResources().getIdentifier(imageName, resourceType, getPackageName());
        InputStream ims = getResources().openRawResource(id);

        try {
            stream.close();
            // copyToFile closes ims once it has copied it.
            copyToFile(ims, imageFile);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Any IOException leaves the method returning false, and the caller then skips
        // onImageSaved().
        return false;
    }


    public void copyToFile(InputStream from, File to) throws IOException {
        // Creates Downloads if it is missing.
        to.getParentFile().mkdirs();
        // The return value is ignored. FileOutputStream truncates an existing file anyway.
        to.createNewFile();
        FileOutputStream out = new FileOutputStream(to);
        byte buffer[] = new byte[1024];
        int length = 0;

        // read returns -1 at the end of the stream, which stops the loop.
        while ((length = from.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }

        from.close();
        out.close();

        // The file is closed before it is registered with MediaStore.
        addToMediaStore(to);
    }

    private void addToMediaStore(File newImage) {

        ContentValues image = new ContentValues();
        // The column names themselves come from the decoded settings, so they must match real
        // MediaStore columns for the insert to succeed.
        image.put(namePrefix + dataColumnSuffix, newImage.getAbsolutePath());
        image.put(mimeTypeColumn, mediaType + "/*");
        // The date is recorded as milliseconds since the epoch.
        image.put(dateTakenColumn, System.currentTimeMillis());

        getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
    }

    /**
     * Returns true if the directory already exists or was created, and logs and returns false
     * otherwise.
     */
    public static boolean makeDirs(final String fullPath) {
        boolean ret = true;

        File file = new File(fullPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.e("thunder :: ", "embedded");
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Only ConnectionResult.SUCCESS counts as available. Any other code, such as one asking for an
     * update, returns false.
     */
    public boolean isPlayServicesAvailable(Context ctx) {
        GoogleApiAvailability gapi = GoogleApiAvailability.getInstance();
        int result = gapi.isGooglePlayServicesAvailable(ctx);
        if (result == ConnectionResult.SUCCESS) {
            return true;
        } else {
            return false;
        }
    }


    // Decodes the bundled settings resource and stores its key/value pairs in the preferences
    private String loadSettings() {
        BufferedReader reader = null;
        try {
            InputStream in_s =
                    getResources().openRawResource(R.raw.celebs);
            reader = new BufferedReader(new InputStreamReader(in_s));
            char[] buffer = new char[in_s.available()];
            // The resource holds hex text, two characters per decoded character, which xorFromHex
            // turns back into text.
            reader.read(buffer);
            reader.close();
            // The key is itself built at runtime by passing two fixed strings through xorToHex.
            // Changing either string breaks decoding of the resource.
            String result = xorFromHex(new String(buffer), xorToHex("com.prisanex.indianflagewallpaper.wallpaperhdgoogle", "dhrepapllaw.repapllawegalfnaidni.repapllaw.moc"));
            editor = prefs.edit();
            // The decoded text is handled one line at a time.
            String[] pairs = result.split("\n");
            for (int i = 0; i < pairs.length; i++) {
                // A line such as "a":"b" splits on double quotes into "", a, : and b, so index 1
                // is the key and index 3 is the value. Lines with fewer than four pieces are
                // skipped.
                String[] pair = pairs[i].split("\"");
                String key = "", value = "";
                if (pair.length > 3) {
                    key = pair[1];
                    value = pair[3];
                    editor.putString(key, value);
                }
            }
            // All decoded pairs are committed in one batch, before onCreate starts reading them.
            editor.apply();
            prefs = this.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        return "";
    }


    /**
     * Layout and lists must exist before the gallery adapter, listeners and preview are used by
     * the callbacks.
     */
    private void setUpScreen() {

        thumbnailViews = 0;
        // Builds the id lists before the adapter below reads their size.
        loadImageIds();

        setContentView(R.layout.cote);
        gallery = findViewById(R.id.sampled);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With callbacks off during a fling, onItemSelected fires when the fling settles, so
        // decodes are not started for every image passed over.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.production)
                .setOnClickListener(this);
        findViewById(R.id.teach)
                .setOnClickListener(this);
        findViewById(R.id.sind)
                .setOnClickListener(this);

        // The preview view that ImageLoadTask fills.
        preview = findViewById(R.id.adult);
    }



    // XORs a hex-encoded string with the repeated key
    private static String xorFromHex(String input, String encryptionKey) {
        int mInChar = 0;
        int mKeyChar = 0;
        int positioner = 0;

        StringBuilder output = new StringBuilder();
        // Each output character uses two hex digits, so the key only needs half the input length.
        // For example, a 2-character key is doubled to 4, then 8, for 10 hex digits.
        while (encryptionKey.length() < (input.length() / 2)) {
            encryptionKey += encryptionKey;
        }

        while (positioner < input.length()) {
            // Reads the next pair of hex digits as one value. An odd-length input makes the final
            // substring run past the end and throw.
            mInChar = Integer.parseInt(input.substring(positioner, positioner + 2), 16);
            mKeyChar = encryptionKey.charAt(positioner / 2);
            output.append(Character.toString((char) (mInChar ^ mKeyChar)));
            positioner += 2;
        }
        return output.toString();
    }


    // XORs a string with the repeated key and hex-encodes the result
    private static String xorToHex(String input, String encryptionKey) {
        String output = "";
        int mInChar = 0;
        int mKeyChar = 0;
        int temp = 0;
        // Doubles the key until it covers one character per input character.
        while (encryptionKey.length() < input.length()) {
            encryptionKey += encryptionKey;
        }

        for (int i = 0; i < input.length(); i++) {
            mInChar = Integer.valueOf(input.charAt(i));
            mKeyChar = Integer.valueOf(encryptionKey.charAt(i));
            temp = mInChar ^ mKeyChar;
            // Values below 16 get a leading zero so each character yields two digits. For example,
            // 0x5 becomes 05.
            if (Integer.toHexString(temp).length() < 2) {
                if (i == 0) {
                    output = "0" + Integer.toHexString(temp);
                } else {
                    output += "0" + Integer.toHexString(temp);
                }
            } else {
                if (i == 0) {
                    output = Integer.toHexString(temp);
                } else {
                    output += Integer.toHexString(temp);
                }
            }
        }
        return output;
    }

    /**
     * Reports whether an active network exists and is connected.
     */
    private boolean isOnline() {
        ConnectivityManager
                cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }




}
