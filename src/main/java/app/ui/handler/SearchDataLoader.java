/*
 * Runs a keyword search whose scope depends on activity.fromType: categories plus all content,
 * only collected content, content within activity.categoryId, or the user's own content. The
 * results replace the activity's categories and contents lists, and an unknown fromType leaves
 * both empty.
 */
package app.ui.handler;

import app.util.LoadTask;

import com.dorvitix.juzi.data.model.db.Category;
import com.dorvitix.juzi.data.model.db.Content;
import com.dorvitix.juzi.data.model.db.MyCollect;
import com.dorvitix.juzi.data.model.db.MyContent;
import com.dorvitix.juzi.ui.activity.SearchActivity;

import java.util.List;

public class SearchDataLoader extends LoadTask {
    private final SearchActivity activity;
    private final String keyword;

    public SearchDataLoader(SearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void execute() {

        // Both lists are cleared up front, so scopes that fill only contents leave no stale
        // categories from an earlier search.
        activity.categories.clear();
        activity.contents.clear();
        switch (activity.fromType) {
            case "INTENT_IN_SEARCH_FROM_CATE":
                activity.categories.addAll(Category.queryCategoryListByKeyWord(keyword));
                activity.contents.addAll(Content.getContentListByKerWord(keyword));
                break;
            case "INTENT_IN_SEARCH_FROM_COLLECT":
                // The collected ids are fetched first and then filtered by the keyword in one
                // content query.
                List<Long> contentIds = MyCollect.queryAllContentIds();
                activity.contents.addAll(Content.getContentListByCollectAndKeyWord(contentIds, keyword));
                break;
            case "INTENT_IN_SEARCH_FROM_CONTENT":
                activity.contents.addAll(Content.getContentListByCategoryAndKeyWord(activity.categoryId, keyword));
                break;
            case "INTENT_IN_SEARCH_FROM_MYCONTENT":
                activity.contents.addAll(MyContent.getMyContentListByKeyWord(keyword));
                break;
            default:
                break;
        }
    }
}
