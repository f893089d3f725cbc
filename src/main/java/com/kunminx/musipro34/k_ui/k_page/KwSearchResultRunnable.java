/*
 * Turns one KW search response into song items. It reads the abslist array and builds a KW-typed
 * TestMusic with a TestArtist for each entry. Only rows whose title and artist pass the Constants
 * filters are kept, and they are appended to the fragment's mKWMusiclist. Items carry only a
 * digit-only music ID and an empty URL; each row's stream address is fetched later through
 * KwMusicAdapter's request. A complete page advances page_KW and notifies mKWAdapter, while a JSON
 * error hands over to KwBadResultRunnable.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.view.View;

import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_util.Constants;
import com.kunminx.player.bean.base.BaseArtistItem;
import com.kunminx.player.bean.base.BaseMusicItem;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses one page of results on the UI thread and appends its songs to the shared list.
 */
class KwSearchResultRunnable implements Runnable {
    public final KwSearchCallback callback;
    /**
     * Raw response text, handed over by KwSearchCallback.
     */
    public final String json;

    public KwSearchResultRunnable(KwSearchCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    /**
     * Runs on the UI thread, posted by KwSearchCallback.
     */
    public final void run() {
        // The spinner is hidden first, so no exit path below leaves it showing.
        this.callback.fragment.mBinding.pbKwLoading.setVisibility(View.GONE);
        this.callback.fragment.mBinding.noMusicKw.setVisibility(View.GONE);
        try {
            // A body that is not a JSON object, or has no abslist, throws here and goes to the
            // catch.
            JSONArray jSONArray = new JSONObject(this.json).getJSONArray("abslist");
            ArrayList arrayList = new ArrayList();
            int i = 0;
            // Adds nothing and shows the empty state when the array is empty or isHideSong rejects
            // the search key itself.
            if (jSONArray == null || jSONArray.length() <= 0 || !Constants.isHideSong(this.callback.fragment.searchKey)) {
                this.callback.fragment.mBinding.noMusicKw.setVisibility(View.VISIBLE);
                // Returning here skips both the page increment and the adapter notify, so the list
                // stays as it was.
                return;
            }
            while (i < jSONArray.length()) {
                // A missing field in any entry throws to the catch. Earlier entries of this page
                // stay in the list, but the adapter is not notified and page_KW does not change.
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                BaseMusicItem testMusic = new K_TestAlbum.TestMusic();
                testMusic.setType(BaseMusicItem.Type.KW);
                BaseArtistItem testArtists = new K_TestAlbum.TestArtist();
                // Keeps only the digits; for example "MUSIC_12345" becomes "12345". The row
                // adapter adds the prefix back when it builds its request.
                testMusic.setMusicId(Pattern.compile("\\D").matcher(jSONObject.getString("MUSICRID")).replaceAll("").trim());
                testMusic.setTitle(jSONObject.getString("SONGNAME"));
                // The URL stays empty here because this source's stream is resolved from the ID in
                // the row adapter.
                testMusic.setUrl("");
                testArtists.setName(jSONObject.getString("ARTIST"));
                testMusic.setArtist(testArtists);
                // A row is kept only if both its title and its artist pass the filters. Other rows
                // are dropped without notice.
                if (Constants.isHideSong(jSONObject.getString("SONGNAME"))) {
                    if (Constants.isHideSinger(jSONObject.getString("ARTIST"))) {
                        // Rows from every page collect in this one list.
                        this.callback.fragment.mKWMusiclist.add(testMusic);
                    }
                }
                i++;
            }
            // The page counter moves on after any parsed page, even one whose rows were all
            // filtered out.
            this.callback.fragment.page_KW++;
            this.callback.fragment.mKWAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            try {
                // getActivity() is null once the fragment is detached, and the catch absorbs that.
                this.callback.fragment.getActivity().runOnUiThread(new KwBadResultRunnable(this));
            } catch (Exception unused) {
            }
            // Already on the UI thread, runOnUiThread runs KwBadResultRunnable at once, so the
            // empty view is shown before this trace prints.
            e.printStackTrace();
        }
    }
}
