// Stand-in for NewPipe's InfoItem: one search result.
package org.schabi.newpipe.extractor;

/**
 * Unlike NewPipe's InfoItem, keeps no service id.
 */
public class InfoItem {
    private final String url;
    private final String name;

    public InfoItem(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
