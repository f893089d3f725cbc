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

public class YoutubeMusicBySearch extends K_NewPipeVideos<InfoItem> {
    public String query;

    /**
     * As K_NewPipeVideoBySearch, but searches songs only and wraps the page in a music pager, so
     * items carry the uploader instead of duration text.
     */
    @Override
    public final K_Pager createNewPager() throws IOException, ExtractionException {
        StreamingService streamingService = K_NewPipeService.get().streamingService;
        ListLinkHandlerFactory searchQHFactory = streamingService.getSearchQHFactory();
        List<String> contentFilters = Collections.singletonList("music_songs");
        String url = searchQHFactory.getUrl(query, contentFilters, "");
        ListLinkHandler handler = new ListLinkHandler(url, url, query, contentFilters, "");
        SearchExtractor searchExtractor = streamingService.getSearchExtractor(new SearchQueryHandler(handler));
        searchExtractor.fetchPage();
        return new K_Pager<>(streamingService, searchExtractor, true);
    }
}
