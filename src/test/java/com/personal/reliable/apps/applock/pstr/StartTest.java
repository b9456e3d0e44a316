/*
 * Checks that MainActivity opens on the home screen and that each home button, and then the
 * settings screen's logo button, opens its screen. A new activity is started before each home
 * button, because tapping a button replaces the home screen.
 */
package com.personal.reliable.apps.applock.pstr;

import static org.junit.Assert.assertTrue;

import com.personal.reliable.apps.applock.pstr.screens.AppListFragment;
import com.personal.reliable.apps.applock.pstr.screens.AudioListFragment;
import com.personal.reliable.apps.applock.pstr.screens.ChangeLogoFragment;
import com.personal.reliable.apps.applock.pstr.screens.HomeFragment;
import com.personal.reliable.apps.applock.pstr.screens.SettingsFragment;
import com.threestar.securityapplock.R;

import org.junit.Test;

/**
 * The app's start: MainActivity opens on the home screen, whose buttons reach every screen.
 */
public class StartTest extends ScreenTest {

    @Test
    public void homeButtonsOpenEveryScreen() {
        start();
        assertTrue(screen() instanceof HomeFragment);

        tap(R.id.btn_apps);
        assertTrue(screen() instanceof AppListFragment);

        // A new start brings back the home screen, since the apps screen replaced it.
        start();
        tap(R.id.btn_audio);
        assertTrue(screen() instanceof AudioListFragment);

        start();
        tap(R.id.btn_settings);
        assertTrue(screen() instanceof SettingsFragment);
        tap(R.id.btn_change_logo);
        assertTrue(screen() instanceof ChangeLogoFragment);
    }
}
