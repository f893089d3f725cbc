/*
 * Turns the li elements of a vk results page into TestMusic rows on the UI thread. For each
 * element it reads the title, artist and data-url through fixed CSS selectors and builds a
 * VK-typed track. It keeps a track only if both the title and the singer pass the Constants
 * filters. Finally it rebinds the vk RecyclerView to the fragment's list.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.view.View;

import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_util.Constants;
import com.kunminx.player.bean.base.BaseMusicItem;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

class VkSearchResultRunnable implements Runnable {
    public final VkSearchCallback callback;
    public final Elements elements;

    public VkSearchResultRunnable(VkSearchCallback callback, Elements elements) {
        this.callback = callback;
        this.elements = elements;
    }

    /**
     * Runs on the UI thread with the parsed vk list items. Kept tracks are appended to
     * mVKMusiclist, which is not cleared here, so entries from earlier runs stay.
     */
    @Override
    public void run() {
        // The spinner and the empty view are both hidden first. The else branch below turns the
        // empty view back on.
        this.callback.fragment.mBinding.pbSearchLoading.setVisibility(View.GONE);
        this.callback.fragment.mBinding.noMusicVk.setVisibility(View.GONE);
        int i = 0;
        // When isHideSong rejects the search key, no rows are added and the empty state shows. The
        // adapter below is still rebound to the existing list.
        if (Constants.isHideSong(this.callback.fragment.searchKey)) {
            while (i < this.elements.size()) {
                Element element = this.elements.get(i);
                K_TestAlbum.TestMusic music = new K_TestAlbum.TestMusic();
                K_TestAlbum.TestArtist bean = new K_TestAlbum.TestArtist();
                // select() gathers every match under this element, and text() joins their texts
                // with spaces, so two em tags give a single title.
                Elements select = element.select("div.playlist-name span.playlist-name-title a em");
                Elements aTag = element.select("div.playlist-btn a.playlist-play");
                // On Elements, attr() takes the value from the first match that has the attribute,
                // or returns an empty string when none does. A missing play button therefore gives
                // an empty url rather than null.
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
                    this.callback.fragment.mVKMusiclist.add(music);
                }
                i++;
            }
        } else {
            this.callback.fragment.mBinding.noMusicVk.setVisibility(View.VISIBLE);
        }
        // The adapter holds the fragment's list itself, so later changes to mVKMusiclist show
        // after the next notify.
        this.callback.fragment.mvkAdapter.mList = this.callback.fragment.mVKMusiclist;
        this.callback.fragment.mBinding.rvVk.setAdapter(this.callback.fragment.mvkAdapter);
        // A full notify is used because rows were appended in bulk with no per-item notices.
        this.callback.fragment.mvkAdapter.notifyDataSetChanged();
    }
}
