// Stand-in for NewPipe's SearchExtractor: reads the stand-in's JSON result pages through NewPipe.getDownloader().
package org.schabi.newpipe.extractor.search;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.SearchQueryHandler;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

public class SearchExtractor extends ListExtractor<InfoItem> {
    private final SearchQueryHandler handler;
    private InfoItemsPage<InfoItem> initialPage;

    public SearchExtractor(SearchQueryHandler handler) {
        this.handler = handler;
    }

    public void fetchPage() throws IOException, ExtractionException {
        initialPage = getPage(new Page(handler.getUrl()));
    }

    @Override
    public InfoItemsPage<InfoItem> getInitialPage() {
        return initialPage;
    }

    /** A page is {"items": [{url, name, uploader, duration}], "nextpage": url while more are left}. */
    @Override
    public InfoItemsPage<InfoItem> getPage(Page page) throws IOException, ExtractionException {
        try {
            JSONObject reply = new JSONObject(NewPipe.getDownloader().get(page.getUrl()));
            JSONArray items = reply.getJSONArray("items");
            List<InfoItem> list = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // Every result becomes a StreamInfoItem; NewPipe can also give channel and
                // playlist items.
                list.add(new StreamInfoItem(item.getString("url"), item.getString("name"),
                        item.getString("uploader"), item.getLong("duration")));
            }
            return new InfoItemsPage<>(list, reply.has("nextpage") ? new Page(reply.getString("nextpage")) : null);
        } catch (JSONException e) {
            throw new ParsingException("Could not read the result page", e);
        }
    }
}
