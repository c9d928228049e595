/*
 * Sends a numeric auth code for an existing code-auth transaction as JSON and maps the server's
 * status reply to a return value. doInBackground takes the code, then the transaction id. The
 * result is the auth token on "OK", the status string itself for "CodeInvalid" or
 * "TransactionIdInvalid", and null for any other status or for an I/O or JSON failure.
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

public class SetAuthCodeTask extends AsyncTask<String, Integer, String> {

    @Override
    protected String doInBackground(String... p) {
        return setAuthCode(p[0], p[1]);
    }

    protected String setAuthCode(String... params) {
        URL url;
        HttpURLConnection urlConnection = null;
        StringBuffer stringBuffer = new StringBuffer();
        // Both values are parsed before the try, so a non-numeric one throws NumberFormatException
        // out of the task instead of returning null.
        int authCode = Integer.parseInt(params[0]);
        int transacId = Integer.parseInt(params[1]);

        try {
            url = new URL(ServerConfig.getBaseUrl() + "server/TvServerService/CodeAuthTransactionSetCode.json");
            // Both fields are ints, so they go in unquoted: code 1234 and id 7 give
            // {"transaction_id": 7, "auth_code": 1234}.
            String urlParameters = "{\"transaction_id\": " + transacId + ", \"auth_code\": " + authCode + "}";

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
            // A reply without "status", or an OK reply without "auth_token", throws JSONException
            // and ends in null.
            JSONObject json = new JSONObject(stringBuffer.toString());

            String status = json.getString("status");
            int responseStatus = 0;
            switch (status) {
            case "OK":
                responseStatus = 0;
                break;
            case "CodeInvalid":
                responseStatus = 1;
                break;
            case "TransactionIdInvalid":
                responseStatus = 2;
                break;
            // An unknown status maps to -1, which no case below handles, so control falls out of
            // the try and null is returned.
            default:
                responseStatus = -1;
                break;
            }

            switch (responseStatus) {
            case 0: {
                String authToken = json.getString("auth_token");
                return authToken;
            }
            case 1: {
                return status;
            }
            case 2: {
                return status;
            }
            }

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
