/*
 * Shows all categories as a two-column grid with a banner ad. onCreateView wires the views, the
 * search button and the item-click listener, and sets the grid spacing. It then passes
 * ContentLoader a CategoryLoader, which refills the shared categories list, and a
 * CategoryRefreshTask, which tells the adapter the list changed. The adapter, loader and click
 * listener all work on the same categories list object, so that list has to be updated in place
 * rather than replaced.
 */
package app.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ContentLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.db.Category;

import common.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment {

    public ImageView searchButton;
    public RecyclerView recyclerView;
    public BaseQuickAdapter<Category, BaseViewHolder> adapter;
    public List<Category> categories = new ArrayList<>();
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category, container, false);

        recyclerView = rootView.findViewById(R.id.recycler_view);

        //init Views
        searchButton = rootView.findViewById(R.id.search);

        // add listeners
        searchButton.setOnClickListener(new CategorySearchClickListener(this));

        // Two spans: CategoryItemDecoration relies on this, treating odd positions as the right
        // column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CategoryAdapter(this, R.layout.recycle_category_item, categories);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new CategoryItemClickListener(this));
        recyclerView.addItemDecoration(new CategoryItemDecoration(this));
        // Loads and refreshes through ContentLoader; the cast requires the host activity to be an
        // AppCompatActivity.
        ContentLoader.load((AppCompatActivity) getActivity(),new CategoryLoader(this), new CategoryRefreshTask(this));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so rootView is already set; adManager is inherited from
        // BaseFragment.
        adManager.loadBanner("ad_banner_group", rootView.findViewById(R.id.ads_container));
    }


}
