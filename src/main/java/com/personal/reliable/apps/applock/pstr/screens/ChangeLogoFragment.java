/*
 * Lets the user pick one of six logo layouts. For the layout tapped, it turns on one named
 * MainActivity component of the app's package through PackageManager, turns off the other five and
 * then shows a toast. onCreateView binds the title, back button and six layouts, wires every click
 * through setupLogoClicks and sets the title text. Nothing is read back or kept in the fragment,
 * so the chosen logo lives only in the system's component state. logoLayoutN maps to
 * MainActivity-(N-1); for example, the third layout enables MainActivity-2, and the back button
 * swaps this screen for SettingsFragment.
 */
package com.personal.reliable.apps.applock.pstr.screens;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.personal.reliable.apps.applock.pstr.AppLockApp;
import com.threestar.securityapplock.R;

/**
 * Implements OnClickListener only for the back button; the six logo layouts get their own
 * anonymous listeners, so their ids never reach onClick.
 */
public class ChangeLogoFragment extends Fragment implements View.OnClickListener {


    /**
     * Widgets
     */
    private TextView titleView;
    private ImageView backButton;
    /**
     * Layouts 1 to 6 bind to R.id.ll1 to ll6 in order and select MainActivity-0 to MainActivity-5,
     * so each layout index is one higher than its component index.
     */
    LinearLayout logoLayout1, logoLayout2, logoLayout3, logoLayout4, logoLayout5, logoLayout6;


    /**
     * Empty public constructor, because the framework recreates fragments by reflection with no
     * arguments.
     */
    public ChangeLogoFragment() {
    }

    /**
     * Bind Views from the id's
     */
    private void bindViews(View view) {
        // Every field that setupLogoClicks and the title line use is assigned here, so this must
        // run first; an id missing from change_logo_fragment leaves its field null, and the later
        // setOnClickListener call then throws.
        titleView = view.findViewById(R.id.title);
        backButton = view.findViewById(R.id.img_back);
        logoLayout1 = view.findViewById(R.id.ll1);
        logoLayout2 = view.findViewById(R.id.ll2);
        logoLayout3 = view.findViewById(R.id.ll3);
        logoLayout4 = view.findViewById(R.id.ll4);
        logoLayout5 = view.findViewById(R.id.ll5);
        // The layout must provide six choices, one for each block in setupLogoClicks.
        logoLayout6 = view.findViewById(R.id.ll6);
    }

    /**
     * replace current fragment
     * @param fragment => fragment to replace
     */
    private void replaceFragment(Fragment fragment) {
        // Uses getActivity(), so it must only run while the fragment is attached; commit()
        // schedules the swap rather than running it at once.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }


    /**
     * Runs each time the view is created, so the listeners are attached again to the fresh views
     * every time this screen is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        View rootView = inflater.inflate(R.layout.change_logo_fragment, container, false);

        bindViews(rootView);
        // Also wires the back button, so no separate listener setup step is needed here.
        setupLogoClicks();

        // getResources() needs the fragment attached, which holds during onCreateView.
        titleView.setText(getResources().getString(R.string.change_logo_fragment_title));

        return rootView;
    }

    /**
     * Only R.id.img_back reaches this method; any other id falls through the switch with no
     * effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_back:
                // Replaces this screen instead of popping, since replaceFragment never adds the
                // transaction to a back stack.
                replaceFragment(new SettingsFragment());
                break;
        }
    }

    /**
     * Setup the back button and the logo choices; each choice enables its launcher alias and disables the others
     */
    private void setupLogoClicks() {
        backButton.setOnClickListener(this);

        // First choice: enables MainActivity-0 and disables MainActivity-1 to -5. The enable call
        // comes first in every block, so between calls at least one of the six components stays
        // enabled and they are never all off at once.
        logoLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // COMPONENT_ENABLED_STATE_ENABLED sets the state explicitly, overriding what the
                // manifest declares for the component; DONT_KILL_APP asks the system not to stop
                // the app's process for the change, so this screen keeps running.
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-0"),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
                // The two strings must equal the package and class name of a declared component
                // for the call to act on it.
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-1"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-2"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-3"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-4"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                // This call closes the first block; across the block, indices 0 to 5 are each set
                // exactly once.
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-5"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

                // The toast follows the six calls unconditionally; no result is read back, and the
                // fragment stays on screen.
                Toast.makeText(AppLockApp.getContext(), "Logo changed Successfully..", Toast.LENGTH_SHORT).show();
            }
        });

        // Second choice: the same pattern shifted by one, enabling MainActivity-1 and disabling 0,
        // 2, 3, 4 and 5.
        logoLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-1"),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
                // The disable order differs from block to block, here starting with 0, but each
                // block disables the same five others, so the end state depends only on which
                // component was enabled.
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-0"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-2"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-3"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-4"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-5"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

                // Tapping this layout twice writes the same six states again, leaving the outcome
                // unchanged apart from a second toast.
                Toast.makeText(AppLockApp.getContext(), "Logo changed Successfully..", Toast.LENGTH_SHORT).show();
            }
        });

        // Third choice: tapping ll3 enables MainActivity-2, then disables 1, 0, 3, 4 and 5 in that
        // order.
        logoLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because enabling comes before disabling, if the previous choice was
                // MainActivity-4, both -2 and -4 are enabled after this call until the later call
                // that disables -4 runs.
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-2"),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-1"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-0"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-3"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-4"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-5"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

                // As in every block, the message is a hard-coded literal rather than a string
                // resource.
                Toast.makeText(AppLockApp.getContext(), "Logo changed Successfully..", Toast.LENGTH_SHORT).show();
            }
        });

        // Fourth choice: enables MainActivity-3, then disables 1, 2, 0, 4 and 5.
        logoLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package manager is fetched from AppLockApp's context for every call, not
                // from this fragment's activity, so these listeners do not depend on
                // getActivity().
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-3"),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-1"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-2"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-0"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-4"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-5"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

                Toast.makeText(AppLockApp.getContext(), "Logo changed Successfully..", Toast.LENGTH_SHORT).show();
            }
        });

        // Fifth choice: enables MainActivity-4, then disables 1, 2, 3, 0 and 5.
        logoLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Component names are the activity class name followed by a dash and an index; a
                // seventh choice would need a new name here and one more disable call in each of
                // the six existing blocks.
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-4"),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-1"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-2"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-3"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-0"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-5"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

                // Built with the application context, so the toast does not depend on this
                // fragment still being attached.
                Toast.makeText(AppLockApp.getContext(), "Logo changed Successfully..", Toast.LENGTH_SHORT).show();
            }
        });

        // Sixth choice: enables MainActivity-5, then disables 1, 2, 3, 4 and 0, so MainActivity-0
        // is the last component set.
        logoLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like every block, whichever layout was picked before, afterwards exactly one of
                // MainActivity-0 to -5 is enabled, provided all six calls complete.
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-5"),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-1"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-2"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-3"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-4"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                // A call that throws stops the rest of this block from running, so the components
                // after it keep their previous state.
                AppLockApp.getContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.threestar.securityapplock",
                                "com.personal.reliable.apps.applock.pstr.MainActivity-0"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

                // Toast.LENGTH_SHORT keeps the confirmation brief; nothing else on screen is
                // updated.
                Toast.makeText(AppLockApp.getContext(), "Logo changed Successfully..", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
