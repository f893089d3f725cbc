/*
 * Resolves a video ID to its list of audio streams on a background thread. It then reports the
 * chosen stream, or an error, to the listener on the main thread through onPostExecute.
 */
package com.kunminx.musipro34.k_youtube;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class K_GetVideoStreamTask extends K_AsyncTaskParallel<Void, Void, K_StreamMetaDataList> {
    public final String id;
    public final K_GetDesiredStreamListener listener;

    public K_GetVideoStreamTask(final String id, final K_GetDesiredStreamListener listener, final boolean audioOnly) {
        this.id = id;
        this.listener = listener;
    }

    @Override
    public final K_StreamMetaDataList doInBackground(final Void... voids) {
        K_NewPipeService service = K_NewPipeService.get();
        try {
            // Builds the watch URL from the ID through the service's link factory, then fetches
            // the stream list for it.
            return service.getStreamMetaDataListByUrl(service.streamingService.getStreamLHFactory().getUrl(id));
        } catch (ParsingException e) {
            // A failure to build the URL becomes a list that carries the parser's message.
            return new K_StreamMetaDataList(e.getMessage());
        }
    }

    /**
     * 返回网络请求数据
     */
    @Override
    public final void onPostExecute(final K_StreamMetaDataList streamMetaDataList) {
        // A null or empty list goes to the error callback; getDesiredStream is only called on a
        // non-empty list.
        if (streamMetaDataList != null && !streamMetaDataList.streamMetaDatas.isEmpty()) {
            listener.onGetDesiredStream(streamMetaDataList.getDesiredStream());
        } else {
            listener.onGetDesiredStreamError();
        }
    }
}
