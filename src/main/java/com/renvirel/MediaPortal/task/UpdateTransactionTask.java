/*
 * Posts a code-auth transaction id as JSON to the transaction update endpoint. It returns the
 * reply's "status" string unchanged, or null when the request, the read or the JSON parse fails.
 */
package com.renvirel.MediaPortal.task;

import android.os.AsyncTask;

import com.renvirel.MediaPlayer.ServerConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateTransactionTask extends AsyncTask<String, Integer, String> {

    @Override
    protected String doInBackground(String... p) {
        // Only the first argument is used, and it must be the transaction id as a decimal string.
        return updateTransaction(p[0]);
    }

    protected String updateTransaction(String... p) {
        URL url;
        HttpURLConnection urlConnection = null;

        StringBuffer stringBuffer = new StringBuffer();
        // Parsed before the try, so a non-numeric id throws NumberFormatException out of the task
        // instead of returning null.
        int transactionId = Integer.parseInt(p[0]);

        try {
            url = new URL(ServerConfig.getBaseUrl() + "server/TvServerService/CodeAuthTransactionUpdate.json");

            // The id is an int, so it goes in unquoted: id 7 gives {"transaction_id": 7}.
            String urlParameters = "{\"transaction_id\": " + transactionId + "}";

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            OutputStreamWriter wr = new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8");
            wr.write(urlParameters);

            wr.close();

            // getInputStream throws IOException on an error status, so such replies also end in
            // null.
            try (BufferedReader inStr = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"))) {
                urlConnection.getResponseCode();

                String line = "";
                while ((line = inStr.readLine()) != null) {
                    stringBuffer.append(line);
                }
            }
            JSONObject json = new JSONObject(stringBuffer.toString());

            String status = json.getString("status");
            return status;

        } catch (IOException | JSONException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return null;
    }
}
