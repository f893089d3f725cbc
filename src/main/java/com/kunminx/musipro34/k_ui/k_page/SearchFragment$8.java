package com.kunminx.musipro34.k_ui.k_page;

import android.text.TextUtils;
import android.view.View;

import java.util.Collections;

class SearchFragment$8 implements View.OnFocusChangeListener {
    public final /* synthetic */ SearchFragment this$0;

    public SearchFragment$8(SearchFragment searchFragment) {
        this.this$0 = searchFragment;
    }

    /**
     * Gaining focus shows the panel and loads suggestions for the current text. Losing focus
     * clears the suggestions and hides the panel.
     */
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            this.this$0.isSelect = false;
            if (this.this$0.viewSuggestion.getVisibility() == 8) {
                this.this$0.viewSuggestion.setVisibility(0);
            }
            // An empty box has nothing to suggest, so the panel just shown is hidden again.
            if (TextUtils.isEmpty(this.this$0.searchView.getQuery())) {
                this.this$0.historys.clear();
                this.this$0.searchHistoryAdapter.submitData(Collections.EMPTY_LIST);
                this.this$0.searchHistoryAdapter.notifyDataSetChanged();
                if (this.this$0.viewSuggestion.getVisibility() == 0) {
                    this.this$0.viewSuggestion.setVisibility(8);
                    return;
                }
                return;
            }
            SearchFragment searchFragment = this.this$0;
            searchFragment.new GetSuggestions(searchFragment.searchView.getQuery().toString()).executeInParallel();
            return;
        }
        // This listener sets isSelect to true on focus loss and to false on focus gain.
        this.this$0.isSelect = true;
        this.this$0.historys.clear();
        this.this$0.searchHistoryAdapter.submitData(Collections.EMPTY_LIST);
        this.this$0.searchHistoryAdapter.notifyDataSetChanged();
        if (this.this$0.viewSuggestion.getVisibility() == 0) {
            this.this$0.viewSuggestion.setVisibility(8);
        }
    }
}
