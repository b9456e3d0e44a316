/*
 * Hosts the screen fragments and puts the home screen into R.id.container on a fresh start. Later
 * screens are swapped into that same container by the fragments themselves.
 */
package com.personal.reliable.apps.applock.pstr;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.personal.reliable.apps.applock.pstr.screens.HomeFragment;
import com.threestar.securityapplock.R;

/**
 * Hosts the screens in R.id.container and opens on the home screen.
 */
public class MainActivity extends FragmentActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        // Only on a fresh start: after a recreation the fragment manager restores the shown screen
        // itself, and replacing it here would send the user back to home.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
        }
    }
}
