/*
 * Asks a fixed discovery endpoint for the media server's location as plain text. When the answer
 * contains "http", it stores the parsed form and its authority in ServerConfig. Failures are
 * logged and reported to ACRA, not thrown.
 */
package com.renvirel.MediaPlayer;

import android.net.Uri;

import java.io.IOException;

import org.acra.ACRA;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;

public class ServerLocator {

    interface ServerService {
        @GET("get_server")
        Call<String> getServer();
    }

    private static ServerService serverService() {
        return createClient().create(ServerService.class);
    }

    private static Retrofit createClient() {
        return new Retrofit.Builder().baseUrl("http://media-host.example/").addConverterFactory(ScalarsConverterFactory.create()).build();
    }

    public static boolean refreshServerLocation() throws IOException {
        try {
            Response<String> response = serverService().getServer().execute();
            // Any completed HTTP exchange marks the server reachable, whatever its status.
            ConnectionChecker.serverReachable = true;
            String serverLocation = response.body();
            // Retrofit gives a null body for non-2xx replies, so those leave ServerConfig
            // unchanged. The authority stored as host keeps any port.
            if (serverLocation != null && !serverLocation.isEmpty() && serverLocation.contains("http")) {
                Uri uri = Uri.parse(serverLocation);
                ServerConfig.setBaseUrl(uri.toString());
                ServerConfig.setHost(uri.getAuthority());
            }

            System.out.println("Location - "+response.code());
            System.out.println("location body = "+response.body());
        } catch (Exception e) {
            e.printStackTrace();
            ACRA.getErrorReporter().handleException(e);
        }
        // The result is true on every path, including after a caught failure.
        return true;
    }

}
