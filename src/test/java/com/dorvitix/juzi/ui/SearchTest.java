/*
 * Checks the search screen from each place that opens it: the categories page, the favourites
 * page, a category's sentence list and the own-entries page. searchFrom taps a page's search
 * button and returns the intent it started. search starts SearchActivity with that intent, types
 * the keyword and taps search, so each test differs only in where it starts and what it expects.
 * The opening intent decides which sentences are searched, since the same keyword gives different
 * results from favourites, a category and own entries. Every test begins from AppSteps.reset, so
 * only the rows a test adds are extra.
 */
package com.dorvitix.juzi.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dorvitix.juzi.AppSteps;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.db.MyCollect;
import com.dorvitix.juzi.data.model.db.MyContent;
import com.dorvitix.juzi.ui.activity.ContentDetailActivity;
import com.dorvitix.juzi.ui.activity.ContentListActivity;
import com.dorvitix.juzi.ui.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Before
    public void setUp() throws Exception {
        AppSteps.reset();
    }

    /** The screen the search button of the main screen's page opens. */
    private static Intent searchFrom(int page, int button) throws Exception {
        AppSteps.tap(AppSteps.page(page).findViewById(button));
        return AppSteps.nextScreen();
    }

    /**
     * Returns the screen after the first search so a test can search again or tap its results.
     */
    private static SearchActivity search(Intent from, String keyword) throws Exception {
        SearchActivity screen = AppSteps.start(SearchActivity.class, from);
        screen.keyWordEdit.setText(keyword);
        AppSteps.tap(screen.searchButton);
        return screen;
    }

    @Test
    public void fromCategoriesFindsCategoriesAndSentencesAndOpensThem() throws Exception {
        // A keyword of a single space counts as empty: it shows a toast and no sentence rows.
        SearchActivity screen = search(searchFrom(1, R.id.search), " ");
        assertEquals("请输入关键字进行搜索", AppSteps.toast());
        assertEquals(0, AppSteps.shown(screen.contentRecycler, R.id.content).size());
        screen.keyWordEdit.setText("生活");
        AppSteps.tap(screen.searchButton);
        // The keyword matches one category name and two sentences.
        assertEquals(asList("生活"), AppSteps.shown(screen.categoryRecycler, R.id.category_name));
        assertEquals(asList("认真吃饭，按时睡觉，就是最好的生活。", "生活不必样样精彩，有几件小事值得期待就好。"),
                AppSteps.shown(screen.contentRecycler, R.id.content));
        AppSteps.tapRow(screen.categoryRecycler, 0);
        Intent next = AppSteps.nextScreen();
        assertEquals(ContentListActivity.class.getName(), next.getComponent().getClassName());
        // The category row opens that category's list with id 2, passed as a long extra.
        assertEquals(2, next.getLongExtra("INTENT_CATEGORY_ID", 0));
        // Tapping adapter position 2 opens the detail of content 14, marked as reached from the
        // catalog content.
        AppSteps.tapRow(screen.contentRecycler, 2);
        next = AppSteps.nextScreen();
        assertEquals(ContentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(14, next.getLongExtra("INTENT_CONTENT_ID", 0));
        assertEquals("INTENT_IN_CONTENT_DETAIL_FROM_CONTENT", next.getStringExtra("INTENT_IN_CONTENT_DETAIL_FROM"));
    }

    @Test
    public void fromFavouritesFindsOnlyFavourites() throws Exception {
        // Collects contents 1 and 17 before searching.
        for (long id : new long[]{1, 17}) {
            MyCollect collect = new MyCollect();
            collect.setContentId(id);
            collect.insertCollect();
        }
        SearchActivity screen = search(searchFrom(3, R.id.iv_search), "路");
        // The keyword matches at least two catalog sentences, as the category-list test shows, yet
        // only the collected one appears here.
        assertEquals(asList("想把路上的晚霞，都拍给你看。"), AppSteps.shown(screen.contentRecycler, R.id.content));
    }

    @Test
    public void fromCategoryListFindsItsSentencesOnly() throws Exception {
        // The category id is put as a long so getLongExtra reads it back; the list's search button
        // then starts a search limited to category 3.
        Intent list = new Intent(AppSteps.intent(ContentListActivity.class)).putExtra("INTENT_CATEGORY_ID", 3L);
        AppSteps.tap(AppSteps.start(ContentListActivity.class, list).searchButton);
        SearchActivity screen = search(AppSteps.nextScreen(), "路");
        assertEquals(asList("想把路上的晚霞，都拍给你看。", "和你走过的路，都不算远。"), AppSteps.shown(screen.contentRecycler, R.id.content));
    }

    @Test
    public void fromOwnEntriesShowsThemWithDatesAndOpensTheirDetail() throws Exception {
        MyContent entry = new MyContent();
        // After the loop, entry holds the last saved entry, the only one whose text matches the
        // keyword.
        for (String text : new String[]{"雨天读书", "路边的猫"}) {
            entry = new MyContent();
            entry.setContent(text);
            entry.saveMyContent();
        }
        SearchActivity screen = search(searchFrom(2, R.id.search), "路");
        assertEquals(asList("路边的猫"), AppSteps.shown(screen.contentRecycler, R.id.content));
        // Own entries show their update time to the minute, as they do on the own-entries page.
        assertEquals(asList(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(entry.updateTs)),
                AppSteps.shown(screen.contentRecycler, R.id.update_date));
        // Tapping adapter position 1 opens that entry's detail, marked as coming from own entries.
        AppSteps.tapRow(screen.contentRecycler, 1);
        Intent next = AppSteps.nextScreen();
        assertEquals((long) entry.id, next.getLongExtra("INTENT_CONTENT_ID", 0));
        assertEquals("INTENT_IN_CONTENT_DETAIL_FROM_MY_CONTENT", next.getStringExtra("INTENT_IN_CONTENT_DETAIL_FROM"));
    }
}
