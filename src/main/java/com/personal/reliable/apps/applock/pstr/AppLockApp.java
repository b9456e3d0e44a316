package com.personal.reliable.apps.applock.pstr;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The application: hands its context to the screens and makes the hidden audio folder.
 */
public class AppLockApp extends Application {


    private static Context context;
    /**
     * Hidden audio folder on external storage; its name starts with a dot so that media scanners
     * skip it.
     */
    public static String audioFolderPath;


    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        File audioFolder = new File(Environment.getExternalStorageDirectory(), ".AppLockAudio");
        audioFolder.mkdirs();
        audioFolderPath = audioFolder.getAbsolutePath();
    }

    public static Context getContext() {
        return context;
    }
}
