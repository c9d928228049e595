/*
 * Sends a user's favourite movie ids to the media server and returns the numeric status from the
 * reply. The arguments are the auth token and the ids joined by commas. Null is returned when the
 * exchange throws an IOException.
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
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SetFavoriteMoviesTask extends AsyncTask<String, Void, Integer> {
    @Override
    protected Integer doInBackground(String... strings) {
        return saveFavoriteMovies(strings);
    }

    protected Integer saveFavoriteMovies(String... strings) {

        String auth = strings[0];
        String favoriteMovies = strings[1];
        List<Integer> listFavoriteMovies = new ArrayList<Integer>();
        // An empty string becomes an empty list, which avoids parsing "", since that would throw.
        // For example, "5,17" gives [5, 17].
        if (!favoriteMovies.equals("")) {
            // Parts are not trimmed. "5, 17" makes parseInt throw NumberFormatException on " 17",
            // and that exception is not caught in this method.
            String[] moviesId = favoriteMovies.split(",");
            for (String id : moviesId) {
                listFavoriteMovies.add(Integer.parseInt(id));
            }
        }
        MediaServerProto.SetFavoriteMovieRequest.Builder requestBuilder = MediaServerProto.SetFavoriteMovieRequest.newBuilder();
        requestBuilder.setAuth(auth)
                .addAllMovies(listFavoriteMovies);

        OutputStream writer;
        MediaServerProto.SetFavoriteMovieResponse response;
        // Stays null unless the reply parses, so callers can tell a failed exchange from any
        // status the server returns.
        Integer status = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(ServerConfig.getBaseUrl() + "server/MediaServerService/SetFavoriteMovie");
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("content-type", "application/x-protobuf");
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            writer = urlConnection.getOutputStream();
            MediaServerProto.SetFavoriteMovieRequest request = requestBuilder.build();
            request.writeTo(writer);
            writer.flush();
            writer.close();

            Log.e("SetFavMoviesRSPNSCD: ", "" + urlConnection.getResponseCode());
            try (InputStream inputStream = urlConnection.getInputStream()) {
                response = MediaServerProto.SetFavoriteMovieResponse.parseFrom(inputStream);
            }
            // getNumber gives the enum's numeric value. 0 is the value FavoriteMoviesTask logs as
            // OK.
            status = response.getStatus().getNumber();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return status;
    }
}
