package com.kunminx.musipro34.k_ui.k_page;

import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_util.ToastUtils;
import com.kunminx.musipro34.k_youtube.K_GetDesiredStreamListener;
import com.kunminx.musipro34.k_youtube.K_StreamMetaData;

/**
 * Download path fed by a stream URI instead of VideoInfo. The URI string becomes the track URL
 * before the download starts.
 */
class SearchFragment$17$2 implements K_GetDesiredStreamListener {
    public final SearchFragment$17 this$1;
    public final K_TestAlbum.TestMusic val$testMusic;

    public SearchFragment$17$2(SearchFragment$17 this$1, K_TestAlbum.TestMusic testMusic) {
        this.this$1 = this$1;
        this.val$testMusic = testMusic;
    }

    @Override
    public void onGetDesiredStream(K_StreamMetaData data) {
        // A null data or uri throws here, and nothing in this method catches it.
        String url = data.uri.toString();
        K_TestAlbum.TestMusic testMusic = this.val$testMusic;
        testMusic.setUrl(url);
        this.this$1.this$0.currentMusic = testMusic;
        SearchFragment._$$Nest$mdownload(this.this$1.this$0);
    }

    @Override
    public void onGetDesiredStreamError() {
        ToastUtils.show("Please try again");
        this.this$1.this$0.disa();
    }
}
