/*
 * Authenticates the device in the background. doInBackground takes the MAC and UUID, sends a
 * protobuf AuthRequest carrying device info to the server's Auth endpoint, and returns the auth
 * token from the AuthResponse. A response status of 1 yields the string "wronguser" instead, and
 * any URL or I/O failure yields null. The request URL's authority is also stored as the
 * ServerConfig host before connecting.
 */
package com.renvirel.MediaPortal.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.renvirel.MediaPlayer.DeviceInfo;
import com.renvirel.MediaPlayer.ServerConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AuthTask extends AsyncTask<String, Integer, String> {

    /**
     * Used only to build the DeviceInfo for the request.
     */
    private Context context;

    public AuthTask(Context context) {
        this.context = context;
    }

    protected String authenticate(String... params) {

        String mac = params[0];
        String uuid = params[1];

        com.ua.obvalin.tv_client.proto.Auth.AuthRequest.Builder requestBuilder = com.ua.obvalin.tv_client.proto.Auth.AuthRequest.newBuilder();
        requestBuilder.setDevice(new DeviceInfo(context).buildDeviceInfo(mac, uuid));

        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(ServerConfig.getBaseUrl() + "server/TvServerService/Auth");
            // Stored before the connection opens, so the host is recorded even when the request
            // later fails.
            ServerConfig.setHost(url.getAuthority());
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("content-type", "application/x-protobuf");
            // Enabling output makes HttpURLConnection send the protobuf body as a POST.
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            OutputStream out = urlConnection.getOutputStream();

            requestBuilder.build().writeTo(out);
            out.flush();
            out.close();

            // Reading the response code waits for the server's reply. An error status then makes
            // getInputStream throw an IOException, which ends in null.
            urlConnection.getResponseCode();

            com.ua.obvalin.tv_client.proto.Auth.AuthResponse response;

            try (InputStream inputStream = urlConnection.getInputStream()) {
                response = com.ua.obvalin.tv_client.proto.Auth.AuthResponse.parseFrom(inputStream);
            }
            response.getCompanyId();
            response.getTtl();
            int authStatus = response.getStatus().getNumber();
            if (authStatus == 1) {
                Log.e("authStatus: ", authStatus + " WrongUser");
                return "wronguser";
            }
            return response.getAuthToken();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success, on the early returns and on failure, releasing the connection in
            // each case.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return null;
    }

    @Override
    protected String doInBackground(String... p) {

        return authenticate(p[0], p[1]);
    }
}
