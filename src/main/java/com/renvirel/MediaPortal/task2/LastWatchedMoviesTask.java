/*
 * Retrieves the most recently watched movie ids for the auth token passed first, using a protobuf
 * POST to the media server. doInBackground only delegates to loadLastWatchedMovies, which
 * subclasses or same-package code can also call synchronously. The server status is logged but not
 * checked.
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
import java.util.List;

public class LastWatchedMoviesTask extends AsyncTask<String, Void, List<Integer>> {
    @Override
    protected List<Integer> doInBackground(String... strings) {
        return loadLastWatchedMovies(strings);
    }

    protected List<Integer> loadLastWatchedMovies(String... strings) {
        MediaServerProto.GetLastWatchListRequest.Builder requestBuilder = MediaServerProto.GetLastWatchListRequest.newBuilder();
        requestBuilder.setAuth(strings[0])
                .setLimit(200);
        // Stays null if any step throws. Callers must therefore handle a null list as well as an
        // empty one.
        List<Integer> lastWatchList = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(ServerConfig.getBaseUrl() + "server/MediaServerService/GetLastWatchList");
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("content-type", "application/x-protobuf");
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            OutputStream writer = urlConnection.getOutputStream();
            MediaServerProto.GetLastWatchListRequest lastWatchListRequest = requestBuilder.build();
            lastWatchListRequest.writeTo(writer);
            writer.flush();
            writer.close();

            Log.e("GetMovieWatchInfo: ", "response " + urlConnection.getResponseCode());
            MediaServerProto.GetLastWatchListResponse resp;
            // try-with-resources closes the response stream before the connection is disconnected
            // in the finally block.
            try (InputStream inputStream = urlConnection.getInputStream()) {
                resp = MediaServerProto.GetLastWatchListResponse.parseFrom(inputStream);
            }
            Log.e("Last 200 watched movies", " response : " + resp.getStatus().getNumber());
            Log.e("Lastwatchedmovies count", ": " + resp.getMoviesCount());
            lastWatchList = resp.getMoviesList();
        } catch (IOException e) {
            // getInputStream throws for HTTP error codes, so a server-side failure also ends here
            // and returns null.
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return lastWatchList;
    }
}
