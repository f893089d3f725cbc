/*
 * Fetches a URL's body as text for NewPipe's extractor, using the shared client from Constants;
 * init must run first, because instance is null until then.
 */
package com.kunminx.musipro34.k_youtube;

import com.kunminx.musipro34.k_util.Constants;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.schabi.newpipe.extractor.downloader.Downloader;

/**
 * NewPipe's downloader over the app's shared OkHttp client.
 */
public class OkHttpDownloader extends Downloader {
    public static OkHttpDownloader instance;

    public static void init() {
        instance = new OkHttpDownloader();
    }

    @Override
    public String get(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response, and with it the connection, on both the success
        // path and the exception path.
        try (Response response = Constants.getOkhttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx status becomes an IOException carrying the code and URL, so callers
                // never parse an error page as content.
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return response.body().string();
        }
    }
}
