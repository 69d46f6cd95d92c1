package com.lorromex.aijiyuan._utils;

import config.ApiConfig;

/**
 * Turns the server's relative page paths into full addresses on the API host. Full http(s)
 * addresses and empty values come back unchanged.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static String buildUrl(String url) {
        if (url == null || url.isEmpty() || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = ApiConfig.BASE_URL;
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        if (!base.endsWith("/") && !url.startsWith("/")) {
            return base + "/" + url;
        }
        return base + url;
    }

    public static String getShareUrl(String url) {
        return buildUrl(url);
    }

    public static String formatUrl(String url) {
        return buildUrl(url);
    }

    public static String toFullUrl(String url) {
        return buildUrl(url);
    }

    public static String format(String url) {
        return buildUrl(url);
    }

    public static String getContentUrl(String url) {
        return buildUrl(url);
    }
}
