/*
 * Downloads a movie poster, which arrives as bytes inside a protobuf reply, and decodes it into a
 * Bitmap on a background thread. The first argument is the auth token and the second is the movie
 * id as a decimal string. Any I/O failure returns null.
 */
package com.renvirel.MediaPortal.task2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

public class PosterTask extends AsyncTask<String, Void, Bitmap> {

    @Override
    protected Bitmap doInBackground(String... strings) {
        return loadPoster(strings);
    }

    protected Bitmap loadPoster(String... strings) {
        String auth = strings[0];
        // A non-numeric id throws NumberFormatException here, outside the try block, so it is not
        // turned into a null result.
        int movieId = Integer.parseInt(strings[1]);
        MediaServerProto.GetMoviePosterRequest.Builder requestBuilder = MediaServerProto.GetMoviePosterRequest.newBuilder();
        requestBuilder.setAuth(auth)
                .setMovieId(movieId);
        OutputStream writer = null;

        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(ServerConfig.getBaseUrl() + "server/MediaServerService/GetMoviePoster");
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("content-type", "application/x-protobuf");
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);

            writer = urlConnection.getOutputStream();
            MediaServerProto.GetMoviePosterRequest getMoviePosterRequest = requestBuilder.build();
            getMoviePosterRequest.writeTo(writer);
            writer.flush();
            // The body must be fully written and closed before getResponseCode, which sends the
            // request and waits for the reply.
            writer.close();

            Log.e("GetMoviePosterRESPONSECODE: ", "" + urlConnection.getResponseCode());
            MediaServerProto.GetMoviePosterResponse posterResponse;
            try (InputStream inputStream = urlConnection.getInputStream()) {
                posterResponse = MediaServerProto.GetMoviePosterResponse.parseFrom(inputStream);
            }
            // The poster ByteString is copied into a plain array because BitmapFactory takes a
            // byte array with offset and length.
            byte[] posterBytes = posterResponse.getPoster().toByteArray();
            // decodeByteArray returns null for empty or undecodable bytes, so even a successful
            // response can yield a null Bitmap.
            Bitmap bitmap = BitmapFactory.decodeByteArray(posterBytes, 0, posterBytes.length);
            return bitmap;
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
