/*
 * Supplies the font-preview cells for the gallery in Splash. The constructor loads the FontFamily
 * string array of asset paths into the static fontStyle array. Splash also reads fontStyle by
 * index to apply the chosen font to its text. getView builds a new TextView on every call instead
 * of reusing convertView, and shows "Aa" in the font at that position.
 */
package com.my.god.name.text.editor.pstr;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public final class FontStyleGalleryAdapter extends BaseAdapter {
    Context context;
    public static String[] fontStyle;
    // Constructor
    public FontStyleGalleryAdapter(Context c) {
        context = c;
        // fontStyle is static and is overwritten each time an adapter is built. Splash reads
        // fontStyle[0] for its default font, so an adapter must exist before that read.
        fontStyle =c.getResources().getStringArray(R.array.FontFamily);
    }

    @Override
    public final int getCount() {

        return fontStyle.length;
    }
    @Override
    public final Object getItem(int position) {
        return null;
    }
    @Override
    public final long getItemId(int position) {
        return 0;
    }

    public TextView text;
    public Typeface typeface;


    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {

        text = new TextView(context);


        // Each entry is an asset path, and the font is loaded from assets again on every getView
        // call.
        typeface = Typeface.createFromAsset(context.getAssets(), fontStyle[position]);
        text.setTypeface(typeface);
        text.setText("Aa");
        text.setPadding(6, 6, 6, 6);
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // setWidth and setHeight take pixels, so the integer resources are used as pixel sizes.
        text.setWidth(context.getResources().getInteger(R.integer.text_gallery_width));
        text.setHeight(context.getResources().getInteger(R.integer.text_gallery_height));


        return text;

    }

}
