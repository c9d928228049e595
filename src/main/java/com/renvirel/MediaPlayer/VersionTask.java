package com.renvirel.MediaPlayer;

import android.os.AsyncTask;

import com.renvirel.MediaPortal.UpdateChecker;

import java.io.IOException;

/**
 * Gives the version to compare the app's with when the update file names no required one: the
 * current version that the same file names, or "0.0.0" (no update) when it cannot be had.
 */
public class VersionTask extends AsyncTask<Void, Void, String> {

    @Override
    protected String doInBackground(Void... params) {
        try {
            String[] versions = UpdateChecker.checkForUpdate();
            if (versions != null)
                return versions[1];
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "0.0.0";
    }
}
