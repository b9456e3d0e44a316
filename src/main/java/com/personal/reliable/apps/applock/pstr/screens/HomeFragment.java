/*
 * The home screen inflates three buttons and sends each tap to one handler, which swaps the
 * container's fragment for the apps list, the hidden audio or the settings screen. Views are found
 * and listeners set on every onCreateView, because a new view is inflated each time. The swap is a
 * plain replace, and no back stack entry is added here.
 */
package com.personal.reliable.apps.applock.pstr.screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.threestar.securityapplock.R;

/**
 * Home screen: opens the apps list, the hidden audio and the settings.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {


    /**
     * Widgets
     */
    private Button appsButton;
    private Button audioButton;
    private Button settingsButton;


    /**
     * Empty public constructor, which the fragment manager needs in order to recreate this screen.
     */
    public HomeFragment() {
    }

    /**
     * Setup all listeners for views in the view
     */
    private void setupListeners() {
        appsButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
    }

    /**
     * Bind Views from the id's
     */
    private void bindViews(View view) {
        appsButton = view.findViewById(R.id.btn_apps);
        audioButton = view.findViewById(R.id.btn_audio);
        settingsButton = view.findViewById(R.id.btn_settings);
    }

    /**
     * replace current fragment
     * @param fragment => fragment to replace
     */
    private void replaceFragment(Fragment fragment) {
        // Uses the activity's fragment manager and the container MainActivity fills, so the new
        // screen takes home's place. The commit is queued and runs later on the main thread, not
        // at once.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.home_fragment, container, false);

        // Views must be bound before setupListeners runs, or it would call methods on null
        // buttons.
        bindViews(rootView);
        setupListeners();

        return rootView;
    }

    @Override
    public void onClick(View view) {
        // One handler serves all three buttons, told apart by view id; any other id does nothing.
        switch (view.getId()) {

            case R.id.btn_apps:
                replaceFragment(new AppListFragment());
                break;

            case R.id.btn_audio:
                replaceFragment(new AudioListFragment());
                break;

            case R.id.btn_settings:
                replaceFragment(new SettingsFragment());
                break;
        }
    }
}
