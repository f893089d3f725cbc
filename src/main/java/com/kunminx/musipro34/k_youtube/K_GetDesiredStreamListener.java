/*
 * Callback pair for a stream lookup: it receives either one chosen stream or an error.
 */
package com.kunminx.musipro34.k_youtube;

public interface K_GetDesiredStreamListener {
    void onGetDesiredStream(K_StreamMetaData streamMetaData);
    void onGetDesiredStreamError();
}
