// Stand-in for NewPipe's StreamInfo: the audio streams of a video, read through NewPipe.getDownloader().
package org.schabi.newpipe.extractor.stream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class StreamInfo {
    private final List<AudioStream> audioStreams = new ArrayList<>();

    /** The watch page is {"formats": [{url, mimeType}], ...} or {"error": message}. */
    public static StreamInfo getInfo(StreamingService service, String url) throws IOException, ExtractionException {
        try {
            JSONObject reply = new JSONObject(NewPipe.getDownloader().get(url));
            if (reply.has("error")) {
                throw new ContentNotAvailableException(reply.getString("error"));
            }
            // Only the audio streams are filled; NewPipe's getInfo also gathers title, uploader,
            // duration and video streams.
            StreamInfo info = new StreamInfo();
            JSONArray formats = reply.getJSONArray("formats");
            for (int i = 0; i < formats.length(); i++) {
                JSONObject format = formats.getJSONObject(i);
                MediaFormat mediaFormat = MediaFormat.getFromMimeType(format.getString("mimeType"));
                if (mediaFormat != null) {
                    info.audioStreams.add(new AudioStream(format.getString("url"), mediaFormat));
                }
            }
            return info;
        } catch (JSONException e) {
            throw new ParsingException("Could not read the video page", e);
        }
    }

    public List<AudioStream> getAudioStreams() {
        return audioStreams;
    }
}
