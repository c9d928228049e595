/*
 * Fetches watch-info records from the media server, either with only the auth token set or
 * narrowed by movie, release and link ids. The second argument picks the mode, and the parsed list
 * of MovieWatchInfo entries is returned after the status and count are logged.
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

public class WatchInfoTask extends AsyncTask<String, Void, List<MediaServerProto.MovieWatchInfo>> {
    @Override
    protected List<MediaServerProto.MovieWatchInfo> doInBackground(String... strings) {
        return loadWatchInfo(strings);
    }

    protected List<MediaServerProto.MovieWatchInfo> loadWatchInfo(String... strings) {
        // The ids start at 0 so the else branch below has defined values even when the type is not
        // "serial".
        int movieId = 0, releaseId = 0, linkId = 0;
        String auth = strings[0];
        String type = strings[1];
        // Ids are parsed only for "serial". For example, {"tok","serial","12","3","1"} gives movie
        // 12, release 3, link 1, while {"tok","movie"} needs no further arguments.
        if (type.equals("serial")) {
            movieId = Integer.parseInt(strings[2]);
            releaseId = Integer.parseInt(strings[3]);
            linkId = Integer.parseInt(strings[4]);
        }
        MediaServerProto.GetMovieWatchInfoRequest.Builder requestBuilder = MediaServerProto.GetMovieWatchInfoRequest.newBuilder();
        // Only "movie" omits the ids. Any type other than "movie" or "serial" also takes the else
        // branch, and it sends all three ids still at 0.
        if (type.equals("movie")) {
            requestBuilder.setAuth(auth);
        } else
            requestBuilder.setAuth(auth)
                    .setMovieId(movieId)
                    .setReleaseId(releaseId)
                    .setLinkId(linkId);
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(ServerConfig.getBaseUrl() + "server/MediaServerService/GetMovieWatchInfo");
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("content-type", "application/x-protobuf");
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            OutputStream writer = urlConnection.getOutputStream();
            MediaServerProto.GetMovieWatchInfoRequest getMovieWatchInfoRequest = requestBuilder.build();
            getMovieWatchInfoRequest.writeTo(writer);
            writer.flush();
            writer.close();

            Log.e("GetMovieWatchInfo: ", "response " + urlConnection.getResponseCode());
            MediaServerProto.GetMovieWatchInfoResponse resp;
            try (InputStream inputStream = urlConnection.getInputStream()) {
                resp = MediaServerProto.GetMovieWatchInfoResponse.parseFrom(inputStream);
            }
            Log.e("Watched movies result: ", "" + resp.getStatus().getNumber());
            Log.e("Watched movies count: ", "" + resp.getInfoCount());
            // null is returned only after an IOException.
            return resp.getInfoList();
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
