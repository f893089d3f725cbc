// Stand-in for NewPipe's MediaFormat: the audio formats the stand-in YouTube offers.
package org.schabi.newpipe.extractor;

public enum MediaFormat {
    M4A("audio/mp4"),
    WEBMA("audio/webm");

    public final String mimeType;

    MediaFormat(String mimeType) {
        this.mimeType = mimeType;
    }

    /** The format of a mime type, or null for one that is not listed. */
    public static MediaFormat getFromMimeType(String mimeType) {
        for (MediaFormat format : values()) {
            if (format.mimeType.equals(mimeType)) {
                return format;
            }
        }
        return null;
    }
}
