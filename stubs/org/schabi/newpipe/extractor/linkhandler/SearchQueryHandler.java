// Stand-in for NewPipe's SearchQueryHandler.
package org.schabi.newpipe.extractor.linkhandler;

public class SearchQueryHandler extends ListLinkHandler {
    public SearchQueryHandler(ListLinkHandler handler) {
        // Drops id and filters, which NewPipe's constructor copies.
        super(handler.getUrl(), handler.getUrl(), null, null, null);
    }
}
