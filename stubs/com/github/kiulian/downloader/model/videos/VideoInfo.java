// Stand-in for the youtube-downloader library's video info: its formats, audio-only ones first asked for.
package com.github.kiulian.downloader.model.videos;

import com.github.kiulian.downloader.model.videos.formats.AudioFormat;
import com.github.kiulian.downloader.model.videos.formats.Format;

import java.util.LinkedList;
import java.util.List;

public class VideoInfo {
    private final List<Format> formats;

    public VideoInfo(List<Format> formats) {
        this.formats = formats;
    }

    public LinkedList<AudioFormat> audioFormats() {
        LinkedList<AudioFormat> list = new LinkedList<>();
        for (Format format : formats) {
            if (format instanceof AudioFormat) {
                list.add((AudioFormat) format);
            }
        }
        return list;
    }

    /** The first format that carries video (with its audio), or null when there is none. */
    public Format bestVideoWithAudioFormat() {
        for (Format format : formats) {
            // This returns the first non-audio format found, while the library picks the best
            // video-with-audio format.
            if (!(format instanceof AudioFormat)) {
                return format;
            }
        }
        return null;
    }
}
