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

    private ImageView summarizes;
    private Gallery vanilla;
    private ArrayList<Integer> laboratory;
    private ArrayList<Integer> quotation;

    boolean dispatched;
    private ImageLoadTask admiral;


    SharedPreferences.Editor burkina;
    String dist = "";

    int blunt = 0;
    String savage = "";
    String zelda = "";
    String formula = "";
    String royal = "";
    String miracles = "";
    String carson = "";
    String doctorate = "";
    String suggestion = "";
    String security = "";
    String arlington = "";
    String cement = "";
    String ignition = "";
    String assumption = "";
    String hasit = "";
    String cable = "";
    String paintings = "";

    String angamuthu = "";
    long dayakara = 0;


    String eagles = "";
    String audiences = "";
    String importers = "";
    String ekachandra = "";
    String surrounds = "";

    String pinaki = "";
    long emule = 0;
    long represents = 0;
    String prajesh = "";

    String stones = "";
    String whales = "";
    String pour = "";
    int selvannmbi;
    String contention = "";


    String child = "";
    String tukaram = "";
    String outfits = "";

    String judd = "";
    String pepsi = "";

    long wallace = 0;
    long ignorance = 0;
    Long staple = null;
    Long maldives = null;
    private Bitmap marut;

    paxil mLocalConfig;
    paxil indraneel;
    woodland hills;
    woodland johann;
    paxil typedef;
    boolean rouge = false;
    String picasso = "";
    int scars = 0;
    int nirupam = 0;

    String menace = "";

    String feminism = "";

    FirebaseDatabase likelihood;
    DatabaseReference streams;
    boolean dooyoo = false;



    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        emule = 0;

        represents = 0;


        // oxley must be assigned before incomes(), which writes through oxley.edit(). Every
        // getString below reads keys that incomes() has just stored.
        oxley = getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        burkina = oxley.edit();

        incomes();


        child = oxley.getString("invested",pepsi);

        prajesh = oxley.getString("anay",pepsi);


        stones = oxley.getString("monitors",pepsi);

        savage = oxley.getString("centro",pepsi);
        zelda = oxley.getString("pong",pepsi);
        feminism = oxley.getString("halls",pepsi);
        formula = oxley.getString("pulish",pepsi);
        royal = oxley.getString("samarjit",pepsi);
        ignition = oxley.getString("raghavendra",pepsi);
        miracles = oxley.getString("webhosting",pepsi);
        carson = oxley.getString("tokelau",pepsi);
        cement = oxley.getString("inspection",pepsi);
        suggestion = oxley.getString("yosemite",pepsi);

        security = oxley.getString("slippers",pepsi);
        arlington = oxley.getString("plastics",pepsi);

        pinaki = oxley.getString("vinay",pepsi);
        hasit = oxley.getString("gamespot",pepsi);
        outfits = oxley.getString("caps",pepsi);
        tukaram = oxley.getString("purnanada",pepsi);

        doctorate = oxley.getString("spiderman",pepsi);
        picasso = oxley.getString("never",pepsi);
        menace = oxley.getString("emotional",pepsi);
        cable = oxley.getString("borrowing",pepsi);
        assumption = oxley.getString("activated",pepsi);
        importers = oxley.getString("econ",pepsi);
        ekachandra = oxley.getString("maahir",pepsi);
        whales = oxley.getString("asians",pepsi);
        paintings = oxley.getString("instant",pepsi);
        pour = oxley.getString("zyban",pepsi);
        angamuthu = oxley.getString("treasure",pepsi);
        contention = oxley.getString("pupil",pepsi);

        audiences = oxley.getString("lied",pepsi);
        dist = oxley.getString("behavioral",pepsi);
        surrounds = oxley.getString("told",pepsi);



        // parseLong and parseInt throw NumberFormatException if the stored value is not numeric.
        // The default here is child, not pepsi.
        wallace = Long.parseLong(oxley.getString("relaxed",child));
        ignorance = Long.parseLong(oxley.getString("york",child));
        scars = Integer.parseInt(oxley.getString("relaxed",child));

        nirupam = 0;


        greens.lock(this);


        // scars must be positive, or nextInt throws IllegalArgumentException. dayakara falls in
        // 1..scars. training() compares it with falgu, so with scars 100 and falgu 30, "trivium"
        // stays true on about 30 of 100 launches.
        dayakara = new Random().nextInt(scars) + 1;
        burkina = oxley.edit();
        burkina.putString("allowing", feminism);


        // Counts launches across runs. "fossil", "streamline" and "wichita" are reset here, so
        // they count within one launch only.
        burkina.putLong("ettan", oxley.getLong("ettan", 0) + 1);
        burkina.putLong("fossil", 0);
        burkina.putLong("streamline", 0);

        burkina.putLong("wichita", 0);



        // Each of these keys gets its own random value in 1..scars on every launch.
        burkina.putLong("travels" + savage, new Random()
                .nextInt(scars) + 1);
        burkina.putLong("travels" + zelda, new Random()
                .nextInt(scars) + 1);
        burkina.putLong("travels" + formula, new Random()
                .nextInt(scars) + 1);
        burkina.putLong("travels" + royal, new Random()
                .nextInt(scars) + 1);
        burkina.putLong("travels" + miracles, new Random()
                .nextInt(scars) + 1);
        burkina.putLong("travels" + carson, new Random()
                .nextInt(scars) + 1);
        burkina.putLong("travels" + suggestion, new Random()
                .nextInt(scars) + 1);
        burkina.putLong("travels" + security, new Random()
                .nextInt(scars) + 1);

        // "trivium" is switched back on at every launch and cleared later by training() when
        // dayakara exceeds falgu. "vaults" starts false and is set only when trays matches
        // outfits. It gates the error toasts below.
        burkina.putBoolean("trivium", true);
        burkina.putBoolean("vaults", false);

        burkina.putString("superpages", oxley.getString("raghupati", pepsi));

        burkina.apply();

        oxley = getSharedPreferences("anaheim", Context.MODE_PRIVATE);


        buddy();

        final Gson gson = new Gson();
        // "holder" stores the config as JSON and "whipped" stores its version. They are always
        // written together in timirbaran() and berlin().
        String json = oxley.getString("holder", pepsi);
        johann = new woodland();
        maldives = 0L;

        if (!json.equals(pepsi)) {
            johann.similar = gson.fromJson(json, paxil.class);
            maldives = oxley.getLong("whipped", 0);
            johann.weaknesses = maldives;
        }

        // Nothing is cached yet, so a default config is stored with version wallace. maldives
        // takes that value so the fallback checks below pass.
        if (maldives == 0) {
            timirbaran();
            maldives = wallace;
        }


        // The remote check runs only with a connected network and available Play services. Every
        // offline or failing path uses the cache only when its version is at least wallace.
        // Otherwise training() does not run at all.
        if (builder()) {

            try {
                if (comprises(incense.this)) {
                    staple = null;

                    likelihood = FirebaseDatabase.getInstance();
                    streams = likelihood.getReference(arlington + oxley.getString("kedar", pepsi)).child("weaknesses");

                    rouge = false;


                    DatabaseReference myRef = likelihood.getReference(arlington + oxley.getString("kedar", pepsi)).child("weaknesses");
                    // This is a single asynchronous read, so training() runs later from the
                    // callback, after onCreate has returned.
                    myRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            rouge = true;

                            staple = dataSnapshot.getValue(Long.class);

                            // No version exists remotely, so technics() uploads the default
                            // config, and the remote version is then treated as wallace.
                            if (staple == null) {
                                technics();

                                staple = wallace;
                            }

                            // Versions match, so the cached config is used as is. A remote value
                            // of 999 also accepts the cache, provided its version is at least
                            // wallace. Any other mismatch downloads the full object in berlin().
                            if (staple.longValue() == maldives.longValue()) {
                                training();
                            } else {

                                if (staple.longValue() == 999 && maldives >= wallace) {
                                    training();
                                } else {
                                    berlin();
                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            rouge = true;

                            if (getSharedPreferences("anaheim", Context.MODE_PRIVATE).getBoolean("vaults", false)) {
                                Toast.makeText(incense.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }

                            // A failed read falls back to the cache under the same version rule as
                            // the offline paths.
                            if (maldives >= wallace) {
                                training();
                            }
                        }
                    });

                } else {

                    if (getSharedPreferences("anaheim", Context.MODE_PRIVATE).getBoolean("vaults", false)) {
                        Toast.makeText(incense.this, "elemental",Toast.LENGTH_LONG).show();
                    }
                    if (maldives >= wallace) {
                        training();
                    }
                }
            } catch (Exception qq) {
                if (getSharedPreferences("anaheim", Context.MODE_PRIVATE).getBoolean("vaults", false)) {
                    Toast.makeText(incense.this, qq.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (maldives >= wallace) {
                    training();
                }
            }
        } else {
            if (maldives >= wallace) {
                training();
            }
        }

    }








    private void jaabir() {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        ActivityCompat.requestPermissions(this, permissions, selvannmbi);
    }

    SharedPreferences oxley;

    /**
     * Builds the same default config as timirbaran(), but writes it to the database under version
     * wallace rather than to preferences. "advancing", "falcon", "presenting" and "atomic" must
     * hold numbers, or parseLong throws.
     */
    private void technics() {
        typedef = new paxil();
        typedef.falgu = Long.parseLong(oxley.getString("advancing",pepsi));
        typedef.nripesh = 0;
        typedef.admins = Long.parseLong(oxley.getString("falcon",pepsi));
        typedef.scholarly = Long.parseLong(oxley.getString("presenting",pepsi));
        typedef.visitation = Long.parseLong(oxley.getString("atomic",pepsi));
        typedef.hsbc = oxley.getString("inning",pepsi);
        typedef.extremely= oxley.getString("festive",pepsi);
        typedef.tanay= oxley.getString("stimuli",pepsi);
        typedef.trays= tukaram;
        typedef.vega11= pepsi;
        typedef.vega12= pepsi;
        typedef.vega21= pepsi;
        typedef.vega22= pepsi;
        typedef.vega31= pepsi;
        typedef.vega32= pepsi;
        typedef.vega41= pepsi;
        typedef.vega42= pepsi;

        woodland post = new woodland();
        post.weaknesses = wallace;
        post.similar = typedef;
        likelihood.getReference(arlington + oxley.getString("kedar", pepsi)).setValue(post);
    }




    /**
     * Writes the default config and its version to preferences as a pair. training() expects
     * "holder" to parse into a paxil.
     */
    private void timirbaran() {

        typedef = new paxil();
        typedef.falgu = Long.parseLong(oxley.getString("advancing",pepsi));
        typedef.nripesh = 0;
        typedef.admins = Long.parseLong(oxley.getString("falcon",pepsi));
        typedef.scholarly = Long.parseLong(oxley.getString("presenting",pepsi));
        typedef.visitation = Long.parseLong(oxley.getString("atomic",pepsi));
        typedef.hsbc = oxley.getString("inning",pepsi);
        typedef.extremely= oxley.getString("festive",pepsi);
        typedef.tanay= oxley.getString("stimuli",pepsi);
        typedef.trays= tukaram;
        typedef.vega11= pepsi;
        typedef.vega12= pepsi;
        typedef.vega21= pepsi;
        typedef.vega22= pepsi;
        typedef.vega31= pepsi;
        typedef.vega32= pepsi;
        typedef.vega41= pepsi;
        typedef.vega42= pepsi;


        Gson gson = new Gson();
        String json = gson.toJson(typedef);

        burkina.putLong("whipped", wallace);
        burkina.putString("holder", json);
        burkina.apply();
        oxley = getSharedPreferences("anaheim", Context.MODE_PRIVATE);

    }


    /**
     * Replaces the cached config and its version with the remote copy, then applies it. A missing
     * remote object leaves the cache untouched and skips training().
     */
    private void berlin() {
        DatabaseReference myRef = likelihood.getReference(arlington + oxley.getString("kedar", pepsi));
        myRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                hills = null;

                hills = dataSnapshot.getValue(woodland.class);

                if (hills != null) {

                    burkina = oxley.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(hills.similar);
                    burkina.putString("holder", json);
                    burkina.putLong("whipped", hills.weaknesses);
                    burkina.apply();
                    oxley = getSharedPreferences("anaheim", Context.MODE_PRIVATE);

                    training();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                Toast.makeText(incense.this, "ishan",Toast.LENGTH_LONG).show();

            }
        });
    }


    /**
     * Requires "holder" to be set, since training() dereferences the parsed object without a null
     * check. Every caller runs only after timirbaran() or berlin() has stored it.
     */
    private void training() {
        Gson gson = new Gson();
        indraneel = gson.fromJson(oxley.getString("holder", pepsi), paxil.class);

        if (dayakara > indraneel.falgu) {
            burkina.putBoolean("trivium", false);
            burkina.apply();
            oxley = getSharedPreferences("anaheim", Context.MODE_PRIVATE);
        }

        // A matching trays value turns on "vaults" and skips both blocks below.
        if (indraneel.trays.equals(outfits)) {
            burkina.putBoolean("vaults", true);
            burkina.apply();
            oxley = getSharedPreferences("anaheim", Context.MODE_PRIVATE);

        } else {

            // The lately constructor is never passed null. A missing vega21 becomes an empty
            // string first.
            if (indraneel.vega21 == null) {
                indraneel.vega21 = "";
            }
            lately rototiller = new lately(indraneel.vega21);
            // All four conditions must hold. "conducts" must still be below 1, and "trivium" must
            // have survived the dayakara check.
            if (greens.hike(incense.this, formula) < rototiller.stirring &&
                    greens.shikha(incense.this, formula) < rototiller.wash &&
                    oxley.getLong("conducts", 0) < 1 &&
                    oxley.getBoolean("trivium", false)) {
                if (greens.playing(this, formula, rototiller.foam, rototiller.wikipedia, rototiller
                        .learn)) {
                    greens.salary(rototiller.endorsed);
                    greens.metre(rototiller.tickling, incense.this, rototiller.electrode, formula);
                }
            }

            if (indraneel.vega22 == null) {
                indraneel.vega22 = "";
            }
            lately rototiller1 = new lately(indraneel.vega22);
            if (greens.hike(incense.this, royal) < rototiller1.stirring &&
                    greens.shikha(incense.this, royal) < rototiller1.wash &&
                    oxley.getLong("conducts", 0) < 1 &&
                    oxley.getBoolean("trivium", false)) {
                greens.salary(rototiller1.endorsed);
                greens.privat(rototiller1.tickling, incense.this, royal);
            }

        }

    }

    public boolean roster() {
        int result = ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    static void setMarut(final incense img, final Bitmap b) {
        img.marut = b;
    }

    static void setAdmiral(final incense img, final ImageLoadTask task) {
        img.admiral = task;
    }

    /**
     * openRawResource throws Resources.NotFoundException, not IOException, if the id is invalid.
     * Only an IOException from setWallpaper or close is caught and logged.
     */
    private void forefront(int position) {
        try {
            InputStream stream = getResources().openRawResource(
                    quotation.get(position));

            setWallpaper(stream);
            stream.close();
            setResult(RESULT_OK);

            newsgroups();

        } catch (IOException e) {
            Log.e("musicians", e.getMessage());
        }
    }


    /**
     * The same gate as the vega22 block in training(), but it additionally requires greens.playing
     * and greens.albeit to return true.
     */
    private void teeth() {
        Gson gson = new Gson();
        indraneel = gson.fromJson(oxley.getString("holder", pepsi), paxil.class);

        if (indraneel.vega22 == null) {
            indraneel.vega22 = "";
        }
        lately rototiller = new lately(indraneel.vega22);
        if (greens.hike(incense.this, royal) < rototiller.stirring &&
                greens.shikha(incense.this, royal) < rototiller.wash &&
                oxley.getLong("conducts", 0) < 1 &&
                oxley.getBoolean("trivium", false)) {
            if (greens.playing(this, royal, rototiller.foam, rototiller.wikipedia, rototiller
                    .learn)) {
                if (greens.albeit(this)) {
                    greens.brussels(this,rototiller.electrode, royal);
                }
            }
        }

    }


    /**
     * Names that do not resolve to a resource id are skipped. The gallery shows laboratory but
     * every action indexes quotation with the same position, so both arrays must resolve to the
     * same count in the same order.
     */
    private void vipin(Resources r, String packageName,
                                 int imagesArrayId, int forcedArrayId) {
        String[] images = r.getStringArray(imagesArrayId);
        for (String image : images) {
            int id = r.getIdentifier(image, dist, packageName);
            if (id != 0) {
                quotation.add(id);
            }
        }
        String[] forcedImageNames = r.getStringArray(forcedArrayId);
        for (String image : forcedImageNames) {
            int id = r.getIdentifier(image, dist, packageName);
            if (id != 0) {
                laboratory.add(id);
            }
        }
    }

    private void canterbury() {
        laboratory = new ArrayList<Integer>(24);
        quotation = new ArrayList<Integer>(24);

        // Must run before the adapter is set, because getCount reads laboratory.
        vipin(getResources(), getApplication()
                .getPackageName(), R.array.proposing,
                R.array.forced);
    }


    public void newsgroups() {
        burkina = oxley.edit();
        burkina.putString("comply",
                oxley.getString("handled", pepsi));
        burkina.putLong("fossil", oxley.getLong("fossil", 0) + 1);
        // "fossil" was reset in onCreate and counts applies in this launch. "attendees" keeps
        // accumulating across launches.
        burkina.putLong("attendees", oxley.getLong("attendees", 0) + 1);
        burkina.apply();


        oxley = getSharedPreferences("anaheim", Context.MODE_PRIVATE);

        startActivity( new Intent(this, wardrobe.class));
    }

    /**
     * eagles is set in emerged(), so sean() must run after it. "comply" then repeats the saved
     * file's name parts in the same order.
     */
    public void sean() {
        burkina = oxley.edit();
        burkina.putString("comply",
                oxley.getString("findings", pepsi)
                        + oxley.getString("hyperlink", pepsi)
                        + assumption + eagles
                        + cable + paintings);

        // "streamline" counts downloads in this launch. "verbs" counts them across launches.
        burkina.putLong("streamline", oxley.getLong("streamline", 0) + 1);
        burkina.putLong("verbs", oxley.getLong("verbs", 0) + 1);
        burkina.apply();

        oxley = getSharedPreferences("anaheim", Context.MODE_PRIVATE);

        startActivity( new Intent(this, wardrobe.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.production:
                forefront(vanilla.getSelectedItemPosition());
                break;
            case R.id.teach:
                // From API 23, storage needs a runtime grant. blunt records which action to resume
                // in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (roster()) {
                        if (emerged(vanilla
                                .getSelectedItemPosition())) {
                            sean();
                        }
                    } else {
                        blunt = 1;
                        jaabir();
                    }
                } else {
                    if (emerged(vanilla
                            .getSelectedItemPosition())) {
                        sean();
                    }
                }
                break;
            case R.id.sind:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (roster()) {
                        monks(vanilla.getSelectedItemPosition());
                    } else {
                        blunt = 2;
                        jaabir();
                    }
                } else {
                    monks(vanilla.getSelectedItemPosition());
                }
                break;

        }
    }

    private void monks(int position) {
        InputStream stream = getResources().openRawResource(
                quotation.get(position));

        Bitmap safeBmp = BitmapFactory.decodeStream(stream);

        try {
            stream.close();
            // The write path concatenates ekachandra into the file name. The share path below
            // joins the directory and name directly. The FileProvider authority must match the
            // provider declared for this package.
            File cachePath = new File(getCacheDir(), menace);
            cachePath.mkdirs();
            FileOutputStream stream2 = new FileOutputStream(cachePath + ekachandra + picasso + cable + whales);
            // PNG is lossless, so the quality argument scars is ignored.
            safeBmp.compress(Bitmap.CompressFormat.PNG, scars, stream2);
            stream2.close();

        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        File imagePath = new File(getCacheDir(), menace);

        File newFile = new File(imagePath, picasso + cable + whales);
        Uri contentUri = FileProvider.getUriForFile(this, "com.prisanex.indianflagewallpaper.wallpaperhd", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, surrounds));
        }


    }

    /**
     * Decodes one full-size image off the main thread. options is shared with cancelDecoding so a
     * decode can be stopped mid-way.
     */
    class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options options;
        incense activity;

        ImageLoadTask(final incense activity) {
            this.activity = activity;
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode stops a decode already in progress. cancel alone only sets the flag
         * checked before and after decoding.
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
                        activity.quotation.get(idx[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        protected void onPostExecute(Bitmap b) {
            if (b == null) {
                return;
            }

            // A result that arrives after cancellation is recycled instead of shown, so a stale
            // image never replaces the newer selection.
            if (isCancelled() || options.mCancel) {

                b.recycle();
            } else {

                // The previous full-size bitmap is recycled only after a new one has decoded.
                if (activity.marut != null) activity.marut.recycle();

                final ImageView iv = activity.summarizes;
                iv.setImageBitmap(b);
                setMarut(activity, b);
                Drawable background = iv.getDrawable();
                background.setFilterBitmap(true);
                background.setDither(true);
                iv.postInvalidate();


                setAdmiral(activity, null);
            }
        }
    }

    @Override
    protected void onDestroy() {

        greens.gray(this);
        super.onDestroy();
        // Cancels an unfinished decode so it does not post a bitmap to a destroyed activity.
        if (admiral != null && admiral
                .getStatus() != AsyncTask.Status.FINISHED) {
            admiral.cancel(true);
            admiral = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position,
                               long id) {

        // A new selection cancels the pending decode, so only the latest position is shown.
        if (admiral != null && admiral
                .getStatus() != AsyncTask.Status.FINISHED) {
            admiral.cancelDecoding();
        }
        if (!dispatched) {
            admiral = (ImageLoadTask) new ImageLoadTask(this).execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        oxley = getSharedPreferences("anaheim", Context.MODE_PRIVATE);

        // emule counts resumes within this instance. The first resume directly follows onCreate
        // and is skipped. Later returns to the screen re-run the vega22 gate.
        emule = emule + 1;


        if (emule > 1) {
            boolean lp = false;

            if (emule == 2) {
                lp = true;
            }


            if (emule > 2) {

                lp = true;
            }

            if ((lp)) {



                if (indraneel.vega22 == null) {
                    indraneel.vega22 = "";
                }
                lately rototiller1 = new lately(indraneel.vega22);
                if (greens.hike(incense.this, royal) < rototiller1.stirring &&
                        greens.shikha(incense.this, royal) < rototiller1.wash &&
                        oxley.getLong("conducts", 0) < 1 &&
                        oxley.getBoolean("trivium", false)) {
                    // While greens.albeit is true, the block re-runs only when greens.firing
                    // differs from royal, and greens.gray is called first.
                    if (greens.albeit(this)) {
                        if (!greens.firing.equals(royal)) {
                            greens.gray(this);
                            greens.salary(rototiller1.endorsed);
                            greens.privat(rototiller1.tickling, incense.this, royal);
                        }
                    } else {
                        greens.salary(rototiller1.endorsed);
                        greens.privat(rototiller1.tickling, incense.this, royal);
                    }
                }
            }

            if (!lp) {
                finish();
            }
        }

    }

    private class ImageAdapter extends BaseAdapter {
        incense activity;
        private LayoutInflater inflater;

        ImageAdapter(final incense activity) {
            this.activity = activity;
            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return activity.laboratory.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {


            // The same field as activity.nirupam, since the adapter is built with this activity.
            // Every getView call counts, including recycled views.
            nirupam++;

            Gson gson = new Gson();
            indraneel = gson.fromJson(oxley.getString("holder", pepsi), paxil.class);

                    // Runs teeth() once enough thumbnails have been shown
                    if (indraneel != null) {
                        // The first trigger needs nirupam - 5 > admins. With admins 10, it fires
                        // on the 16th call. Later triggers need nirupam > scholarly. The counter
                        // restarts after each trigger.
                        if (represents == 0) {
                            if ((activity.nirupam - 5) > indraneel.admins) {
                                activity.teeth();

                                activity.nirupam = 0;
                                represents++;
                            }
                        } else {
                            if (activity.nirupam > indraneel.scholarly) {
                                activity.teeth();
                                activity.nirupam = 0;
                                represents++;
                            }
                        }
                    }


            ImageView iv;
            if (v == null) {
                v = inflater.inflate(R.layout.chellapan, parent, false);
                iv = (ImageView) v;
            } else {
                iv = (ImageView) v;
            }

            final int imageResId = activity.laboratory.get(position);
            iv.setImageResource(imageResId);
            Drawable background = iv.getDrawable();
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
     * The request code is not checked, and only the first permission result is read. blunt picks
     * the action that was waiting for the grant.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String permissions[],
            int[] grantResults) {
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (blunt == 1) {
                if (emerged(vanilla
                        .getSelectedItemPosition())) {
                    sean();
                }
            }

            if (blunt == 2) {
                monks(vanilla.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent result) {
        greens.slam(requestCode, resultCode, result);
    }

    private boolean emerged(int position) {
        InputStream stream = getResources().openRawResource(
                quotation.get(position));

        Bitmap b = BitmapFactory.decodeStream(stream);

        // The position indexes the resource name array, so this name matches the resource at the
        // same position in quotation, provided no names were skipped in vipin().
        eagles = getResources().getStringArray(R.array.proposing)[position];



        String filename = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + ekachandra + oxley.getString("hyperlink", pepsi) + assumption + eagles
                + cable + paintings;

        File imageFile = new File(filename);

        int id = getResources().getIdentifier(eagles, dist, getPackageName());
        InputStream ims = getResources().openRawResource(id);

        try {
            stream.close();
            sushruta(ims, imageFile);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Creates the parent directories first, copies in 1 KB chunks until read returns 0 or less,
     * and closes both streams before indexing the file.
     */
    public void sushruta(InputStream from, File to) throws IOException {
        to.getParentFile().mkdirs();
        to.createNewFile();
        FileOutputStream out = new FileOutputStream(to);
        byte buffer[] = new byte[1024];
        int length = 0;

        while ((length = from.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }

        from.close();
        out.close();

        hockey(to);
    }

    /**
     * Registers the saved file with MediaStore so gallery apps list it. The column names and
     * values come from preference-loaded fields.
     */
    private void hockey(File newImage) {

        ContentValues image = new ContentValues();
        image.put(assumption + pour, newImage.getAbsolutePath());
        image.put(contention, picasso + "/*");
        image.put(angamuthu, System.currentTimeMillis());

        getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
    }

    /**
     * Returns true when the directory already exists or was created. Returns false only if mkdirs
     * fails.
     */
    public static boolean dwaarakanath(final String fullPath) {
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
     * true only for ConnectionResult.SUCCESS. Any other status, including an update being
     * required, counts as unavailable.
     */
    public boolean comprises(Context ctx) {
        GoogleApiAvailability gapi = GoogleApiAvailability.getInstance();
        int result = gapi.isGooglePlayServicesAvailable(ctx);
        if (result == ConnectionResult.SUCCESS) {
            return true;
        } else {
            return false;
        }
    }


    // Decodes the bundled settings resource and stores its key/value pairs in the preferences
    private String incomes() {
        BufferedReader reader = null;
        try {
            InputStream in_s =
                    getResources().openRawResource(R.raw.celebs);
            reader = new BufferedReader(new InputStreamReader(in_s));
            // The buffer is sized from available() and filled by a single read. This assumes the
            // whole resource arrives in one call. It also assumes one byte per character, which
            // holds for hex text.
            char[] buffer = new char[in_s.available()];
            reader.read(buffer);
            reader.close();
            // The key is itself built at runtime by passing two fixed strings through blended.
            // Changing either string breaks decoding of the resource.
            String result = peso(new String(buffer), blended("com.prisanex.indianflagewallpaper.wallpaperhdgoogle", "dhrepapllaw.repapllawegalfnaidni.repapllaw.moc"));
            burkina = oxley.edit();
            // A line is stored only if splitting on double quotes yields more than three parts.
            // The key is part 1 and the value is part 3. Example: "a":"b" splits into "", a, :, b,
            // so a is stored as b. Shorter lines are silently skipped.
            String[] pairs = result.split("\n");
            for (int i = 0; i < pairs.length; i++) {
                String[] pair = pairs[i].split("\"");
                String key = "", value = "";
                if (pair.length > 3) {
                    key = pair[1];
                    value = pair[3];
                    burkina.putString(key, value);
                }
            }
            burkina.apply();
            oxley = this.getSharedPreferences("anaheim", Context.MODE_PRIVATE);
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
     * Layout and lists must exist before the gallery adapter, listeners and summarizes are used by
     * the callbacks.
     */
    private void buddy() {

        nirupam = 0;
        canterbury();

        setContentView(R.layout.cote);
        vanilla = findViewById(R.id.sampled);
        vanilla.setAdapter(new ImageAdapter(this));
        vanilla.setOnItemSelectedListener(this);
        vanilla.setCallbackDuringFling(false);

        findViewById(R.id.production)
                .setOnClickListener(this);
        findViewById(R.id.teach)
                .setOnClickListener(this);
        findViewById(R.id.sind)
                .setOnClickListener(this);

        summarizes = findViewById(R.id.adult);
    }



    // XORs a hex-encoded string with the repeated key
    private static String peso(String input, String encryptionKey) {
        int mInChar = 0;
        int mKeyChar = 0;
        int positioner = 0;

        StringBuilder output = new StringBuilder();
        while (encryptionKey.length() < (input.length() / 2)) {
            encryptionKey += encryptionKey;
        }

        while (positioner < input.length()) {
            mInChar = Integer.parseInt(input.substring(positioner, positioner + 2), 16);
            mKeyChar = encryptionKey.charAt(positioner / 2);
            output.append(Character.toString((char) (mInChar ^ mKeyChar)));
            positioner += 2;
        }
        return output.toString();
    }


    // XORs a string with the repeated key and hex-encodes the result
    private static String blended(String input, String encryptionKey) {
        String output = "";
        int mInChar = 0;
        int mKeyChar = 0;
        int temp = 0;
        while (encryptionKey.length() < input.length()) {
            encryptionKey += encryptionKey;
        }

        for (int i = 0; i < input.length(); i++) {
            mInChar = Integer.valueOf(input.charAt(i));
            mKeyChar = Integer.valueOf(encryptionKey.charAt(i));
            temp = mInChar ^ mKeyChar;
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
     * getActiveNetworkInfo returns null with no network, which counts as offline.
     */
    private boolean builder() {
        ConnectivityManager
                cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }




}
