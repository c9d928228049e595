/*
 * Asks the media server for the playable URL of one link within a release of a movie. The
 * arguments are the auth token, then the movie, release and link ids as decimal strings. For
 * example, {"tok","12","3","1"} requests movie 12, release 3, link 1. The URL from the reply is
 * stored in the url field and returned, and an I/O failure returns null.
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

public class MovieLinkTask extends AsyncTask<String, Void, String> {
    private String auth;
    /**
     * These three ids are static, so every MovieLinkTask shares them, and they hold whatever the
     * latest call parsed.
     */
    private static int movieId;
    private static int releaseId;
    private static int linkId;
    private String url;

    @Override
    protected String doInBackground(String... strings) {
        return loadMovieLink(strings);
    }
    protected String loadMovieLink (String... strings) {
        MediaServerProto.GetMovieLinkRequest.Builder requestBuilder =
                MediaServerProto.GetMovieLinkRequest.newBuilder();
        auth = strings[0];
        // A non-numeric id throws NumberFormatException outside the try block. That exception
        // escapes doInBackground before any connection is opened.
        movieId = Integer.parseInt(strings[1]);
        releaseId = Integer.parseInt(strings[2]);
        linkId = Integer.parseInt(strings[3]);

        requestBuilder.setAuth(auth)
                .setMovieId(movieId)
                .setReleaseId(releaseId)
                .setLinkId(linkId);
        HttpURLConnection urlConnection = null;
        try {
            // This local URL shadows the String field of the same name, which is why the result is
            // assigned through this.url below.
            URL url = new URL(ServerConfig.getBaseUrl() + "server/MediaServerService/GetMovieLink");
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("content-type", "application/x-protobuf");
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            OutputStream writer = urlConnection.getOutputStream();
            MediaServerProto.GetMovieLinkRequest getMovieLinkRequest = requestBuilder.build();
            getMovieLinkRequest.writeTo(writer);
            writer.flush();
            writer.close();

            Log.e("GetMovieLinkRESPONSCD: ", "" + urlConnection.getResponseCode());
            MediaServerProto.GetMovieLinkResponse resp;
            try (InputStream inputStream = urlConnection.getInputStream()) {
                resp = MediaServerProto.GetMovieLinkResponse.parseFrom(inputStream);
            }
            // The status is only logged. The URL is returned even for a non-zero status, and it
            // may then be the empty protobuf default rather than null.
            Log.e("GetMovieLinkResult: ", "" + resp.getStatus().getNumber());
            this.url = resp.getUrl();
            return this.url;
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
