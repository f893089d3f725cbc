/*
 * Feeds a text search into the paged video source. On the first call, it builds a search extractor
 * for query, fetches the first page and wraps it in a pager. Later pages are read through that
 * pager.
 */
package com.kunminx.musipro34.k_youtube;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandler;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandlerFactory;
import org.schabi.newpipe.extractor.linkhandler.SearchQueryHandler;
import org.schabi.newpipe.extractor.search.SearchExtractor;

public class K_NewPipeVideoBySearch extends K_NewPipeVideos<InfoItem> {
    public String query;

    @Override
    public final K_Pager createNewPager() throws IOException, ExtractionException {
        // Uses no content filters and non-music mode, so each pager item carries formatted
        // duration text instead of the uploader name.
        return search(query, Collections.emptyList(), false);
    }

    /** Searches query under the content filters and wraps the first page in a pager, music or not. */
    static K_Pager search(String query, List<String> contentFilters, boolean music) throws IOException, ExtractionException {
        StreamingService streamingService = K_NewPipeService.get().streamingService;
        ListLinkHandlerFactory searchQHFactory = streamingService.getSearchQHFactory();
        // The URL is built from query and filters and is reused as both URLs of the handler.
        String url = searchQHFactory.getUrl(query, contentFilters, "");
        ListLinkHandler handler = new ListLinkHandler(url, url, query, contentFilters, "");
        SearchExtractor searchExtractor = streamingService.getSearchExtractor(new SearchQueryHandler(handler));
        // fetchPage must run before the pager reads the initial page.
        searchExtractor.fetchPage();
        return new K_Pager<>(streamingService, searchExtractor, music);
    }
}
