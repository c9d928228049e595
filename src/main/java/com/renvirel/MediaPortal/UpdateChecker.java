/*
 * Fetches a small text file of version info from the configured server over Retrofit and splits it
 * into the minimum required and current version strings. It also has helpers for the Wi-Fi MAC
 * address and for turning a dotted version into a number. checkForUpdate builds a fresh Retrofit
 * client on each call and sets ConnectionChecker.serverReachable once a response arrives. It
 * reports any failure through ACRA and returns null in that case.
 */
package com.renvirel.MediaPortal;

import android.content.Context;
import android.net.wifi.WifiManager;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;

import com.renvirel.MediaPlayer.ConnectionChecker;
import com.renvirel.MediaPlayer.ServerConfig;

import java.io.IOException;

import org.acra.ACRA;

public class UpdateChecker {
    public static String getMacAddress(Context context){
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getMacAddress();
    }

    /**
     * Drops only the last dot and parses the rest as a double, so "1.2.3" becomes "1.23" and
     * yields 1.23. The input needs at least one dot, and with one dot "1.5" becomes "15".
     */
    public static double parseVersion(String version){
        String remoteVersion = version.substring(0, version.lastIndexOf('.')) + version.substring(version.lastIndexOf('.') + 1, version.length());
        System.out.println("Verison " + Double.valueOf(remoteVersion));
        return Double.valueOf(remoteVersion);
    }

    public static String[] checkForUpdate() throws IOException {
        String[] versions = null;
        try {
            UpdateService updateService = createService();

            Response<String> response = updateService.fetchVersionInfo().execute();
            if (response.code() != 200) {
                ConnectionChecker.checkConnection(ServerConfig.getHost());
            }
            ConnectionChecker.serverReachable = true;

            if (response.body() != null){
                // The first line is taken as the current entry and everything after it as the
                // minimum entry. A body with no newline makes i equal -1, so the substring throws
                // and the catch below reports it.
                int i = response.body().indexOf('\n');
                String current = response.body().substring(0, i);
                String minimum_required = response.body().substring(i + 1);

                // Newlines in the rest become spaces and are trimmed, and each entry keeps only
                // the text after its first '='. For a body "a=1.2.3\nb=1.2.0\n", current is
                // "1.2.3" and minimum_required is "1.2.0".
                if (minimum_required.contains("\n"))
                    minimum_required = minimum_required.replace("\n", " ").trim();

                minimum_required = minimum_required.substring(minimum_required.indexOf('=') + 1, minimum_required.length());
                current = current.substring(current.indexOf('=') + 1, current.length());

                System.out.println("minimum_required " + minimum_required);
                System.out.println("current " + current);

                // Index 0 holds the minimum required version and index 1 the current one.
                versions = new String[]{minimum_required, current};
            }
        } catch (Exception e){
            e.printStackTrace();
            ACRA.getErrorReporter().handleException(e);
        }
        return versions;
    }

    interface UpdateService {
        @GET("trinityplayer2/androidtv_old_version.txt")
        Call<String> fetchVersionInfo();
    }

    private static UpdateService createService(){
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(UpdateService.class);
    }

    /**
     * The scalars converter lets the call return the raw response body as a String. The GET path
     * above is resolved against the base URL.
     */
    private static Retrofit buildRetrofit(){
        return new Retrofit.Builder()
                .baseUrl(ServerConfig.getBaseUrl())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }
}
