/*
 * Sends the user's phone number for a code-auth transaction as a JSON POST and returns the
 * server's "status" string unchanged. doInBackground takes the phone, then the transaction id. An
 * I/O failure, a non-JSON reply or a reply without "status" gives null.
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

public class SetPhoneTask extends AsyncTask<String, Integer, String> {

    @Override
    protected String doInBackground(String... p) {
        return setPhone(p[0], p[1]);
    }

    protected String setPhone(String... params) {
        URL url;
        HttpURLConnection urlConnection = null;
        StringBuffer stringBuffer = new StringBuffer();
        String phone = params[0];
        // Parsed before the try, so a non-numeric id throws NumberFormatException out of the task
        // rather than returning null.
        int transacId = Integer.parseInt(params[1]);
        try {
            url = new URL(ServerConfig.getBaseUrl() + "server/TvServerService/CodeAuthTransactionSetPhone.json");

            // the phone number is user input, so it is escaped as a JSON string
            String urlParameters = "{\"transaction_id\": "+ transacId + ", \"phone\": " + JSONObject.quote(phone) + "}";

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("Content-Type", "application/json");
            // Enabling output makes the request a POST carrying the JSON body written below.
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            OutputStreamWriter wr = new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8");
            wr.write(urlParameters);

            wr.close();

            // getInputStream throws IOException when the server replies with an error status,
            // which also leads to null.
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
