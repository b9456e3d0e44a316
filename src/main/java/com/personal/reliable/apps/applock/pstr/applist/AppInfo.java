package com.personal.reliable.apps.applock.pstr.applist;

import android.graphics.drawable.Drawable;

/**
 * An installed app as the apps list shows it; ordered by app name, ignoring case.
 */
public class AppInfo implements Comparable<AppInfo> {


    private String packageName;
    private String appName;
    private Drawable icon;


    public AppInfo(String packageName, String appName, Drawable icon) {
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    @Override
    public int compareTo(AppInfo other) {
        return appName.compareToIgnoreCase(other.appName);
    }
}
