/*
 * Finds where a URL points by requesting it with automatic redirect following turned off and
 * reading the Location header. The URL is the first argument.
 */
package com.renvirel.MediaPortal.task2;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class RedirectTask extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... strings) {
        return resolveRedirect(strings);
    }

    // Returns the redirect target of the given URL without following it
    protected String resolveRedirect (String... strings) {
        String finalUrl = null;
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL(strings[0]);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            // Without this, HttpURLConnection would follow the redirect itself, and the first
            // response's Location header would never be seen.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.connect();
            int responsecode = httpURLConnection.getResponseCode();
            System.out.println(responsecode);
            // This is null when the response has no Location header, such as a 200 reply, and it
            // also stays null after an IOException.
            finalUrl = httpURLConnection.getHeaderField("Location");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return finalUrl;
    }
}
