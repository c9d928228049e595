/*
 * Starts a code-auth transaction for this device and packs the reply into a WatchProgress object
 * used as a carrier. doInBackground takes the MAC and an optional UUID. The reply's transaction_id
 * goes into duration and auth_type into movieId. auth_code goes into position only when auth_type
 * is "Code" and the field is present. Any I/O or JSON failure returns null.
 */
package com.renvirel.MediaPortal.task;

import android.os.AsyncTask;

import com.renvirel.MediaPlayer.ServerConfig;
import com.renvirel.MediaPortal.model.WatchProgress;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class StartTransactionTask extends AsyncTask<String, Void, WatchProgress> {

    @Override
    protected WatchProgress doInBackground(String... p) {
        return startTransaction(p[0], p[1]);
    }

    protected WatchProgress startTransaction(String... params) {

        URL url;
        HttpURLConnection urlConnection = null;
        StringBuffer stringBuffer = new StringBuffer();
        WatchProgress transaction = null;
        try {
            url = new URL(ServerConfig.getBaseUrl() + "server/TvServerService/CodeAuthTransactionStart.json");

            String device = "\"type\":\"DT_AndroidTV\"";
            // Without a UUID, the body is {"device":{"mac":"M", "type":"DT_AndroidTV"}}. A
            // non-null, non-empty UUID U rebuilds it as {"device":{"mac":"M", "uuid":"U",
            // "type":"DT_AndroidTV"}}. Values go in between the quotes as given.
            String urlParameters = "{\"device\":{\"mac\":\"" + params[0] + "\", " + device + "}}";

            if (params[1] != null && !params[1].isEmpty()){
                device = "\"uuid\":\"" + params[1] + "\", \"type\":\"DT_AndroidTV\"";
                urlParameters = "{\"device\":{\"mac\":\"" + params[0] + "\", " + device + "}}";
            }

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            OutputStreamWriter wr = new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8");
            wr.write(urlParameters);

            wr.close();

            try (BufferedReader inStr = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"))) {
                urlConnection.getResponseCode();

                String line = "";
                while ((line = inStr.readLine()) != null) {
                    stringBuffer.append(line);
                }
            }
            JSONObject json = new JSONObject(stringBuffer.toString());

            // A missing or wrongly typed transaction_id or auth_type throws JSONException before
            // any object is built.
            int transacId = json.getInt("transaction_id");
            String authType = json.getString("auth_type");
            transaction = new WatchProgress();
            transaction.setDuration(transacId);
            transaction.setMovieId(authType);
            if (authType.equals("Code") && json.has("auth_code")) {
                int authCode = json.getInt("auth_code");
                transaction.setPosition(authCode);
            }


        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // Cleared because a failing auth_code read happens after the object is created, and a
            // partly filled one must not be returned.
            transaction = null;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return transaction;
    }
}
