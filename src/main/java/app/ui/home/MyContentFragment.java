/*
 * Lists the user's own content entries, with empty-state text, a search button, a write button and
 * a banner ad. onCreateView binds the views and listeners and builds a vertical list over the
 * shared contents list. It then passes ContentLoader a MyContentLoader, which refills contents,
 * and a MyContentRefreshTask, which redraws the list and toggles the empty texts. It registers
 * with the default EventBus, and every UpdateMyContentListEvent, delivered on the main thread,
 * runs the same load and refresh again.
 */
package app.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ContentLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.db.MyContent;
import com.dorvitix.juzi.data.model.event.UpdateMyContentListEvent;

import common.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyContentFragment extends BaseFragment {
    public ImageView searchButton;
    public ImageView writeButton;
    public RecyclerView recyclerView;
    public TextView emptyDesc1;
    public TextView emptyDesc2;
    /**
     * Passed to the adapter by reference and refilled in place by the loader, so it must not be
     * reassigned, or the adapter would keep showing the old list.
     */
    public List<MyContent> contents = new ArrayList<>();
    public BaseQuickAdapter<MyContent, BaseViewHolder> adapter;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_self, container, false);
        emptyDesc1 = rootView.findViewById(R.id.empty_desc_1);
        emptyDesc2 = rootView.findViewById(R.id.empty_desc_2);
        searchButton = rootView.findViewById(R.id.search);
        searchButton.setOnClickListener(new MyContentSearchClickListener(this));
        writeButton = rootView.findViewById(R.id.write);
        writeButton.setOnClickListener(new MyContentAddClickListener(this));
        recyclerView = rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The row click listener indexes this same contents list by adapter position.
        adapter = new MyContentAdapter(this, R.layout.recycle_my_content_item, contents);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyContentItemClickListener(this));
        ContentLoader.load((AppCompatActivity) getActivity(),new MyContentLoader(this), new MyContentRefreshTask(this));
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateMyContentListEvent event) {
        ContentLoader.load((AppCompatActivity) getActivity(),new MyContentLoader(this), new MyContentRefreshTask(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so rootView is set; the banner goes into the layout's
        // ads_container.
        adManager.loadBanner("ad_banner_write", rootView.findViewById(R.id.ads_container));
    }
}
