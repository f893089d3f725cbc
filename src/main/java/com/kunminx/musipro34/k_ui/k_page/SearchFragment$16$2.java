package com.kunminx.musipro34.k_ui.k_page;

import android.view.View;

import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_util.Constants;
import com.kunminx.player.bean.base.BaseMusicItem;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

class SearchFragment$16$2 implements Runnable {
    public final SearchFragment$16 this$1;
    public final Elements val$elements;

    public SearchFragment$16$2(SearchFragment$16 this$1, Elements elements) {
        this.this$1 = this$1;
        this.val$elements = elements;
    }

    /**
     * Runs on the UI thread with the parsed vk list items. Kept tracks are appended to
     * mVKMusiclist, which is not cleared here, so entries from earlier runs stay.
     */
    @Override
    public void run() {
        this.this$1.this$0.mBinding.pbSearchLoading.setVisibility(View.GONE);
        this.this$1.this$0.mBinding.noMusicVk.setVisibility(View.GONE);
        int i = 0;
        // When isHideSong rejects the search key, no rows are added and the empty state shows. The
        // adapter below is still rebound to the existing list.
        if (Constants.isHideSong(this.this$1.this$0.searchKey)) {
            while (i < this.val$elements.size()) {
                Element element = this.val$elements.get(i);
                K_TestAlbum.TestMusic music = new K_TestAlbum.TestMusic();
                K_TestAlbum.TestArtist bean = new K_TestAlbum.TestArtist();
                Elements select = element.select("div.playlist-name span.playlist-name-title a em");
                Elements aTag = element.select("div.playlist-btn a.playlist-play");
                String url = aTag.attr("data-url");
                String title = select.text();
                String singer = element.select("div.playlist-name span.playlist-name-artist a").text();
                bean.setName(singer);
                music.setType(BaseMusicItem.Type.VK);
                music.setArtist(bean);
                music.setUrl(url);
                music.setTitle(title);
                // A track is kept only when both its title and its singer pass the filters.
                if (Constants.isHideSong(title) && Constants.isHideSinger(singer)) {
                    this.this$1.this$0.mVKMusiclist.add(music);
                }
                i++;
            }
        } else {
            this.this$1.this$0.mBinding.noMusicVk.setVisibility(View.VISIBLE);
        }
        // The adapter holds the fragment's list itself, so later changes to mVKMusiclist show
        // after the next notify.
        this.this$1.this$0.mvkAdapter.mList = this.this$1.this$0.mVKMusiclist;
        this.this$1.this$0.mBinding.rvVk.setAdapter(this.this$1.this$0.mvkAdapter);
        this.this$1.this$0.mvkAdapter.notifyDataSetChanged();
    }
}
