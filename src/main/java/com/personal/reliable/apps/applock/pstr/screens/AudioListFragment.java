package com.personal.reliable.apps.applock.pstr.screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.personal.reliable.apps.applock.pstr.AppLockApp;
import com.personal.reliable.apps.applock.pstr.audio.AudioAdapter;
import com.personal.reliable.apps.applock.pstr.audio.AudioItem;
import com.personal.reliable.apps.applock.pstr.utils.UnhideTask;
import com.personal.reliable.apps.applock.pstr.utils.VisibilityUtils;
import com.threestar.securityapplock.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the files in the hidden audio folder. A long press starts selection, and all selected
 * files can be unhidden together.
 */
public class AudioListFragment extends Fragment implements View.OnClickListener, AudioAdapter.ViewHolder.AudioItemListener {


    /**
     * Widgets
     */
    RecyclerView audiosRecycler;
    AudioAdapter adapter;


    /**
     * Local
     */
    private CardView unhideButton;
    /**
     * Paths of the selected items, kept in step with the adapter's selection by toggleSelection
     * and handed to UnhideTask as an array.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();


    public AudioListFragment() {
    }

    /**
     * Setup all listeners for views in the view
     */
    private void setupListeners() {
        unhideButton.setOnClickListener(this);
    }

    /**
     * Bind Views from the id's
     */
    private void bindViews(View view) {
        audiosRecycler = view.findViewById(R.id.audios_recycler);
        unhideButton = view.findViewById(R.id.audio_unhide_button);
    }

    /**
     * toggle selection of the recycler item
     * @param position => position of the item clicked
     */
    private void toggleSelection(int position) {
        // Toggle first so that isSelected reports the new state, and the path list is then updated
        // to match it.
        adapter.toggle(position);
        if (adapter.isSelected(position)) {
            selectedPaths.add(adapter.getItems().get(position).getPath());
        } else {
            selectedPaths.remove(adapter.getItems().get(position).getPath());
        }
        // The button hides as soon as nothing is selected. The visibility check keeps an already
        // visible button from being shown again.
        if (adapter.getSelectedCount() == 0) {
            VisibilityUtils.hide(unhideButton);
        } else if (unhideButton.getVisibility() != View.VISIBLE) {
            VisibilityUtils.show(unhideButton);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.audios_fragment, container, false);

        bindViews(view);
        setupListeners();

        // The grid is not filled here. The adapter stays null until setupRecycler runs from onResume().
        return view;
    }


    public void setupRecycler() {
        /**
         * Setup recycler view
         */
        audiosRecycler.setHasFixedSize(true);
        audiosRecycler.setLayoutManager(new GridLayoutManager(AppLockApp.getContext(), getResources().getInteger(R.integer.grid_column_count)));
        // Every call reads the folder again and replaces the adapter, so the previous selection
        // is dropped, along with its paths.
        selectedPaths.clear();
        adapter = new AudioAdapter(loadAudioFiles(),
                this
        );
        audiosRecycler.setAdapter(adapter);


    }

    @Override
    public void onItemClick(int pos) {
        // A plain tap only toggles once at least one item is selected; otherwise it does nothing.
        if (adapter.getSelectedCount() > 0) {
            toggleSelection(pos);
        }
    }

    @Override
    public boolean onItemLongClick(int pos) {
        toggleSelection(pos);
        // Returning true consumes the long press.
        return true;
    }

    /**
     * Load Audio files as Model
     */
    private ArrayList<AudioItem> loadAudioFiles() {

        /**
         * list all files in the hidden folder
         */
        File f = new File(AppLockApp.audioFolderPath);
        File[] files = f.listFiles();
        ArrayList<AudioItem> filesInFolder = new ArrayList<>();

        /**
         * store in the model
         */
        for (int i = 0; i < files.length; i++) {
            AudioItem audioFile = new AudioItem();
            audioFile.setPath(files[i].getAbsolutePath());
            filesInFolder.add(audioFile);
        }

        return filesInFolder;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.audio_unhide_button:

                // When the task finishes, the button is hidden and the grid is rebuilt from disk
                // so that unhidden files drop out.
                new UnhideTask(new UnhideTask.UnhideCallback() {
                    @Override
                    public void onComplete(String path) {
                        // once the files are unhidden hide the button again
                        unhideButton.setVisibility(View.GONE);
                        // call setup recycler
                        setupRecycler();

                    }
                }).execute(selectedPaths.toArray(new String[selectedPaths.size()]));

                break;

            default:
                break;
        }
    }

    /**
     * reload the data
     */
    @Override
    public void onResume() {
        // The superclass call runs first, then the grid is rebuilt from the folder.
        super.onResume();
        setupRecycler();
    }
}
