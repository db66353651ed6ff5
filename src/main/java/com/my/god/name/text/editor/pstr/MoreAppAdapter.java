/*
 * Feeds a grid of image thumbnails. Each cell is inflated from row_grid once and reused through a
 * ViewHolder kept in the view's tag. getCount takes its size from the list given to the
 * constructor, while getView reads each image id from StartApps.data at the same position.
 */
package com.my.god.name.text.editor.pstr;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.Collections;
import java.util.List;

@SuppressLint("InflateParams")
public class MoreAppAdapter extends BaseAdapter {
    List<Data> data = Collections.emptyList();
    private Context mContext;


    public MoreAppAdapter(Context c, List<Data> data) {
        mContext = c;
        this.data = data;
    }

    @Override
    public int getCount() {
        return  data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View v = convertView;
        // A view is inflated only when there is none to recycle. A recycled view brings its holder
        // from the tag and keeps the animation already running on it.
        if (v == null) {
            LayoutInflater li = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = li.inflate(R.layout.row_grid, null);

            holder = new ViewHolder();
            holder.moreAppThumbnail = (ImageView) v.findViewById(R.id.more_app_thumbnail);

            // blink when ready

            Animation anim1 = new AlphaAnimation(0.3f, 1.0f);
            // Alpha runs from 0.3 to 1 over 2000 ms and then reverses, repeating forever, so one
            // full pulse takes about 4 s.
            anim1.setDuration(2000);
            anim1.setInterpolator(new LinearInterpolator());
            anim1.setRepeatCount(Animation.INFINITE);
            anim1.setRepeatMode(Animation.REVERSE);
            holder.moreAppThumbnail.startAnimation(anim1);

        } else {
            holder = (ViewHolder) v.getTag();
        }
        // The image id comes from the static StartApps.data, so that list needs an entry at every
        // position up to getCount.
        holder.moreAppThumbnail.setImageResource(StartApps.data.get(position).imageId);

        v.setTag(holder);
        return v;
    }

    static  class ViewHolder
    {
        ImageView moreAppThumbnail;
    }

}
