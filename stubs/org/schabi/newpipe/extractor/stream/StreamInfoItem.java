// Stand-in for NewPipe's StreamInfoItem: a video result with uploader and duration (seconds).
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.InfoItem;

public class StreamInfoItem extends InfoItem {
    private final String uploaderName;
    private final long duration;

    public StreamInfoItem(String url, String name, String uploaderName, long duration) {
        super(url, name);
        this.uploaderName = uploaderName;
        this.duration = duration;
    }

    public String getUploaderName() {
        return uploaderName;
    }

    public long getDuration() {
        return duration;
    }
}
