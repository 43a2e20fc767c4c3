/*
 * Shows the file names under the app's my_images asset folder as a two-column grid. onCreate binds
 * the imageNames list to a ClassicsImageAdapter, then fills that same list and calls
 * notifyDataSetChanged so the grid redraws. Item taps go to ClassicsImageClickListener and the
 * back arrow to ClassicsBackClickListener, and each is given this activity.
 */
package com.dorvitix.juzi.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.SimpleActivity;
import app.ui.handler.ClassicsBackClickListener;
import app.ui.handler.ClassicsImageAdapter;
import app.ui.handler.ClassicsImageClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvitix.juzi.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClassicsImageListActivity extends SimpleActivity {
    public ImageView backButton;

    public RecyclerView recyclerView;

    public Context context;

    /**
     * The adapter is built over this very list object, so it is filled in place rather than
     * replaced.
     */
    public List<String> imageNames = new ArrayList<>();

    public BaseQuickAdapter<String, BaseViewHolder> imageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classics_image_list);

        context = this;

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new ClassicsBackClickListener(this));

        recyclerView = findViewById(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        imageAdapter = new ClassicsImageAdapter(this, R.layout.recycle_image_item, imageNames);
        recyclerView.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new ClassicsImageClickListener(this));

        // Cleared before filling so the list holds only the current folder listing, one entry per
        // asset name.
        imageNames.clear();
        try {
            String[] names = getAssets().list("my_images");
            imageNames.addAll(Arrays.asList(names));
            imageAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

}
