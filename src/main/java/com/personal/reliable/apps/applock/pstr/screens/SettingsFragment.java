/*
 * The settings screen inflates one button, and tapping it swaps the container's fragment for the
 * logo choice screen. It follows the same bind, listen and replace steps as the home screen, again
 * without adding a back stack entry.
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
 * Settings screen: opens the logo choices.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {


    /**
     * Widgets
     */
    private Button changeLogoButton;


    /**
     * Public no-argument constructor, which the fragment manager needs to rebuild this screen.
     */
    public SettingsFragment() {
    }

    /**
     * Setup all listeners for views in the view
     */
    private void setupListeners() {
        changeLogoButton.setOnClickListener(this);
    }

    /**
     * Bind Views from the id's
     */
    private void bindViews(View view) {
        changeLogoButton = view.findViewById(R.id.btn_change_logo);
    }

    /**
     * replace current fragment
     * @param fragment => fragment to replace
     */
    private void replaceFragment(Fragment fragment) {
        // Replaces the whole settings screen in MainActivity's container; the commit runs later on
        // the main thread.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.settings_fragment, container, false);

        // Binding must come first, because setupListeners reads the bound button.
        bindViews(rootView);
        setupListeners();

        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Any id other than the logo button is ignored.
        switch (view.getId()) {

            case R.id.btn_change_logo:
                replaceFragment(new ChangeLogoFragment());
                break;
        }
    }
}
