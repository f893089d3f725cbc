// Stand-in for NewPipe's ContentNotAvailableException: the site says the video is not there.
package org.schabi.newpipe.extractor.exceptions;

public class ContentNotAvailableException extends ParsingException {
    public ContentNotAvailableException(String message) {
        super(message, null);
    }
}
