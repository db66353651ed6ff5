package com.my.god.name.text.editor.pstr;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the capture that Splash's btngo has just made.
 */
public class ChooseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose);
        ((ImageView) findViewById(R.id.chosenImage)).setImageBitmap(Splash.tbmp);
    }
}
