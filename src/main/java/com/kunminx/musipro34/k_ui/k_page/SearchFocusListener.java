/*
 * Handles focus changes on the search box by toggling the fragment's suggestion panel, its
 * isSelect flag and the history adapter's contents. On focus gain with text in the box, it starts
 * a GetSuggestions task for that text. On focus gain with an empty box, and on any focus loss, it
 * empties historys and the adapter and hides the panel. All the state it changes lives on the
 * shared SearchFragment.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.text.TextUtils;
import android.view.View;

import java.util.Collections;

class SearchFocusListener implements View.OnFocusChangeListener {
    /**
     * The fragment whose fields this listener reads and writes, so the fragment's other listeners
     * see every change made here.
     */
    public final SearchFragment fragment;

    public SearchFocusListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    /**
     * Gaining focus shows the panel and loads suggestions for the current text. Losing focus
     * clears the suggestions and hides the panel.
     */
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.fragment.isSelect = false;
            if (this.fragment.viewSuggestion.getVisibility() == View.GONE) {
                this.fragment.viewSuggestion.setVisibility(View.VISIBLE);
            }
            // An empty box has nothing to suggest, so the panel just shown is hidden again.
            if (TextUtils.isEmpty(this.fragment.searchView.getQuery())) {
                // Both the fragment's own history list and the adapter's data are emptied, and
                // notifyDataSetChanged redraws the rows that are already shown.
                this.fragment.historys.clear();
                this.fragment.searchHistoryAdapter.submitData(Collections.EMPTY_LIST);
                this.fragment.searchHistoryAdapter.notifyDataSetChanged();
                if (this.fragment.viewSuggestion.getVisibility() == View.VISIBLE) {
                    this.fragment.viewSuggestion.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            SearchFragment searchFragment = this.fragment;
            // GetSuggestions is an inner class of the fragment, so it is created through the
            // fragment instance. getQuery() returns a CharSequence, so it is turned into a String
            // before it is handed to the task.
            searchFragment.new GetSuggestions(searchFragment.searchView.getQuery().toString()).executeInParallel();
            return;
        }
        // This listener sets isSelect to true on focus loss and to false on focus gain.
        this.fragment.isSelect = true;
        this.fragment.historys.clear();
        this.fragment.searchHistoryAdapter.submitData(Collections.EMPTY_LIST);
        this.fragment.searchHistoryAdapter.notifyDataSetChanged();
        if (this.fragment.viewSuggestion.getVisibility() == View.VISIBLE) {
            this.fragment.viewSuggestion.setVisibility(View.GONE);
        }
    }
}
