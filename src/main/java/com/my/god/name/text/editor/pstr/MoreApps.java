/*
 * Shows the entries of StartApps.data in a grid through MoreAppAdapter and turns a tap into a
 * store link. The tapped entry's getTxt is used as a package name and opened first as a market:
 * link; only when no activity can handle that link is the same package opened as a Play web page.
 */
package com.my.god.name.text.editor.pstr;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * More apps: a grid of StartApps.data; a tap opens that app's store page.
 */
public class MoreApps extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        GridView grid = (GridView) findViewById(R.id.moreAppsGrid);
        grid.setAdapter(new MoreAppAdapter(this, StartApps.data));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes StartApps.data itself, the list the adapter was given, so
                // the grid and this lookup must keep the same order.
                String packagename = StartApps.data.get(position).getTxt();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packagename)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));
                }
            }
        });
    }
}
