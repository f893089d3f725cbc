/*
 * Walks a search result page by page and turns each stream item into a K_Music entry. The first
 * getVideos call reads the initial page, and later calls follow the stored next-page token.
 * process records that token, and whether more pages exist, before converting the items. Only
 * stream items that pass the uploader, duration and Constants filters are kept, so a page can
 * yield fewer entries than it had, or none.
 */
package com.kunminx.musipro34.k_youtube;

import com.kunminx.musipro34.k_util.Constants;
import com.kunminx.musipro34.k_util.K_Music;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.LinkHandlerFactory;
import org.schabi.newpipe.extractor.search.SearchExtractor;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

public class K_Pager<I extends InfoItem> {
    public final StreamingService streamingService;
    public final SearchExtractor channelExtractor;
    public final boolean isMusic;
    /**
     * Starts true so the first call fetches; it is cleared once a page has no next page.
     */
    public boolean hasNextPage = true;
    public Page nextPageUrl;

    @SuppressWarnings("BooleanParameter")
    public K_Pager(StreamingService streamingService, SearchExtractor channelExtractor, boolean isMusic) {
        this.streamingService = streamingService;
        this.channelExtractor = channelExtractor;
        this.isMusic = isMusic;
    }

    public final List getVideos() throws IOException, ExtractionException {
        // After the last page, every call returns an empty list without a network request.
        if (!hasNextPage) {
            return Collections.emptyList();
        }
        if (nextPageUrl == null) {
            return process(channelExtractor.getInitialPage());
        } else {
            return process(channelExtractor.getPage(nextPageUrl));
        }
    }

    public final ArrayList process(ListExtractor.InfoItemsPage page) throws ParsingException {
        // The token and flag are updated before filtering, so paging advances even when no item on
        // the page survives.
        nextPageUrl = page.nextPage;
        List itemsList = page.itemsList;
        hasNextPage = nextPageUrl != null;
        int collectionSize = itemsList.size();
        // The capacity is only an upper bound, since filtering can drop items.
        ArrayList list = new ArrayList<>(collectionSize);
        LinkHandlerFactory streamLHFactory = streamingService.getStreamLHFactory();
        Iterator iterator = itemsList.iterator();
        while (iterator.hasNext()) {
            Object it = iterator.next();
            InfoItem item = (InfoItem) it;
            // Items that are not streams, such as channels or playlists, are skipped.
            if (item instanceof StreamInfoItem) {
                String uploaderName = ((StreamInfoItem) item).getUploaderName();
                // Keeps streams of a known length under 600 s that pass both Constants checks. The
                // contains test drops any uploader whose name is a substring of the literal,
                // including an empty name.
                if (!"Tips Official".contains(uploaderName) && ((StreamInfoItem) item).getDuration() >= 0 && ((StreamInfoItem) item).getDuration() < 600 //10 minutos
                        && Constants.isHideSong(item.getName()) && Constants.isHideSinger(uploaderName)) {
                    // The ID taken from the item URL also builds the thumbnail URL.
                    String id = streamLHFactory.getId(((StreamInfoItem) item).getUrl());
                    K_Music kMusic;
                    // In music mode, the second K_Music field holds the uploader name; otherwise
                    // it holds the duration text.
                    if (isMusic) {
                        String uploaderName2 = ((StreamInfoItem) item).getUploaderName();
                        String thumbnailUrl = "https://i.ytimg.com/vi/" + id + "/hqdefault.jpg";
                        kMusic = new K_Music(item.getName(), uploaderName2, id, "", thumbnailUrl);
                    } else {
                        long duration = ((StreamInfoItem) item).getDuration();
                        long duration2 = duration * 1000;
                        // For example, 125 s gives 125000 ms, so minutes is 2, seconds is 5 and
                        // the text is 02:05; the 600 s limit keeps minutes below 10.
                        int minutes = (int) (duration2 / (60 * 1000));
                        int seconds = (int) (duration2 / 1000 % 60);
                        String minute = String.format(Locale.getDefault(), "%02d", minutes);
                        String second = String.format(Locale.getDefault(), "%02d", seconds);
                        // Fills the template by replacing mm first and then ss.
                        String textDuration = "mm:ss".replace("mm", minute).replace("ss", second);
                        String thumbnailUrl = "https://i.ytimg.com/vi/" + id + "/hqdefault.jpg";
                        kMusic = new K_Music(item.getName(), textDuration, id, "", thumbnailUrl);
                    }
                    list.add(kMusic);
                }
            }
        }
        return list;
    }
}
