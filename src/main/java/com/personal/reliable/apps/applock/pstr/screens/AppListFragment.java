/*
 * Shows every installed package that the system can launch as a sorted list, with a back button
 * that returns to HomeFragment. onCreateView binds the views, wires the back button and fills apps
 * through loadApps. Only then does it hand that list to a new AppListAdapter, since apps is null
 * until loadApps runs. Labels and icons are loaded on the calling thread during onCreateView, so
 * opening the screen takes longer as more packages are installed.
 */
package com.personal.reliable.apps.applock.pstr.screens;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.personal.reliable.apps.applock.pstr.AppLockApp;
import com.personal.reliable.apps.applock.pstr.applist.AppInfo;
import com.personal.reliable.apps.applock.pstr.applist.AppListAdapter;
import com.threestar.securityapplock.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppListFragment extends Fragment implements View.OnClickListener {


    /**
     * Widgets
     */
    private TextView titleView;
    private ListView appsList;
    private ImageView backButton;
    private AppListAdapter adapter;
    /**
     * Null until loadApps runs; each call assigns a new list rather than clearing the old one, so
     * an adapter built earlier keeps the list it was given.
     */
    private ArrayList<AppInfo> apps = null;


    public AppListFragment() {
    }

    /**
     * Setup all listeners for views in the view
     */
    private void setupListeners() {
        backButton.setOnClickListener(this);
    }

    /**
     * Bind Views from the id's
     */
    private void bindViews(View view) {
        titleView = view.findViewById(R.id.title);
        appsList = view.findViewById(R.id.apps_list);
        backButton = view.findViewById(R.id.img_back);
    }

    /**
     * replace current fragment
     * @param fragment => fragment to replace
     */
    private void replaceFragment(Fragment fragment) {
        // Needs the fragment attached, because getActivity() returns null otherwise; no back stack
        // entry is added, so Back does not return here.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.apps_fragment, container, false);

        bindViews(rootView);
        setupListeners();

        titleView.setText(getResources().getString(R.string.apps_fragment_title));

        loadApps();

        adapter = new AppListAdapter(apps);
        appsList.setAdapter(adapter);

        return rootView;
    }


    /**
     * Load Apps to display from the installed apps
     */
    public void loadApps() {


        /**
         * intialze the ArrayList
         */
        apps = new ArrayList<AppInfo>();

        /**
         * get installed packages
         */
        List<PackageInfo> packages = AppLockApp.getContext().getPackageManager().getInstalledPackages(0);


        /**
         * loop through installed packages
         */
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo p = packages.get(i);

            // Only packages with a launch intent pass, which drops packages without a launchable
            // activity; for example, 120 installed packages might yield 45 entries.
            if (AppLockApp.getContext().getPackageManager().getLaunchIntentForPackage(p.packageName) != null) {

                /**
                 * get the Name of the package and icon
                 */
                String appName = p.applicationInfo.loadLabel(AppLockApp.getContext().getPackageManager()).toString();
                String packageName = p.packageName;
                Drawable icon = p.applicationInfo.loadIcon(AppLockApp.getContext().getPackageManager());

                AppInfo appInfo = new AppInfo(packageName, appName, icon);

                apps.add(appInfo);
            }
        }

        // The order comes from AppInfo's own compareTo, because Collections.sort needs AppInfo to
        // be Comparable.
        Collections.sort(apps);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_back:
                // A new HomeFragment replaces this one, so this list is thrown away and rebuilt,
                // with a fresh package scan, on the next visit.
                replaceFragment(new HomeFragment());
                break;
        }
    }
}
