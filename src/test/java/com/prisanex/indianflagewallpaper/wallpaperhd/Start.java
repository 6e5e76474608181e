/*
 * Resolves the launcher from the manifest's launch intent instead of naming a class, so it follows
 * whichever activity the manifest marks. After Host.settle has let start-up work finish, it
 * renders the decor view into a bitmap of the window's size. print then walks the view tree depth
 * first.
 */
package com.prisanex.indianflagewallpaper.wallpaperhd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/**
 * The start: does the host's part for the app. It launches the manifest's launcher activity,
 * lets its start-up work finish, writes a picture of the screen to target/screen.png and prints
 * what the screen shows. Run it with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        Host.settle();
        View screen = activity.getWindow().getDecorView();
        // The size comes from the decor view that setup has laid out; the bitmap takes the
        // window's full width and height.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // A relative path, resolved against the working directory, so the target directory must
        // already exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + launcher.getSimpleName() + " (picture: target/screen.png):");
        print(screen, "");
    }

    private static void print(View view, String indent) {
        // Views that are not VISIBLE, and everything inside them, are left out of the printout.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String what = view.getClass().getSimpleName();
        if (view instanceof TextView) {
            what += " \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof ImageView) {
            what += ((ImageView) view).getDrawable() == null ? " (empty)" : " showing an image";
        }
        // A separate check, not part of the chain above. The picked position is
        // AdapterView.INVALID_POSITION (-1) when nothing is selected.
        if (view instanceof AdapterView) {
            what += " of " + ((AdapterView<?>) view).getCount() + " items, item "
                    + ((AdapterView<?>) view).getSelectedItemPosition() + " picked";
        }
        System.out.println(indent + what);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of nesting adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
