/*
 * Feeds the apps list from a list of AppInfo handed in by the caller, using each position as its
 * row id. A row is inflated once and then reused, with only its icon and name bound again.
 */
package com.personal.reliable.apps.applock.pstr.applist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.threestar.securityapplock.R;

import java.util.ArrayList;

/**
 * Rows of the apps list: each shows the app's icon and name.
 */
public class AppListAdapter extends BaseAdapter {


    private ArrayList<AppInfo> apps;


    /**
     * Keeps the caller's list itself, so the rows show whatever that list holds. It must not be
     * null, since getCount reads its size.
     */
    public AppListAdapter(ArrayList<AppInfo> apps) {
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public AppInfo getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to recycle; otherwise the old row's views are
        // overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_item, parent, false);
        }
        AppInfo app = getItem(position);
        ((ImageView) convertView.findViewById(R.id.app_icon)).setImageDrawable(app.getIcon());
        ((TextView) convertView.findViewById(R.id.app_name)).setText(app.getAppName());
        return convertView;
    }
}
