/*
 * Back-button handler for the search screen: it finishes SearchActivity unless ClickUtils reports
 * the click as coming too soon after a previous one.
 */
package app.ui.handler;

import android.view.View;

import app.util.ClickUtils;

import com.dorvitix.juzi.ui.activity.SearchActivity;

public class SearchBackClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchBackClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onClick(View view) {
        if (!ClickUtils.isFastClick()) {
            this.activity.finish();
        }
    }
}
