// Stand-in for NewPipe's ListExtractor: paged lists of items.
package org.schabi.newpipe.extractor;

import java.io.IOException;
import java.util.List;

import org.schabi.newpipe.extractor.exceptions.ExtractionException;

public abstract class ListExtractor<R extends InfoItem> {
    public abstract InfoItemsPage<R> getInitialPage() throws IOException, ExtractionException;

    public abstract InfoItemsPage<R> getPage(Page page) throws IOException, ExtractionException;

    /** One page of items; nextPage is null on the last page. */
    public static class InfoItemsPage<T extends InfoItem> {
        public final List<T> itemsList;
        public final Page nextPage;

        public InfoItemsPage(List<T> itemsList, Page nextPage) {
            this.itemsList = itemsList;
            this.nextPage = nextPage;
        }
    }
}
