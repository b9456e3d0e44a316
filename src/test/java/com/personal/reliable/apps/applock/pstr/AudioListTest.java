/*
 * Drives the hidden audio screen through Robolectric. Three empty files are created in the hidden
 * folder before start, and the tests then check the grid contents, the reload on resume, selection
 * by long press and tap, and the move of selected files to the public Music folder. Cells are
 * reached by forcing a measure and layout of the grid. The unhide task runs on a paused executor,
 * so each test chooses when it finishes.
 */
package com.personal.reliable.apps.applock.pstr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.threestar.securityapplock.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The hidden audio grid, selection and unhide.
 */
public class AudioListTest extends ScreenTest {

    private RecyclerView grid;

    /**
     * Runs before each test; createNewFile returning true confirms that the file did not exist
     * yet.
     */
    @Before
    public void openAudio() throws Exception {
        for (String name : new String[] {"a.mp3", "b.mp3", "c.mp3"}) {
            assertTrue(new File(AppLockApp.audioFolderPath, name).createNewFile());
        }
        start();
        tap(R.id.btn_audio);
        grid = (RecyclerView) view(R.id.audios_recycler);
    }

    private View cell(int position) {
        // Runs pending main-thread work, such as adapter notifications, before the layout.
        idle();
        // A RecyclerView creates its cell views only during layout, so the grid gets a fixed 480
        // by 800 size first. findViewHolderForAdapterPosition returns null for any position that
        // was not laid out.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(((TextView) cell(i)).getText().toString());
        }
        // Sorted because the grid order follows the order the files are read in, and the tests do
        // not rely on that order.
        Collections.sort(names);
        return names;
    }

    /** Taps Unhide and runs the task to its end. */
    private void unhide() {
        // AsyncTask work is queued on this executor instead of running straight away. runAll then
        // runs it on the test thread, and idle delivers the result to the main thread.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        view(R.id.audio_unhide_button).performClick();
        background.runAll();
        idle();
    }

    private boolean looksSelected(int position) {
        // Selection is judged by the cell's background colour, compared with the colour
        // AudioAdapter binds for selected items.
        return ((ColorDrawable) cell(position).getBackground()).getColor()
                == ContextCompat.getColor(activity, R.color.audio_item_selected);
    }

    @Test
    public void showsHiddenFilesAndReadsThemAgainOnResume() throws Exception {
        assertEquals(3, grid.getAdapter().getItemCount());
        assertArrayEquals(new String[] {"a.mp3", "b.mp3", "c.mp3"}, names().toArray());

        assertTrue(new File(AppLockApp.audioFolderPath, "d.mp3").createNewFile());
        // Pausing and resuming the activity must read the folder again, so the new fourth file
        // appears.
        controller.pause().resume();
        assertEquals(4, grid.getAdapter().getItemCount());
    }

    @Test
    public void selectsByLongPressThenTapsAndUnhides() {
        View unhide = view(R.id.audio_unhide_button);
        assertEquals(View.GONE, unhide.getVisibility());

        // A plain tap while nothing is selected does not start a selection.
        cell(0).performClick();
        assertFalse(looksSelected(0));
        assertEquals(View.GONE, unhide.getVisibility());

        // A long press starts a selection and shows the Unhide button; after that, taps toggle
        // cells.
        cell(0).performLongClick();
        assertTrue(looksSelected(0));
        assertEquals(View.VISIBLE, unhide.getVisibility());
        cell(1).performClick();
        assertTrue(looksSelected(1));
        cell(0).performClick();
        assertFalse(looksSelected(0));
        assertEquals(View.VISIBLE, unhide.getVisibility());
        // Deselecting the last selected cell hides the button again.
        cell(1).performClick();
        assertEquals(View.GONE, unhide.getVisibility());

        cell(1).performLongClick();
        // Read after the long press, so the name is that of the selected cell.
        String chosen = ((TextView) cell(1)).getText().toString();
        unhide();

        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        assertTrue(new File(music, chosen).exists());
        assertFalse(new File(AppLockApp.audioFolderPath, chosen).exists());
        assertEquals(View.GONE, unhide.getVisibility());
        // Three files minus the one moved out leaves two.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertFalse(names().contains(chosen));
    }

    @Test
    public void unhidesOnlyWhatIsSelectedAfterAResume() {
        cell(0).performLongClick();
        String dropped = ((TextView) cell(0)).getText().toString();
        // The resume reloads the list and must drop the earlier selection. Only cell 1 is then
        // unhidden, and the first file stays in the hidden folder.
        controller.pause().resume();
        cell(1).performLongClick();
        unhide();

        assertTrue(new File(AppLockApp.audioFolderPath, dropped).exists());
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
