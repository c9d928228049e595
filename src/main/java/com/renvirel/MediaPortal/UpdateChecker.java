package com.renvirel.MediaPortal;

import android.content.Context;
import android.net.wifi.WifiManager;

import c.a.b.c_2;
import c.b.f;
import c.b_2;
import c.k;
import c.l;

import com.renvirel.MediaPlayer.ConnectionChecker;
import com.renvirel.MediaPlayer.ServerConfig;

import java.io.IOException;

import org.acra.ACRA;

public class UpdateChecker {
    public static String getMacAddress2(Context context){
        WifiManager wimanager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        String macAddress = wimanager.getConnectionInfo().getMacAddress();
        return macAddress;
    }

    /**
     * Removes only the last dot, then parses the result. For example "1.2.3" becomes 1.23 and
     * "1.2" becomes 12.0. A string with no dot throws StringIndexOutOfBoundsException.
     */
    public static double parseVersion(String version){
        String remoteVersion = version.substring(0, version.lastIndexOf('.')) + version.substring(version.lastIndexOf('.') + 1, version.length());
        System.out.println("Verison " + Double.valueOf(remoteVersion));
        return Double.valueOf(remoteVersion);
    }

    /**
     * Expects a body like "current=1.2.3\nminimum_required=1.2.0" and returns {"1.2.0", "1.2.3"}.
     * Returns null if the body is absent or any exception occurs. Exceptions are reported through
     * ACRA, not thrown.
     */
    public static String[] checkForUpdate() throws IOException {
        String[] protocols = null;
        try {
            UpdateService updateService = createService();

            k<String> response = updateService.fetchVersionInfo().a();
            if (response.a() != 200) {
                ConnectionChecker.checkConnection(ServerConfig.getHost());
            }
            // The reachable flag is set once any response arrives, whatever its status code.
            ConnectionChecker.serverReachable = true;

            if (response.b() != null){
                int i = response.b().indexOf('\n');
                String current = response.b().substring(0, i);
                String minimum_required = response.b().substring(i + 1);

                // Extra lines are joined with spaces and then trimmed, so
                // "minimum_required=1.2.0\n" loses its trailing newline.
                if (minimum_required.contains("\n"))
                    minimum_required = minimum_required.replace("\n", " ").trim();

                // Keeps the text after the first '='. With no '=', indexOf gives -1, so the whole
                // string is kept.
                minimum_required = minimum_required.substring(minimum_required.indexOf('=') + 1, minimum_required.length());
                current = current.substring(current.indexOf('=') + 1, current.length());

                System.out.println("minimum_required " + minimum_required);
                System.out.println("current " + current);

                protocols = new String[]{minimum_required, current};
            }
        } catch (Exception e){
            e.printStackTrace();
            ACRA.getErrorReporter().handleException(e);
        }
        return protocols;
    }

    interface UpdateService {
        @f(a = "trinityplayer2/androidtv_old_version.txt")
        b_2<String> fetchVersionInfo();
    }

    private static UpdateService createService(){
        l retrofit = buildRetrofit();

        return retrofit.a(UpdateService.class);
    }

    private static l buildRetrofit(){
        return new l.a_2()
                .a(ServerConfig.getBaseUrl())
                .a(c_2.a())
                .a();
    }
}
