// Stand-in for the video cache library (not served): the cache size limit in bytes.
package com.danikula.videocache.file;

public class TotalSizeLruDiskUsage {
    /**
     * Ignores maxSize, which the library uses as its cache limit.
     */
    public TotalSizeLruDiskUsage(long maxSize) {
    }
}
