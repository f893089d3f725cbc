// Stand-in for NewPipe's search query handler factory: YouTube (or, with "music_songs", YouTube Music) search urls.
package org.schabi.newpipe.extractor.linkhandler;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class ListLinkHandlerFactory {
    public String getUrl(String query, List<String> contentFilters, String sortFilter) {
        if (contentFilters.contains("music_songs")) {
            return "https://music.youtube.com/search?q=" + URLEncoder.encode(query, StandardCharsets.UTF_8);
        }
        return "https://www.youtube.com/results?search_query=" + URLEncoder.encode(query, StandardCharsets.UTF_8);
    }
}
