/*
 * Wraps the extractor library's YouTube service as a lazily created singleton and turns a video
 * URL into a list of audio stream entries. get() creates the instance on first use and initializes
 * the library with a shared OkHttp downloader. getStreamMetaDataListByUrl then fetches the stream
 * info and copies each audio stream's URI and format. Errors are returned inside the list rather
 * than thrown.
 */
package com.kunminx.musipro34.k_youtube;

import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.ServiceList;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;
import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;
import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.StreamInfo;

public class K_NewPipeService {
    public static K_NewPipeService instance = null;
    public final StreamingService streamingService;

    public K_NewPipeService(final StreamingService streamingService) {
        this.streamingService = streamingService;
    }

    /**
     * synchronized so that two threads cannot both see null and create two instances; initNewPipe
     * runs together with the first creation.
     */
    public static synchronized K_NewPipeService get() {
        if (instance == null) {
            instance = new K_NewPipeService(ServiceList.YouTube);
            initNewPipe();
        }
        return instance;
    }

    @SuppressWarnings({"squid:HiddenFieldCheck", "UnusedReturnValue"})
    public static void initNewPipe() {
        Localization localization = Localization.DEFAULT;

        // Setup is skipped if the library already has a downloader, so repeated calls do not
        // reinitialize it.
        if (NewPipe.getDownloader() == null) {
            OkHttpDownloader downloader;
            // Locking on the downloader class guards its lazy creation against concurrent init.
            synchronized (OkHttpDownloader.class) {
                if (OkHttpDownloader.instance == null) {
                    OkHttpDownloader.init();
                }
                downloader = OkHttpDownloader.instance;
            }
            ContentCountry contentCountry;
            // A localization without a country code falls back to the default content country.
            if (localization.getCountryCode().isEmpty()) {
                contentCountry = ContentCountry.DEFAULT;
            } else {
                contentCountry = new ContentCountry(localization.getCountryCode());
            }
            NewPipe.init(downloader, localization, contentCountry);
        }
    }

    public final K_StreamMetaDataList getStreamMetaDataListByUrl(final String url) {
        K_StreamMetaDataList streamMetaDatas = new K_StreamMetaDataList();
        // Starts with no error and an empty list, so a video with no audio streams yields an empty
        // list rather than an error.
        streamMetaDatas.errorMessage = null;
        streamMetaDatas.streamMetaDatas = new ArrayList<>();
        try {
            StreamInfo streamInfo = StreamInfo.getInfo(this.streamingService, url);
            for (AudioStream stream : streamInfo.getAudioStreams()) {
                K_StreamMetaData kStreamMetaData = new K_StreamMetaData();
                kStreamMetaData.uri = Uri.parse(stream.getContent());
                kStreamMetaData.format = stream.getFormat();
                streamMetaDatas.streamMetaDatas.add(kStreamMetaData);
            }
        } catch (final ContentNotAvailableException e) {
            // Unavailable content keeps the library's message; any other throwable is logged, and
            // its text is stored with an error prefix.
            streamMetaDatas = new K_StreamMetaDataList(e.getMessage());
        } catch (Throwable e) {
            Log.e("dddd", "An error has occurred while getting streams metadata.  URL=" + url, e);
            streamMetaDatas = new K_StreamMetaDataList("error" + e);
        }
        return streamMetaDatas;
    }
}
