// Stand-in for NewPipe's stream link handler factory: YouTube watch urls to and from video ids.
package org.schabi.newpipe.extractor.linkhandler;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class LinkHandlerFactory {
    private static final String WATCH = "https://www.youtube.com/watch?v=";

    public String getUrl(String id) throws ParsingException {
        if (id == null || id.isEmpty()) {
            throw new ParsingException("No video id", null);
        }
        return WATCH + id;
    }

    public String getId(String url) throws ParsingException {
        // Only this prefix passes here; NewPipe also accepts forms like youtu.be links.
        if (url == null || !url.startsWith(WATCH)) {
            throw new ParsingException("Not a video url: " + url, null);
        }
        return url.substring(WATCH.length());
    }
}
