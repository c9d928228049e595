package com.renvirel.MediaPlayer;

import okhttp3.HttpUrl;

/**
 * Where the provider's server is. ServerLocator replaces the base URL and host with the location the
 * media host names; until then the provider's own server is used.
 */
public class ServerConfig {

    private static String baseUrl = "http://tv-server.provider.example/";
    private static String host = "tv-server.provider.example";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getHost() {
        return host;
    }

    public static void setHost(String newHost) {
        host = newHost;
    }

    /** The Retrofit base URL: "TvServerService/..." under it is getBaseUrl() + "server/TvServerService/...". */
    public HttpUrl createHttpUrl() {
        return HttpUrl.get(baseUrl).resolve("server/");
    }
}
