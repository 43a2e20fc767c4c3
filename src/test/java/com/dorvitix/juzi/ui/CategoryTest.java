/*
 * Drives the category tab of the main screen and one category's sentence list, comparing what the
 * lists show with direct database queries in the same order. It also checks the intents that row
 * and search taps send, with each test starting from AppSteps.reset.
 */
package com.dorvitix.juzi.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dorvitix.juzi.AppSteps;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.db.Category;
import com.dorvitix.juzi.data.model.db.Content;
import com.dorvitix.juzi.ui.activity.ContentDetailActivity;
import com.dorvitix.juzi.ui.activity.ContentListActivity;
import com.dorvitix.juzi.ui.activity.MainActivity;
import com.dorvitix.juzi.ui.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.main.adapter.FragmentTabAdapter;
import app.ui.home.CategoryFragment;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    @Before
    public void setUp() throws Exception {
        AppSteps.reset();
    }

    /**
     * Reads the last intent the app started, asserts which screen it targets and returns it so the
     * caller can check its extras.
     */
    private static Intent opened(Class<?> screen) {
        Intent intent = AppSteps.nextScreen();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void gridListsCategoriesAndOpensListAndSearch() throws Exception {
        MainActivity main = AppSteps.start(MainActivity.class, AppSteps.intent(MainActivity.class));
        // Index 1 of the pager's fragments is the category tab.
        CategoryFragment tab = (CategoryFragment) ((FragmentTabAdapter) main.viewPager.getAdapter()).fragments.get(1);
        List<Category> categories = Category.queryAll();
        List<String> names = new ArrayList<>();
        for (Category category : categories) {
            names.add(category.getName());
        }
        // The data the test runs on holds five categories, and the grid must list their names in
        // query order.
        assertEquals(5, names.size());
        assertEquals(names, AppSteps.shown(tab.recyclerView, R.id.category_name));
        AppSteps.tap(tab.searchButton);
        assertEquals("INTENT_IN_SEARCH_FROM_CATE", opened(SearchActivity.class).getStringExtra("INTENT_IN_SEARCH_FROM"));

        // Row 2 opens the list for the third category by its id; the cast picks the long overload
        // of assertEquals.
        AppSteps.tapRow(tab.recyclerView, 2);
        assertEquals((long) categories.get(2).getId(), opened(ContentListActivity.class).getLongExtra("INTENT_CATEGORY_ID", 0));
    }

    @Test
    public void listShowsTheCategorysSentencesAndOpensDetailAndSearch() throws Exception {
        Category category = Category.queryAll().get(2);
        Intent intent = AppSteps.intent(ContentListActivity.class).putExtra("INTENT_CATEGORY_ID", category.getId());
        ContentListActivity list = AppSteps.start(ContentListActivity.class, intent);
        // The list screen titles itself with the category's name and shows its sentences in
        // getContentListByCategoryId order.
        assertEquals(category.getName(), list.titleView.getText().toString());
        List<String> sentences = new ArrayList<>();
        for (Content content : Content.getContentListByCategoryId(category.getId())) {
            sentences.add(content.getContent());
        }
        assertEquals(sentences, AppSteps.shown(list.recyclerView, R.id.content));

        // The detail gets the tapped row's content id plus the marker for opening from a content
        // list.
        AppSteps.tapRow(list.recyclerView, 1);
        Intent detail = opened(ContentDetailActivity.class);
        assertEquals((long) list.contents.get(1).getId(), detail.getLongExtra("INTENT_CONTENT_ID", 0));
        assertEquals("INTENT_IN_CONTENT_DETAIL_FROM_CONTENT", detail.getStringExtra("INTENT_IN_CONTENT_DETAIL_FROM"));
        AppSteps.tap(list.searchButton);
        Intent search = opened(SearchActivity.class);
        assertEquals("INTENT_IN_SEARCH_FROM_CONTENT", search.getStringExtra("INTENT_IN_SEARCH_FROM"));
        // Search from a list carries the content-list marker and the category id.
        assertEquals((long) category.getId(), search.getLongExtra("INTENT_CATEGORY_ID", 0));
    }
}
