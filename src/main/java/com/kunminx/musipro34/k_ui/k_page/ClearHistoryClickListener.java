/*
 * Click handler that wipes the search history held by SearchFragment. It clears the history list,
 * gives the history adapter an empty list and redraws it, then hides the suggestion view if it is
 * showing. Any exception along the way is swallowed.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.view.View;

import java.util.Collections;

class ClearHistoryClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public ClearHistoryClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
            try {
                fragment.historys.clear();
                fragment.searchHistoryAdapter.submitData(Collections.EMPTY_LIST);
                fragment.searchHistoryAdapter.notifyDataSetChanged();
                if (fragment.viewSuggestion.getVisibility() == View.VISIBLE) {
                    fragment.viewSuggestion.setVisibility(View.GONE);
                }
            } catch (Exception unused) {
            }

    }
}
