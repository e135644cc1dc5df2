package com.privaza.wifihackerprank.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaza.wifihackerprank.R;

import java.util.List;

/**
 * List adapter that shows each title with a signal icon picked from the level at the same index in
 * sigLevel, so both lists must be at least as long as titles.
 */
class CustomAdapter extends ArrayAdapter<String> {
    Context context;
    List<String> titles;
    int[] images;
    List<bean> sigLevel;
    public CustomAdapter (Context c, List<String> titles, int[] images, List<bean> sigLevel) {
        super(c, R.layout.single_row, R.id.nameOfWifi, titles);
        this.context = c;
        this.titles = titles;
        this.images = images;
        this.sigLevel=sigLevel;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = layoutInflater.inflate(R.layout.single_row, parent, false);
        ImageView icon = row.findViewById(R.id.imageView1);
        TextView titleSSD = row.findViewById(R.id.nameOfWifi);
        titleSSD.setText(titles.get(position));
        // Buckets run from 0..-20 (images[5]) down to -91..-100 (images[0]), so images needs at
        // least six entries. A level above 0 or below -100 matches no bucket and leaves the
        // layout's own image.
        int level = sigLevel.get(position).getLevel();

        if(level <=0 && level>=-20) {
            icon.setImageResource(this.images[5]);
        }else if(level <=-21 && level >= -40 ) {
            icon.setImageResource(this.images[4]);
        }else if(level <=-41 && level >= -60 ) {
            icon.setImageResource(this.images[3]);
        }else if(level <=-61 && level >= -75 ) {
            icon.setImageResource(this.images[2]);
        }else if(level <=-76 && level >= -90 ) {
            icon.setImageResource(this.images[1]);
        }else if(level <=-91 && level >= -100 ) {
            icon.setImageResource(this.images[0]);
        }
        return row;
    }
}
