/*
 * Static helpers that switch a view between visible and gone; hide uses GONE, so a hidden view
 * takes no layout space.
 */
package com.personal.reliable.apps.applock.pstr.utils;

import android.view.View;

/**
 * Shows and hides views.
 */
public class VisibilityUtils {


    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
