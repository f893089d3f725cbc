/*
 * Looks up metadata for one video id and hands the outcome to a GetYoutubeListener. doInBackground
 * builds a fresh YoutubeDownloader, parses the video with the WEB_PARENT_TOOLS client type and
 * returns the parsed info, or null once a YoutubeException has been wrapped. onPostExecute takes
 * that value and calls onGet only for non-null info whose audio formats can be read; every other
 * case ends in onError.
 */
package com.kunminx.musipro34;

import com.github.kiulian.downloader.YoutubeDownloader;
import com.github.kiulian.downloader.YoutubeException;
import com.github.kiulian.downloader.downloader.client.ClientType;
import com.github.kiulian.downloader.downloader.request.RequestVideoInfo;
import com.github.kiulian.downloader.downloader.response.ResponseImpl;
import com.github.kiulian.downloader.model.videos.VideoInfo;
import com.github.kiulian.downloader.parser.ParserImpl;
import com.kunminx.musipro34.k_youtube.K_AsyncTaskParallel;

public class GetYoutubeVideoTask extends K_AsyncTaskParallel<Void, Void, VideoInfo> {
    public final String id;
    public final GetYoutubeListener listener;

    public GetYoutubeVideoTask(String id, GetYoutubeListener listener) {
        this.id = id;
        this.listener = listener;
    }

    @Override
    public final VideoInfo doInBackground(Void... params) {
        YoutubeDownloader downloader = new YoutubeDownloader();
        RequestVideoInfo request = new RequestVideoInfo(id);
        request.clientType = ClientType.WEB_PARENT_TOOLS;
        ParserImpl parser = downloader.parser;
        ResponseImpl<VideoInfo> response;
        try {
            response = ResponseImpl.from(parser.parseVideo(request.videoId, request.clientType));
        } catch (YoutubeException e) {
            // A parse failure becomes a response whose data is null, so the caller sees a null
            // result rather than an exception.
            response = new ResponseImpl<>(null, e);
        }
        return response.data();
    }


    @Override
    public final void onPostExecute(VideoInfo videoInfo) {
        try {
            if (videoInfo != null) {
                // The return value is dropped. Any exception thrown while the formats are read is
                // caught below and reported through onError, so the listener does not get this
                // info through onGet.
                videoInfo.audioFormats();
                listener.onGet(videoInfo);
            } else {
                listener.onError();
            }
        } catch (Exception e) {
            listener.onError();
        }
    }
}
