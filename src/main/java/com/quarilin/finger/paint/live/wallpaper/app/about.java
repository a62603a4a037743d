package com.quarilin.finger.paint.live.wallpaper.app;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity that only shows the start_l layout.
 */
public class about extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_l);
        
    }
}
