/*
 * Runnable that acts on a query string against the SearchFragment that owns the captured listener:
 * an empty or null query clears its history list and adapter and hides the suggestion view, while
 * any other query starts a GetSuggestions task for that text via executeInParallel.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.text.TextUtils;

import java.util.Collections;

public final /* synthetic */ class SearchFragment$9$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ SearchFragment$9 f$0;
    public final /* synthetic */ String f$1;

    /**
     * Keeps the listener and query so run can use them later.
     */
    public /* synthetic */ SearchFragment$9$$ExternalSyntheticLambda0(SearchFragment$9 listener, String str) {
        this.f$0 = listener;
        this.f$1 = str;
    }

    public final void run() {
        SearchFragment fragment = this.f$0.this$0;
        String str = this.f$1;
        if (TextUtils.isEmpty(str)) {
            fragment.historys.clear();
            fragment.searchHistoryAdapter.submitData(Collections.EMPTY_LIST);
            fragment.searchHistoryAdapter.notifyDataSetChanged();
            // 0 is View.VISIBLE and 8 is View.GONE, so only a visible suggestion view is hidden.
            if (fragment.viewSuggestion.getVisibility() == 0) {
                fragment.viewSuggestion.setVisibility(8);
                return;
            }
            return;
        }
        fragment.new GetSuggestions(str).executeInParallel();
    }
}
