package com.renvirel.MediaPlayer;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the provider's server for the app's published version, the one to compare with when the
 * update file names no required version. Returns "0.0.0" (no update) when it cannot be had.
 */
public class VersionTask extends AsyncTask<Void, Void, String> {

    @Override
    protected String doInBackground(Void... params) {
        try {
            URL url = new URL(ServerConfig.getBaseUrl() + "trinityplayer2/androidtv_version.txt");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // An HTTP error status throws IOException here.
            BufferedReader inStr = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
            String version = inStr.readLine();
            inStr.close();
            // "version=1.2.3" or just "1.2.3"
            if (version != null && version.contains("."))
                return version.substring(version.indexOf('=') + 1).trim();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "0.0.0";
    }
}
