// Stand-in for NewPipe's streaming service: the YouTube url factories and extractors.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.linkhandler.LinkHandlerFactory;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandlerFactory;
import org.schabi.newpipe.extractor.linkhandler.SearchQueryHandler;
import org.schabi.newpipe.extractor.search.SearchExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeSuggestionExtractor;

public class StreamingService {
    private final LinkHandlerFactory streamLHFactory = new LinkHandlerFactory();
    private final ListLinkHandlerFactory searchQHFactory = new ListLinkHandlerFactory();

    public LinkHandlerFactory getStreamLHFactory() {
        return streamLHFactory;
    }

    public ListLinkHandlerFactory getSearchQHFactory() {
        return searchQHFactory;
    }

    /**
     * Always a plain SearchExtractor, whereas NewPipe's YouTube service picks a YouTube Music
     * extractor for music filters.
     */
    public SearchExtractor getSearchExtractor(SearchQueryHandler handler) {
        return new SearchExtractor(handler);
    }

    public YoutubeSuggestionExtractor getSuggestionExtractor() {
        return new YoutubeSuggestionExtractor();
    }
}
