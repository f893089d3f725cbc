// Stand-in for the video cache library (not served): the type of the builder's cache file namer.
package com.danikula.videocache.file;

/**
 * Declares no generate method, unlike the library's interface.
 */
public interface FileNameGenerator {
}
