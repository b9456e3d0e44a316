/*
 * Checks through Robolectric that the apps screen lists only packages with a launcher entry,
 * sorted by label ignoring case, with an icon on each row, and that back returns to home. Fake
 * packages go into the shadow package manager before the activity starts. The expected list also
 * holds an "App Lock" row that the test does not install.
 */
package com.personal.reliable.apps.applock.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.personal.reliable.apps.applock.pstr.screens.HomeFragment;
import com.threestar.securityapplock.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The installed apps with a launcher entry, by name ignoring case.
 */
public class AppListTest extends ScreenTest {

    /**
     * Registers a package with the given label. When launchable is true, it also adds a Main
     * activity with a MAIN plus LAUNCHER intent filter, which is the pair a launcher query
     * matches.
     */
    private void install(String packageName, String label, boolean launchable) {
        ShadowPackageManager pm = shadowOf(AppLockApp.getContext().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel supplies the label directly, without a string resource.
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        if (launchable) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addActivityIfNotPresent(main);
            pm.addIntentFilterForActivity(main, filter);
        }
    }

    @Test
    public void listsLaunchableAppsByNameIgnoringCase() {
        install("com.example.zeta", "Zeta", true);
        install("com.example.alpha", "alpha", true);
        // This package is installed without a launcher filter, so it must not appear in the list.
        install("com.example.service", "Service", false);
        start();
        tap(R.id.btn_apps);

        assertEquals("Apps", ((TextView) view(R.id.title)).getText().toString());
        ListView list = (ListView) view(R.id.apps_list);
        // Sorted ignoring case: "alpha" comes before "App Lock" because the second letters, l
        // against p, decide, and both come before "Zeta".
        String[] expected = {"alpha", "App Lock", "Zeta"};
        assertEquals(expected.length, list.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            // Passing a null convertView forces a new row for each position, so no row is reused
            // between checks.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(expected[i], ((TextView) row.findViewById(R.id.app_name)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.app_icon)).getDrawable());
        }

        tap(R.id.img_back);
        assertTrue(screen() instanceof HomeFragment);
    }
}
