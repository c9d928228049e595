/*
 * Points the JVM-wide http.proxyPort at its own loopback socket and serves a single connection on
 * one background thread. The constructor switches the port and starts accepting at once, so the
 * request must be made after construction. clientClosedItsConnection blocks until that one
 * connection is done. close() restores the saved port and closes the socket, which suits
 * try-with-resources.
 */
package com.renvirel.MediaPortal;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Takes the JVM's HTTP proxy for one request, answers it with an error status, and tells whether the client then
 * closed its connection. Closing it gives the proxy back to the replacement server.
 */
public class ErrorAnswerProxy implements AutoCloseable {

    /**
     * Port 0 takes any free port; the backlog of 1 fits a single connection.
     */
    private final ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    /**
     * Field initializers run before the constructor body changes the property, so this keeps the
     * server's port for close().
     */
    private final String serverPort = System.getProperty("http.proxyPort");
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Future<Boolean> closedByClient;

    public ErrorAnswerProxy(int status) throws IOException {
        System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        closedByClient = executor.submit(() -> {
            try (Socket client = socket.accept()) {
                InputStream in = client.getInputStream();
                int matched = 0;
                // Reads until the blank line that ends the headers; matched counts how many bytes
                // of \r\n\r\n have arrived in a row, a stray \r restarts it at 1 and any other
                // mismatch at 0.
                while (matched < 4) {
                    int b = in.read();
                    if (b < 0)
                        return true;
                    matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : (b == '\r' ? 1 : 0);
                }
                client.getOutputStream().write(("HTTP/1.1 " + status + " Error\r\nContent-Length: 5\r\n\r\nerror")
                        .getBytes(StandardCharsets.US_ASCII));
                // After the answer, waits up to three seconds: end of stream means the client
                // closed, and a timeout means it kept the connection open.
                client.setSoTimeout(3000);
                try {
                    while (in.read() >= 0) {
                        // the rest of the request body
                    }
                    return true;
                } catch (SocketTimeoutException e) {
                    return false;
                }
            }
        });
    }

    public boolean clientClosedItsConnection() throws Exception {
        // Blocks until the connection is done and rethrows anything the background read threw.
        return closedByClient.get();
    }

    @Override
    public void close() throws IOException {
        System.setProperty("http.proxyPort", serverPort);
        executor.shutdownNow();
        socket.close();
    }
}
