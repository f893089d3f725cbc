// Stand-in for NewPipe's ParsingException.
package org.schabi.newpipe.extractor.exceptions;

public class ParsingException extends ExtractionException {
    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
