/*
 * Lists the entries of the category given by the INTENT_CATEGORY_ID extra in a vertical
 * RecyclerView, and loads a banner ad. onCreate binds the contents list to a ContentListAdapter.
 * It then starts ContentLoader with a ContentListLoader and a ContentListRefresher built on this
 * activity. Back, search and item taps go to handler classes that also receive the activity and
 * can reach its public fields.
 */
package com.dorvitix.juzi.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.SimpleActivity;
import app.util.ContentLoader;
import app.ui.handler.ContentListAdapter;
import app.ui.handler.ContentItemClickListener;
import app.ui.handler.ContentListBackClickListener;
import app.ui.handler.ContentListLoader;
import app.ui.handler.ContentListRefresher;
import app.ui.handler.ContentListSearchClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.db.Category;
import com.dorvitix.juzi.data.model.db.Content;

import java.util.ArrayList;
import java.util.List;

public class ContentListActivity extends SimpleActivity {

    public ImageView backButton;
    public TextView titleView;
    public ImageView searchButton;

    public Context context;

    /**
     * Read from INTENT_CATEGORY_ID, 0 when the extra is missing.
     */
    public Long categoryId;
    public Category category;

    public RecyclerView recyclerView;

    /**
     * The adapter is built over this same list object, so entries added to it are what the list
     * shows.
     */
    public List<Content> contents = new ArrayList<>();

    public BaseQuickAdapter<Content, BaseViewHolder> contentAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        context = this;

        setContentView(R.layout.activity_content_list);

        // When handleIntent fails, setup stops right after the layout is set.
        if (!handleIntent()) {
            return;
        }

        categoryId = getIntent().getLongExtra("INTENT_CATEGORY_ID", 0);

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new ContentListBackClickListener(this));
        titleView = findViewById(R.id.main_title);

        searchButton = findViewById(R.id.iv_search);
        searchButton.setOnClickListener(new ContentListSearchClickListener(this));

        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        contentAdapter = new ContentListAdapter(this, R.layout.recycle_content_item, contents);
        recyclerView.setAdapter(contentAdapter);

        contentAdapter.setOnItemClickListener(new ContentItemClickListener(this));

        // Started only after the adapter and its click listener are in place.
        ContentLoader.load(this, new ContentListLoader(this), new ContentListRefresher(this));
        adHelper.loadBanner("ad_banner_group_sentence_list", findViewById(R.id.ads_container));
    }

}
