/*
 * Hands out one page of videos per call and creates the pager lazily on first use. Any extraction
 * or I/O failure yields an empty list instead of an exception.
 */
package com.kunminx.musipro34.k_youtube;

import java.io.IOException;
import java.util.List;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

public abstract class K_NewPipeVideos<ITEM extends InfoItem> extends K_GetYouTubeVideos {
    public K_Pager pager;

    public final List getNextVideos() {
        if (pager == null) {
            try {
                // If creation fails, pager stays null and the next call tries again.
                pager = createNewPager();
            } catch (ExtractionException | IOException e) {
                return java.util.Collections.emptyList();
            }
        }
        List videos;
        try {
            // Each call moves the pager on by one page; after the last page it returns an empty
            // list.
            videos = pager.getVideos();
        } catch (IOException | ExtractionException e) {
            videos = java.util.Collections.emptyList();
        }
        return videos;
    }

    public abstract K_Pager createNewPager() throws IOException, ExtractionException;
}
