/*
 * Feeds the language spinner from two parallel arrays, pairing each flag drawable with the name at
 * the same index. Rows come from custom_spinner_items, and a row the spinner hands back is reused.
 */
package com.garterix.myapplication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The language spinner's adapter. Row i shows flags[i] beside countryNames[i].
 */
public class CustomAdapter_flag extends BaseAdapter {
    private Context context;
    private int flags[];
    private String[] countryNames;

    public CustomAdapter_flag(Context applicationContext, int[] flags, String[] countryNames) {
        this.context = applicationContext;
        this.flags = flags;
        this.countryNames = countryNames;
    }

    @Override
    public int getCount() {
        // The count follows flags, so countryNames needs at least as many entries, or getItem and
        // getView go past its end.
        return flags.length;
    }

    @Override
    public Object getItem(int i) {
        return countryNames[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A row is inflated only when none is passed in for reuse; a reused row still gets
            // both its flag and its name reset below.
            view = LayoutInflater.from(context).inflate(R.layout.custom_spinner_items, viewGroup, false);
        }
        ImageView icon = view.findViewById(R.id.imageView);
        TextView name = view.findViewById(R.id.textView);
        icon.setImageResource(flags[i]);
        name.setText(countryNames[i]);
        return view;
    }
}
