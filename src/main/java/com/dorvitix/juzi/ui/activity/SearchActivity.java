/*
 * Builds the search screen: a keyword field, a search button, a back button, and a two-column
 * category grid placed as the header of a vertical content list. The lists, adapters, keyword
 * field and categoryId are public fields. Each click listener is given this activity, so the
 * listeners work through that shared state. Both adapters are created over the same list objects
 * held in categories and contents, which start empty here.
 */
package com.dorvitix.juzi.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.SimpleActivity;
import app.ui.handler.CategoryAdapter;
import app.ui.handler.SearchCategoryClickListener;
import app.ui.handler.ContentAdapter;
import app.ui.handler.SearchContentClickListener;
import app.ui.handler.SearchBackClickListener;
import app.ui.handler.SearchClickListener;
import app.ui.handler.SearchItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.db.BaseContent;
import com.dorvitix.juzi.data.model.db.Category;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends SimpleActivity {

    public RecyclerView categoryRecycler;
    public List<Category> categories = new ArrayList<>();
    public BaseQuickAdapter<Category, BaseViewHolder> categoryAdapter;
    public RecyclerView contentRecycler;
    public List<BaseContent> contents = new ArrayList<>();
    public BaseQuickAdapter<BaseContent, BaseViewHolder> contentAdapter;
    public Context context;
    public TextView searchButton;
    public EditText keyWordEdit;
    public Long categoryId;
    public String fromType;
    public ImageView backButton;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field so the layout manager and the listeners can use the activity as a
        // Context.
        context = this;
        setContentView(R.layout.activity_search);
        if (!handleIntent()) {
            return;
        }
        fromType = getIntent().getStringExtra("INTENT_IN_SEARCH_FROM");
        // categoryId is read only when the caller is the content screen. Otherwise it stays null,
        // and when it is read, a missing extra gives 0.
        if (fromType.equals("INTENT_IN_SEARCH_FROM_CONTENT")) {
            categoryId = getIntent().getLongExtra("INTENT_CATEGORY_ID", 0L);
        }
        TextView titleView = findViewById(R.id.main_title);
        backButton = findViewById(R.id.iv_back);

        backButton.setOnClickListener(new SearchBackClickListener(this));
        keyWordEdit = findViewById(R.id.key_word);
        searchButton = findViewById(R.id.search_btn);
        searchButton.setOnClickListener(new SearchClickListener(this));

        // Inflated with no parent because it is attached later as the content adapter's header,
        // not added to the activity layout.
        View headView = LayoutInflater.from(this).inflate(R.layout.recycle_content_header, null, false);
        categoryRecycler = headView.findViewById(R.id.category_recycler_view);
        // Two spans lay the categories out in two columns, so six categories fill three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        categoryRecycler.setLayoutManager(layoutManager);
        categoryAdapter = new CategoryAdapter(this, R.layout.recycle_category_item, categories);
        categoryRecycler.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new SearchCategoryClickListener(this));
        // The decoration is given this activity as a Context and is applied only to the category
        // grid.
        SearchItemDecoration decoration = new SearchItemDecoration(this);
        categoryRecycler.addItemDecoration(decoration);

        contentRecycler = findViewById(R.id.content_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        contentRecycler.setLayoutManager(linearLayoutManager);
        contentAdapter = new ContentAdapter(this, R.layout.recycle_content_item, contents);
        // The header holds the category grid, so both lists scroll together inside
        // contentRecycler.
        contentAdapter.setHeaderView(headView);
        contentRecycler.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener(new SearchContentClickListener(this));
        // The banner is loaded into the ads container from the activity layout, not from the
        // header view.
        adHelper.loadBanner("ad_banner_search_result", findViewById(R.id.ads_container));
    }
}
