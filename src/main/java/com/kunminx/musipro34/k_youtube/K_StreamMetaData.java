/*
 * Pairs an audio stream's URI with its media format; toString prints both on labeled lines.
 */
package com.kunminx.musipro34.k_youtube;

import android.net.Uri;

import org.schabi.newpipe.extractor.MediaFormat;

public class K_StreamMetaData {
    public Uri uri;
    public MediaFormat format;

    public final String toString() {
        return "URI:  " + uri + "\nFORMAT:  " + format + "\n";
    }
}
