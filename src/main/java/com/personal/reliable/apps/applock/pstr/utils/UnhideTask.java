package com.personal.reliable.apps.applock.pstr.utils;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;

/**
 * Moves the given files out of the hidden folder into the public Music folder, then hands that
 * folder's path to the callback on the main thread.
 */
public class UnhideTask extends AsyncTask<String, Void, String> {


    private UnhideCallback callback;


    public UnhideTask(UnhideCallback callback) {
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... paths) {
        File musicFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        musicFolder.mkdirs();

        for (String path : paths) {
            File file = new File(path);
            file.renameTo(new File(musicFolder, file.getName()));
        }
        return musicFolder.getAbsolutePath();
    }

    @Override
    protected void onPostExecute(String path) {
        callback.onComplete(path);
    }

    public interface UnhideCallback {
        void onComplete(String path);
    }
}
