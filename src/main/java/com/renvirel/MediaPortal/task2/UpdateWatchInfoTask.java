/*
 * Reports playback progress for one link of one release of a movie to the media server and returns
 * the numeric status from its reply. Six string arguments are expected in this order: auth, movie
 * id, release id, link id, position and duration. For example, {"tok","12","3","1","540","5400"}
 * sends a single watch-info entry for movie 12, release 3, link 1, with position 540 and duration
 * 5400.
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

public class UpdateWatchInfoTask extends AsyncTask<String, Void, Integer> {
    @Override
    protected Integer doInBackground(String... strings) {
        return saveWatchInfo(strings);
    }

    protected Integer saveWatchInfo(String... strings) {
        String auth = strings[0];
        int movieId = Integer.parseInt(strings[1]);
        int releaseId = Integer.parseInt(strings[2]);
        int linkId = Integer.parseInt(strings[3]);
        // Position is parsed as an int but duration as a long, so only duration accepts values
        // beyond the int range. Any parse failure throws before the request is built, and it is
        // not caught here.
        int position = Integer.parseInt(strings[4]);
        long duration = Long.parseLong(strings[5]);


        MediaServerProto.UpdateMovieWatchInfoRequest.Builder requestBuilder =
                MediaServerProto.UpdateMovieWatchInfoRequest.newBuilder();
        // The request carries a list of watch-info entries, and this call adds exactly one.
        requestBuilder.setAuth(auth)
                .addInfo(MediaServerProto.MovieWatchInfo.newBuilder()
                        .setMovieId(movieId)
                        .setReleaseId(releaseId)
                        .setLinkId(linkId)
                        .setPosition(position)
                        .setDuration(duration));
        OutputStream writer;
        MediaServerProto.UpdateMovieWatchInfoResponse response;
        // Null means the exchange failed with an IOException. Otherwise this holds the server's
        // status number.
        Integer status = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(ServerConfig.getBaseUrl() + "server/MediaServerService/UpdateMovieWatchInfo");
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("content-type", "application/x-protobuf");
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            writer = urlConnection.getOutputStream();
            MediaServerProto.UpdateMovieWatchInfoRequest request = requestBuilder.build();
            request.writeTo(writer);
            writer.flush();
            writer.close();

            // getResponseCode sends the already closed body and waits for the reply.
            // getInputStream below throws for HTTP error codes.
            Log.e("UpdateMovieWatchInfo: ", "response " + urlConnection.getResponseCode());
            try (InputStream inputStream = urlConnection.getInputStream()) {
                response = MediaServerProto.UpdateMovieWatchInfoResponse.parseFrom(inputStream);
            }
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
