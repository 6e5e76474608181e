/*
 * Builds its whole screen in code: onCreate reads the "comply" string from the "anaheim"
 * preferences, with an empty string when it is absent, puts it in one 20sp TextView and centres
 * that in a RelativeLayout set as the content view.
 */
package com.prisanex.indianflagewallpaper.wallpaperhd;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Result screen opened after applying or saving a wallpaper. It shows the "comply" text centred.
 */
public class wardrobe extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);
        TextView view = new TextView(this);
        view.setText(getSharedPreferences("anaheim",MODE_PRIVATE).getString("comply",""));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        viewParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        // Host.text in the tests reads the text as the first child of the layout, so the TextView
        // must stay the layout's first child.
        layout.addView(view,viewParams);
        setContentView(layout);
    }
}
