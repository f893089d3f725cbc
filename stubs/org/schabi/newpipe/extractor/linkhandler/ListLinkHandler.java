// Stand-in for NewPipe's ListLinkHandler: the url of a list (only the url is used here).
package org.schabi.newpipe.extractor.linkhandler;

import java.util.List;

public class ListLinkHandler {
    private final String url;

    /**
     * Keeps only the url; NewPipe's ListLinkHandler stores all five.
     */
    public ListLinkHandler(String url, String originalUrl, String id, List<String> contentFilters, String sortFilter) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
