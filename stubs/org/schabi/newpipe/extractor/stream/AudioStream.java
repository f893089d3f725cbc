// Stand-in for NewPipe's AudioStream: a url and its format.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

/**
 * Keeps no bitrate, unlike NewPipe's AudioStream.
 */
public class AudioStream {
    private final String content;
    private final MediaFormat format;

    public AudioStream(String content, MediaFormat format) {
        this.content = content;
        this.format = format;
    }

    public String getContent() {
        return content;
    }

    public MediaFormat getFormat() {
        return format;
    }
}
