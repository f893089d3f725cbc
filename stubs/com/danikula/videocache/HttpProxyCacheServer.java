// Stand-in for the video cache proxy (not served): built from the cache settings, proxies nothing.
package com.danikula.videocache;

import android.content.Context;

import com.danikula.videocache.file.FileNameGenerator;
import com.danikula.videocache.file.TotalSizeLruDiskUsage;

public class HttpProxyCacheServer {

    public static class Builder {
        public FileNameGenerator fileNameGenerator;
        public TotalSizeLruDiskUsage diskUsage;

        /**
         * The context is ignored here; the library's builder derives its cache folder from it.
         */
        public Builder(Context context) {
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
