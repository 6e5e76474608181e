/*
 * Tests incense's gallery screen under Robolectric. The R.id.sampled gallery picks one of three
 * flag drawables, the R.id.adult preview shows it, and the apply, download and share buttons act
 * on the picked image. Images are compared with sameAs against decoded resources, and counters are
 * read from the "anaheim" preferences. Picks need Host.settle, because the decode runs on the
 * AsyncTask serial executor and then posts back to the main looper.
 */
package com.prisanex.indianflagewallpaper.wallpaperhd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private static Bitmap image(int id) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id);
    }

    /**
     * The preview must hold a BitmapDrawable; any other drawable type fails this cast.
     */
    private static Bitmap preview(incense activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.adult)).getDrawable()).getBitmap();
    }

    /**
     * Consumes the next started intent, so it must be called once, right after the action that
     * opened wardrobe.
     */
    private static String wardrobeText(incense activity) {
        return Host.text(Host.next(activity, wardrobe.class));
    }

    @Test
    public void launchStoresTheSettingsAndShowsTheGalleryAndFirstPreview() throws Exception {
        incense activity = Host.launch().get();
        for (String key : new String[]{"relaxed", "invested", "york", "provence", "advancing", "falcon", "presenting",
                "atomic", "paint", "frontgate", "nirbhay", "centro", "pong", "pulish", "samarjit", "webhosting",
                "tokelau", "yosemite", "slippers", "races", "raghupati", "handled", "findings", "told", "radical",
                "ideas", "spiderman", "arctic", "behavioral", "maahir", "hyperlink", "activated", "instant",
                "borrowing", "zyban", "pupil", "treasure", "never", "emotional", "asians", "plastics", "kedar",
                "caps", "purnanada", "anay", "monitors", "halls", "raghavendra", "inspection", "vinay", "gamespot",
                "econ", "lied", "inning", "festive", "stimuli"}) {
            // Every listed key must be non-empty after the first launch, so a setting other tests
            // read should be added here.
            assertFalse(key, Host.prefs().getString(key, "").isEmpty());
        }
        // Three thumbnails, with position 0 shown first as the saffron flag.
        assertEquals(3, ((Gallery) activity.findViewById(R.id.sampled)).getCount());
        assertTrue(preview(activity).sameAs(image(R.drawable.flag_saffron)));
    }

    @Test
    public void pickingAThumbnailShowsThatWallpaper() throws Exception {
        incense activity = Host.launch().get();
        ((Gallery) activity.findViewById(R.id.sampled)).setSelection(2);
        // Position 2 is the green flag, 1 the white and 0 the saffron, and the preview changes
        // only after the queued decode has run.
        Host.settle();
        assertTrue(preview(activity).sameAs(image(R.drawable.flag_green)));
    }

    @Test
    public void applySetsThePickedWallpaperCountsAndOpensTheResultScreen() throws Exception {
        incense activity = Host.launch().get();
        ((Gallery) activity.findViewById(R.id.sampled)).setSelection(1);
        Host.settle();
        activity.findViewById(R.id.production).performClick();
        // Robolectric's WallpaperManager shadow records the bitmap set for FLAG_SYSTEM.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(wallpaper.sameAs(image(R.drawable.flag_white)));
        // One apply raises both "fossil" and "attendees" to 1.
        assertEquals(1, Host.prefs().getLong("fossil", 0));
        assertEquals(1, Host.prefs().getLong("attendees", 0));
        assertEquals(Host.prefs().getString("handled", "?"), wardrobeText(activity));
    }

    @Test
    public void downloadAsksForStorageThenSavesAndRegistersThePickedImageAndReplacesItOnASecondDownload() throws Exception {
        incense activity = Host.launch().get();
        activity.findViewById(R.id.teach).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Without the grant, the first click only asks for permission and inserts nothing.
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        // Robolectric records the permission request as a started activity, and consuming it here
        // keeps wardrobeText from picking it up later.
        shadowOf(activity).getNextStartedActivity(); // the system's grant dialog

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // The results array has three entries, and the test grants every requested permission
        // before replaying the callback.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        ShadowContentResolver.InsertStatement insert = shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        // The save is registered as one MediaStore insert whose "_data" path lies directly in the
        // public Downloads directory.
        File saved = new File(insert.getContentValues().getAsString("_data"));
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), saved.getParentFile());
        byte[] picked;
        try (InputStream original = activity.getResources().openRawResource(R.drawable.flag_saffron)) {
            picked = original.readAllBytes();
        }
        // The saved bytes equal the raw resource's bytes, so the file is copied byte for byte, not
        // re-encoded from a bitmap.
        assertArrayEquals(picked, Files.readAllBytes(saved.toPath()));
        assertEquals(1, Host.prefs().getLong("streamline", 0));
        assertEquals(1, Host.prefs().getLong("verbs", 0));
        // The result screen's text ends with the saved file name.
        assertTrue(wardrobeText(activity).endsWith(saved.getName()));

        activity.findViewById(R.id.teach).performClick(); // the same wallpaper again
        // With the grant already held, a second click saves again, and the file at the first path
        // still holds exactly the picked bytes.
        assertArrayEquals(picked, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void aRefusedStorageGrantSavesNothing() throws Exception {
        incense activity = Host.launch().get();
        activity.findViewById(R.id.teach).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity).getNextStartedActivity(); // the system's grant dialog
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        // The grant dialog was already consumed, so a null here means no result screen was started
        // after the denial.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareWritesThePickedImageAndOffersItThroughTheFileProvider() throws Exception {
        // Granted before launch, so the share click proceeds without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        incense activity = Host.launch().get();
        activity.findViewById(R.id.sind).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(ContentResolver.SCHEME_CONTENT, stream.getScheme());
        // The stream is a content URI whose authority is the package name.
        assertEquals(activity.getPackageName(), stream.getAuthority());
        // The URI path is resolved under the cache directory, so the provider's path mapping must
        // keep the shared file's path relative to that directory.
        File shared = new File(activity.getCacheDir(), stream.getPath());
        assertTrue(BitmapFactory.decodeFile(shared.getPath()).sameAs(image(R.drawable.flag_saffron)));
    }

    @Test
    public void leavingCancelsAPendingDecode() throws Exception {
        ActivityController<incense> controller = Host.launch();
        // A task blocking the serial executor keeps the pick's decode queued behind it while the
        // activity is destroyed.
        CountDownLatch hold = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        ((Gallery) controller.get().findViewById(R.id.sampled)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        hold.countDown();
        Host.settle();
        // After the block is released the preview is still saffron, so the decode for position 2
        // was never applied to the destroyed screen.
        assertTrue(preview(controller.get()).sameAs(image(R.drawable.flag_saffron)));
    }
}
