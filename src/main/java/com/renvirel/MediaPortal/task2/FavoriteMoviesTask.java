/*
 * Fetches a user's favourite movie ids from the media server on a background thread. The auth
 * token from the first argument is sent as a protobuf POST body, and the protobuf reply is parsed
 * from the response stream. The id list is returned whatever status the server reports. Any I/O
 * failure gives null instead.
 */
package com.renvirel.MediaPortal.task2;

import android.os.AsyncTask;
import android.util.Log;

import com.renvirel.MediaPlayer.ServerConfig;
import com.ua.obvalin.tv_client.proto.MediaServerProto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class FavoriteMoviesTask extends AsyncTask<String, Void, List<Integer>> {
    @Override
    protected List<Integer> doInBackground(String... strings) {
        String auth = strings[0];
        MediaServerProto.GetFavoriteMovieRequest.Builder requestBuilder = MediaServerProto.GetFavoriteMovieRequest.newBuilder();
        requestBuilder.setAuth(auth);
        OutputStream writer;
        MediaServerProto.GetFavoriteMovieResponse response;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(ServerConfig.getBaseUrl() + "server/MediaServerService/GetFavoriteMovie");
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("content-type", "application/x-protobuf");
            // With doOutput set, HttpURLConnection sends a POST, so the request message can go in
            // the body.
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            writer = urlConnection.getOutputStream();
            MediaServerProto.GetFavoriteMovieRequest request = requestBuilder.build();
            request.writeTo(writer);
            writer.flush();
            writer.close();
            // getResponseCode sends the request and waits for the reply, so the body must already
            // be written and closed at this point.
            Log.e("GetFavMoviesRSPNSCD: ", "" + urlConnection.getResponseCode());

            try (InputStream inputStream = urlConnection.getInputStream()) {
                response = MediaServerProto.GetFavoriteMovieResponse.parseFrom(inputStream);
            }

            int status = response.getStatus().getNumber();
            // Status 0 is logged as success and every other value as not authorised. In both cases
            // the list below is still returned.
            if (status == 0) {
                Log.e("Статус GetGenre: ", (status + " OK"));
            } else
                Log.e("Статус GetGenre: ", (status + " NOAUTH"));

            Log.e("Колличество фильмов: ", response.getMoviesCount() + "");
            // getMoviesList never returns null. An empty list therefore means the server sent no
            // ids, while null means the exchange threw.
            return response.getMoviesList();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return null;
    }
}
