package com.dorvitix.juzi.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvitix.juzi.AppSteps;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.db.MyCollect;
import com.dorvitix.juzi.data.model.db.MyContent;
import com.dorvitix.juzi.ui.activity.ContentDetailActivity;
import com.dorvitix.juzi.ui.activity.ContentListActivity;
import com.dorvitix.juzi.ui.activity.MainActivity;
import com.dorvitix.juzi.ui.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.main.adapter.FragmentTabAdapter;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Before
    public void setUp() throws Exception {
        AppSteps.reset();
    }

    /** The text of the last toast (ToastUtils shows it in its own view). */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** That page of a new main screen, shown. */
    static View page(int page) throws Exception {
        MainActivity main = AppSteps.start(MainActivity.class, AppSteps.intent(MainActivity.class));
        main.viewPager.setCurrentItem(page, false);
        AppSteps.settle();
        return ((FragmentTabAdapter) main.viewPager.getAdapter()).fragments.get(page).getView();
    }

    /** The screen the search button of the main screen's page opens. */
    private static Intent searchFrom(int page, int button) throws Exception {
        AppSteps.tap(page(page).findViewById(button));
        return AppSteps.nextScreen();
    }

    static void assertEmptyTexts(View page, int visibility) {
        assertEquals(visibility, page.findViewById(R.id.empty_desc_1).getVisibility());
        assertEquals(visibility, page.findViewById(R.id.empty_desc_2).getVisibility());
    }

    /** The visible texts of that view id in the list's rows. */
    static List<String> shown(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null && text.getVisibility() == View.VISIBLE) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static SearchActivity search(Intent from, String keyword) throws Exception {
        SearchActivity screen = AppSteps.start(SearchActivity.class, from);
        screen.keyWordEdit.setText(keyword);
        AppSteps.tap(screen.searchButton);
        return screen;
    }

    @Test
    public void fromCategoriesFindsCategoriesAndSentencesAndOpensThem() throws Exception {
        SearchActivity screen = search(searchFrom(1, R.id.search), " ");
        assertEquals("请输入关键字进行搜索", toast());
        assertEquals(0, shown(screen.contentRecycler, R.id.content).size());
        screen.keyWordEdit.setText("生活");
        AppSteps.tap(screen.searchButton);
        assertEquals(asList("生活"), shown(screen.categoryRecycler, R.id.category_name));
        assertEquals(asList("认真吃饭，按时睡觉，就是最好的生活。", "生活不必样样精彩，有几件小事值得期待就好。"),
                shown(screen.contentRecycler, R.id.content));
        AppSteps.tapRow(screen.categoryRecycler, 0);
        Intent next = AppSteps.nextScreen();
        assertEquals(ContentListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getLongExtra("INTENT_CATEGORY_ID", 0));
        AppSteps.tapRow(screen.contentRecycler, 2);
        next = AppSteps.nextScreen();
        assertEquals(ContentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(14, next.getLongExtra("INTENT_CONTENT_ID", 0));
        assertEquals("INTENT_IN_CONTENT_DETAIL_FROM_CONTENT", next.getStringExtra("INTENT_IN_CONTENT_DETAIL_FROM"));
    }

    @Test
    public void fromFavouritesFindsOnlyFavourites() throws Exception {
        for (long id : new long[]{1, 17}) {
            MyCollect collect = new MyCollect();
            collect.setContentId(id);
            collect.insertCollect();
        }
        SearchActivity screen = search(searchFrom(3, R.id.iv_search), "路");
        assertEquals(asList("想把路上的晚霞，都拍给你看。"), shown(screen.contentRecycler, R.id.content));
    }

    @Test
    public void fromCategoryListFindsItsSentencesOnly() throws Exception {
        Intent list = new Intent(AppSteps.intent(ContentListActivity.class)).putExtra("INTENT_CATEGORY_ID", 3L);
        AppSteps.tap(AppSteps.start(ContentListActivity.class, list).searchButton);
        SearchActivity screen = search(AppSteps.nextScreen(), "路");
        assertEquals(asList("想把路上的晚霞，都拍给你看。", "和你走过的路，都不算远。"), shown(screen.contentRecycler, R.id.content));
    }

    @Test
    public void fromOwnEntriesShowsThemWithDatesAndOpensTheirDetail() throws Exception {
        MyContent entry = new MyContent();
        for (String text : new String[]{"雨天读书", "路边的猫"}) {
            entry = new MyContent();
            entry.setContent(text);
            entry.saveMyContent();
        }
        SearchActivity screen = search(searchFrom(2, R.id.search), "路");
        assertEquals(asList("路边的猫"), shown(screen.contentRecycler, R.id.content));
        assertEquals(asList(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(entry.updateTs)),
                shown(screen.contentRecycler, R.id.update_date));
        AppSteps.tapRow(screen.contentRecycler, 1);
        Intent next = AppSteps.nextScreen();
        assertEquals((long) entry.id, next.getLongExtra("INTENT_CONTENT_ID", 0));
        assertEquals("INTENT_IN_CONTENT_DETAIL_FROM_MY_CONTENT", next.getStringExtra("INTENT_IN_CONTENT_DETAIL_FROM"));
    }
}
