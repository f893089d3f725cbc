// Stand-in for NewPipe's downloader type: the app supplies the HTTP client (OkHttpDownloader).
package org.schabi.newpipe.extractor.downloader;

import java.io.IOException;

public abstract class Downloader {
    /** The body of a GET of url; an unsuccessful status throws. */
    public abstract String get(String url) throws IOException;
}
