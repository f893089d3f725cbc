// Stand-in for the youtube-downloader library's parser: reads a video's formats from the watch page through the app's client.
package com.github.kiulian.downloader.parser;

import com.github.kiulian.downloader.YoutubeException;
import com.github.kiulian.downloader.downloader.client.ClientType;
import com.github.kiulian.downloader.model.videos.VideoInfo;
import com.github.kiulian.downloader.model.videos.formats.AudioFormat;
import com.github.kiulian.downloader.model.videos.formats.Format;
import com.kunminx.musipro34.k_util.Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParserImpl {
    /** The watch page is {"formats": [{url, mimeType}], ...} or {"error": message}. */
    public VideoInfo parseVideo(String videoId, ClientType clientType) throws YoutubeException {
        // clientType is ignored here, and the page is read as plain JSON, whereas the library
        // parses YouTube's own player response.
        Request request = new Request.Builder().url("https://www.youtube.com/watch?v=" + videoId).build();
        try (Response response = Constants.getOkhttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new YoutubeException("HTTP " + response.code(), null);
            }
            JSONObject reply = new JSONObject(response.body().string());
            if (reply.has("error")) {
                throw new YoutubeException(reply.getString("error"), null);
            }
            JSONArray array = reply.getJSONArray("formats");
            List<Format> formats = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject format = array.getJSONObject(i);
                String url = format.getString("url");
                String mimeType = format.getString("mimeType");
                formats.add(mimeType.startsWith("audio/") ? new AudioFormat(url, mimeType) : new Format(url, mimeType));
            }
            return new VideoInfo(formats);
        } catch (IOException | JSONException e) {
            throw new YoutubeException("Could not read video " + videoId, e);
        }
    }
}
