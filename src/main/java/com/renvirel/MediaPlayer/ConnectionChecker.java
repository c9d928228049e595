/*
 * Probes a host with a plain TCP connect to port 80 on a new thread and returns at once. Success
 * sets serverReachable; failure shows the gated connection dialog and reports to ACRA.
 */
package com.renvirel.MediaPlayer;

import com.ua.obvalin.oldtvplayer.R;

import java.io.IOException;
import java.net.Socket;

import org.acra.ACRA;

public class ConnectionChecker {
    private static final Integer unusedCode = 123456;

    /**
     * Volatile so that writes from the probe thread are seen by the threads that read the flag.
     */
    public static volatile boolean serverReachable;

    public static void checkConnection(final String host) {
        new Thread(new Runnable() {
            public void run() {
                System.out.println("TCP Connect");
                try{
                    new Socket(host, 80).close();
                    serverReachable = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    ErrorDialogFragment.showErrorDialog(R.string.internet_connection_error_title, R.string.internet_connection_error_message);
                    ACRA.getErrorReporter().handleException(e);
                }
            }
        }).start();
    }
}
