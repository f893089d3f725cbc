/*
 * Turns one JSON page of JMD results into song items on the UI thread. It stores the next-page
 * link in the fragment's jmdUrl, hides the spinner and the empty view, and builds a TestMusic with
 * a TestArtist for each entry, masking words in the title and artist. Items that are kept go into
 * the fragment's mJMDMusiclist, then mjmdAdapter is notified and page_jmd moves on. The empty
 * state is decided from the whole list. Any JSONException, including one from a single entry,
 * hands over to JmdShowNoMusicRunnable.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.view.View;

import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_util.Constants;
import com.kunminx.player.bean.base.BaseArtistItem;
import com.kunminx.player.bean.base.BaseMusicItem;

import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses one page of results, masks listed words, and appends the songs to the shared list.
 */
class JmdSearchResultRunnable implements Runnable {
    public final JmdSearchCallback callback;
    /**
     * The whole response body, parsed twice below: once for the results and once for the headers.
     */
    public final String json;

    public JmdSearchResultRunnable(JmdSearchCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    /**
     * Edits views and the adapter's backing list, so it must run on the UI thread. If an entry
     * throws part-way through the loop, rows already added stay in the list, but the adapter
     * notify and the page increment are skipped.
     */
    public final void run() {
        String str = this.json;
        try {
            // Parsing comes before any view change, so a body that is not a JSON object leaves the
            // spinner showing until the catch hides it.
            JSONArray jSONArray = new JSONObject(this.json).getJSONArray("results");
            // The "next" value is kept for the following page. A response missing it or "results"
            // throws and goes to the catch.
            this.callback.fragment.jmdUrl = new JSONObject(this.json).getJSONObject("headers").getString("next");
            this.callback.fragment.mBinding.pbJmdLoading.setVisibility(View.GONE);
            this.callback.fragment.mBinding.noMusicJmd.setVisibility(View.GONE);
            // When isHideSong rejects the search key, nothing is added and the empty state shows.
            if (Constants.isHideSong(this.callback.fragment.searchKey)) {
                // Entries are added in array order, so the list keeps the order the response
                // gives.
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    BaseMusicItem testMusic = new K_TestAlbum.TestMusic();
                    BaseArtistItem testArtists = new K_TestAlbum.TestArtist();
                    String string = jSONObject.getString("name");
                    // Masking is whole-word and ignores case; for example "Hell Yeah" becomes " *
                    // Yeah". The artist name uses the same pattern.
                    String replaceAll = Pattern.compile("(?i)\\b(f\\*{0,3}u?c?k[a-z]*|shit|hell)\\b").matcher(string).replaceAll(" * ");
                    String string2 = jSONObject.getString("artist_name");
                    String replaceAll2 = Pattern.compile("(?i)\\b(f\\*{0,3}u?c?k[a-z]*|shit|hell)\\b").matcher(string2).replaceAll(" * ");
                    // album_image becomes the cover and audio the stream URL, so these rows need
                    // no second request to play, unlike the KW rows, which resolve their URL from
                    // an ID.
                    String string3 = jSONObject.getString("album_image");
                    String string4 = jSONObject.getString("audio");
                    testArtists.setName(replaceAll2);
                    testMusic.setType(BaseMusicItem.Type.VK);
                    testMusic.setArtist(testArtists);
                    testMusic.setUrl(string4);
                    testMusic.setCoverImg(string3);
                    testMusic.setTitle(replaceAll);
                    // Only the masked title is checked, so the filter sees " * " where words were
                    // masked.
                    if (Constants.isHideSong(replaceAll)) {
                        this.callback.fragment.mJMDMusiclist.add(testMusic);
                    }
                }
            } else {
                this.callback.fragment.mBinding.noMusicJmd.setVisibility(View.VISIBLE);
            }
            // Redraws the whole list even when this page added nothing.
            this.callback.fragment.mjmdAdapter.notifyDataSetChanged();
            // Moves on even when the search key was rejected and no row was added.
            this.callback.fragment.page_jmd++;
            // Covers a page whose rows were all filtered out, because the empty state follows the
            // whole list, not this page.
            if (this.callback.fragment.mJMDMusiclist.size() <= 0) {
                this.callback.fragment.mBinding.noMusicJmd.setVisibility(View.VISIBLE);
            }
        } catch (JSONException unused) {
            // Malformed JSON ends in the empty state, as a failed request does.
            new JmdShowNoMusicRunnable(this.callback).run();
        }
    }
}
