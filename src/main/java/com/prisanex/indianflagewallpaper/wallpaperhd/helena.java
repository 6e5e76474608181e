/*
 * Full-screen countdown screen that greens starts for a result before displaying an interstitial.
 * It shows the "superpages" text in white, centred, and after "meadow" milliseconds it finishes
 * with RESULT_OK, which handleResult in greens turns into showNow.
 */
package com.prisanex.indianflagewallpaper.wallpaperhd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class helena extends Activity {

    long durationMs;
    String message;
    String resultKey;
    SharedPreferences prefs;
    Bundle extras;
    CountDownTimer timer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        extras = intent.getExtras();
        if(extras == null) {
            durationMs = 0;
            message = "";
        } else {
            // getLong returns 0 when "meadow" is missing, so no timer starts and the screen stays
            // until the user leaves it.
            durationMs = extras.getLong("meadow");
            message = extras.getString("superpages");
        }
        prefs = getSharedPreferences("anaheim",MODE_PRIVATE);
        // Read from "arctic" and used only as the extra name in the result Intent.
        resultKey = prefs.getString("arctic","");
        prefs.edit().putString("allowing",prefs.getString("gamespot","")).apply();
        // requestWindowFeature has to run before setContentView, which comes further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout layout = new RelativeLayout(this);
        TextView view = new TextView(this);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(containerParams);
        view.setText(message);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        view.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        viewParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        layout.addView(view,viewParams);
        setContentView(layout);
        // With 0 or a negative wait the screen never finishes by itself. Leaving it returns
        // RESULT_CANCELED, so no ad is shown.
        if(durationMs > 0) {
            // Finish with RESULT_OK after the wait so the caller shows the ad
            timer = new CountDownTimer(durationMs, durationMs) {
                public void onTick(long millisUntilFinished) {}

                public void onFinish() {
                    Intent intent = new Intent();
                    intent.putExtra(resultKey, "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from calling setResult and finish on an activity
        // that is already destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
