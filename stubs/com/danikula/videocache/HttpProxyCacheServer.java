// Stand-in for the video cache proxy (not served): holds the cache settings it is built with.
package com.danikula.videocache;

import android.content.Context;

import com.danikula.videocache.file.FileNameGenerator;
import com.danikula.videocache.file.TotalSizeLruDiskUsage;

public class HttpProxyCacheServer {
    public final FileNameGenerator fileNameGenerator;
    public final TotalSizeLruDiskUsage diskUsage;

    HttpProxyCacheServer(Builder builder) {
        fileNameGenerator = builder.fileNameGenerator;
        diskUsage = builder.diskUsage;
    }

    public static class Builder {
        public final Context context;
        public FileNameGenerator fileNameGenerator;
        public TotalSizeLruDiskUsage diskUsage;

        public Builder(Context context) {
            this.context = context;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
