/*
 * Gives K_NewPipeVideos its result pages for the text in query, which must be set before a pager
 * is created; each createNewPager call runs a fresh search with the current query.
 */
package com.kunminx.musipro34.k_youtube;

import java.io.IOException;
import java.util.Collections;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

public class YoutubeMusicBySearch extends K_NewPipeVideos<InfoItem> {
    public String query;

    /**
     * As K_NewPipeVideoBySearch, but searches songs only and wraps the page in a music pager, so
     * items carry the uploader instead of duration text.
     */
    @Override
    public final K_Pager createNewPager() throws IOException, ExtractionException {
        return K_NewPipeVideoBySearch.search(query, Collections.singletonList("music_songs"), true);
    }
}
