/*
 * Turns a tapped suggestion string into a search. It fills and submits the box, drops focus,
 * empties and hides the suggestion panel, and then calls startSearch with the same text.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.kunminx.musipro34.k_ui.IOnItemClickListener;

import java.util.Collections;

/**
 * Handles a tap on a suggestion or history entry.
 */
class SuggestionClickListener implements IOnItemClickListener {
    public final SearchFragment fragment;

    public SuggestionClickListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public final void onItemClick(String str) {
        // Passing true submits the query as well as filling the box.
        this.fragment.searchView.setQuery(str, true);
        SearchView searchView = this.fragment.searchView;
        if (null != searchView) {
            searchView.clearFocus();
        }
        // Suggestions are emptied and the panel hidden before the search starts, so stale entries
        // never sit over the results.
        this.fragment.searchHistoryAdapter.submitData(Collections.EMPTY_LIST);
        this.fragment.searchHistoryAdapter.notifyDataSetChanged();
        if (this.fragment.viewSuggestion.getVisibility() == View.VISIBLE) {
            this.fragment.viewSuggestion.setVisibility(View.GONE);
        }
        // The search uses the tapped string itself, not text read back from the box.
        this.fragment.startSearch(str);
    }
}
