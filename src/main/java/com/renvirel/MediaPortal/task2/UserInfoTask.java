/*
 * Fetches the profile for an auth token from the TV server service instead of the media server
 * service. The token is sent in a protobuf POST body, the reply is parsed, and its info message is
 * returned after the status is logged.
 */
package com.renvirel.MediaPortal.task2;

import android.os.AsyncTask;
import android.util.Log;

import com.renvirel.MediaPlayer.ServerConfig;
import com.ua.obvalin.tv_client.proto.UserInfoProto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UserInfoTask extends AsyncTask<String, Void, UserInfoProto.UserInfo> {

    @Override
    protected UserInfoProto.UserInfo doInBackground(String... strings) {
        return loadUserInfo(strings);
    }

    protected UserInfoProto.UserInfo loadUserInfo(String... strings) {
        String auth = strings[0];
        UserInfoProto.GetUserInfoRequest.Builder requestBuilder = UserInfoProto.GetUserInfoRequest.newBuilder();
        requestBuilder.setAuth(auth);
        OutputStream writer;
        UserInfoProto.GetUserInfoResponse response;

        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(ServerConfig.getBaseUrl() + "server/TvServerService/GetUserInfo");
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("content-type", "application/x-protobuf");
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            writer = urlConnection.getOutputStream();
            UserInfoProto.GetUserInfoRequest getUserInfoRequest = requestBuilder.build();

            getUserInfoRequest.writeTo(writer);
            writer.flush();
            writer.close();

            Log.e("GetUserInfoRESPONSECODE: ", "" + urlConnection.getResponseCode());
            try (InputStream inputStream = urlConnection.getInputStream()) {
                response = UserInfoProto.GetUserInfoResponse.parseFrom(inputStream);
            }
            Log.e("GetUserInfoResult: ", "" + response.getStatus().getNumber());
            // The info message is returned whatever the status. A protobuf message getter gives a
            // default instance instead of null when the field is absent, so a non-null result does
            // not prove success.
            return response.getInfo();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Reached only after an exception, so null means that sending, receiving or parsing
        // failed.
        return null;
    }
}
