/*
 * Result of a stream lookup: either errorMessage is set and streamMetaDatas stays empty, or the
 * list holds the streams found and getDesiredStream picks one, preferring M4A.
 */
package com.kunminx.musipro34.k_youtube;

import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.extractor.MediaFormat;

/**
 * The streams found for one video, or an error message with no streams.
 */
public class K_StreamMetaDataList {
    public String errorMessage;
    public List<K_StreamMetaData> streamMetaDatas = new ArrayList<>();

    public K_StreamMetaDataList() {
    }

    public K_StreamMetaDataList(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * The first M4A stream, else the first stream. The list must not be empty.
     */
    public final K_StreamMetaData getDesiredStream() {
        for (K_StreamMetaData streamMetaData : streamMetaDatas) {
            if (streamMetaData.format == MediaFormat.M4A) {
                return streamMetaData;
            }
        }
        // With no M4A entry this falls back to index 0, which throws IndexOutOfBoundsException on
        // an empty list.
        return streamMetaDatas.get(0);
    }
}
