/*
 * Checks that picking a logo on the change logo screen enables one launcher alias of MainActivity
 * and disables the other five. It also checks that the chosen alias becomes the launch entry, that
 * a toast is shown, and that back returns to settings. Aliases are numbered 0 to 5, and alias 0 is
 * the launch entry at start.
 */
package com.personal.reliable.apps.applock.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.personal.reliable.apps.applock.pstr.screens.SettingsFragment;
import com.threestar.securityapplock.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Each logo choice leaves exactly its launcher alias enabled.
 */
public class ChangeLogoTest extends ScreenTest {

    private static final String PACKAGE = "com.threestar.securityapplock";
    private static final String ALIAS = "com.personal.reliable.apps.applock.pstr.MainActivity-";

    /**
     * Checks all six aliases, 0 to 5, and that the launch intent now resolves to the chosen one.
     */
    private void assertOnlyEnabled(int chosen) {
        PackageManager pm = activity.getPackageManager();
        for (int n = 0; n < 6; n++) {
            assertEquals(ALIAS + n, n == chosen ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    pm.getComponentEnabledSetting(new ComponentName(PACKAGE, ALIAS + n)));
        }
        assertEquals(ALIAS + chosen, pm.getLaunchIntentForPackage(PACKAGE).getComponent().getClassName());
    }

    @Test
    public void choiceSwitchesTheLauncherEntry() {
        start();
        assertEquals(ALIAS + 0, activity.getPackageManager().getLaunchIntentForPackage(PACKAGE)
                .getComponent().getClassName());
        tap(R.id.btn_settings);
        tap(R.id.btn_change_logo);
        assertEquals("Change logo", ((TextView) view(R.id.title)).getText().toString());

        // The third option, ll3, maps to alias 2, since the options count from 1 and the aliases
        // from 0.
        tap(R.id.ll3);
        assertOnlyEnabled(2);
        assertEquals("Logo changed Successfully..", ShadowToast.getTextOfLatestToast());

        // Choosing the first option again must also disable alias 2, not just enable alias 0.
        tap(R.id.ll1);
        assertOnlyEnabled(0);

        tap(R.id.img_back);
        assertTrue(screen() instanceof SettingsFragment);
    }
}
