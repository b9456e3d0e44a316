/*
 * Base class for the screen tests. start runs MainActivity through its create, start and resume
 * steps, and the helpers tap by view id, run the main looper until idle, and read the fragment
 * shown in the container. Every helper reads activity, so start must come first; calling start
 * again replaces both fields with a new activity.
 */
package com.personal.reliable.apps.applock.pstr;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.threestar.securityapplock.R;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does and walks its screens by tapping.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    protected void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Idling after the click lets queued fragment commits finish before the next check.
     */
    protected void tap(int id) {
        view(id).performClick();
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Fragment screen() {
        // The current screen is whichever fragment sits in MainActivity's container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected View view(int id) {
        return activity.findViewById(id);
    }
}
