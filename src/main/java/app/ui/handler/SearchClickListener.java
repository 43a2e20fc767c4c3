/*
 * Runs a keyword search on the search screen. After the fast-click guard it rejects a blank
 * keyword with a toast. It then logs an analytics event carrying the keyword and passes the
 * loading and refresh steps to ContentLoader.
 */
package app.ui.handler;

import android.view.View;

import app.util.ClickUtils;
import app.util.ContentLoader;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvitix.juzi.ui.activity.SearchActivity;

import java.util.HashMap;

public class SearchClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    @Override
    public void onClick(View view) {
        if (!ClickUtils.isFastClick()) {
            String keyword = activity.keyWordEdit.getText().toString();
            // trim makes an all-space entry count as empty, but the untrimmed text is what gets
            // searched and logged.
            if (keyword.trim().length() == 0) {
                ToastUtils.showShort("请输入关键字进行搜索");
                return;
            }
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("searchKey", keyword);
            activity.analytics.onEvent("um_event_search", hashMap);
            ContentLoader.load(activity, new SearchDataLoader(activity, keyword), new SearchRefreshTask(activity));
        }
    }

    public SearchClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
