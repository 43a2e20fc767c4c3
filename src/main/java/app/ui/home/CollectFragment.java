/*
 * Shows the user's collected items as a vertical list, with empty-state text and a banner ad.
 * onCreateView builds the list over the shared collects list. It then asks ContentLoader to run a
 * CollectLoader, which refills collects, and a CollectRefreshTask, which redraws the list and
 * toggles the empty texts. The fragment registers with the default EventBus, and each
 * UpdateCollectListEvent, delivered on the main thread, repeats the same load and refresh pair.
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
import com.dorvitix.juzi.data.model.db.MyCollect;
import com.dorvitix.juzi.data.model.event.UpdateCollectListEvent;

import common.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectFragment extends BaseFragment {
    public ImageView searchButton;
    public RecyclerView recyclerView;
    public TextView emptyDesc1;
    public TextView emptyDesc2;
    /**
     * Refilled in place rather than reassigned, so the adapter, which was given this object, keeps
     * seeing current data.
     */
    public List<MyCollect> collects = new ArrayList<>();
    public BaseQuickAdapter<MyCollect, BaseViewHolder> adapter;
    public View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collect, container, false);
        emptyDesc1 = rootView.findViewById(R.id.empty_desc_1);
        emptyDesc2 = rootView.findViewById(R.id.empty_desc_2);
        searchButton = rootView.findViewById(R.id.iv_search);
        searchButton.setOnClickListener(new CollectSearchClickListener(this));
        recyclerView = rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CollectAdapter(this, R.layout.recycle_content_item, collects);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CollectItemClickListener(this));
        ContentLoader.load((AppCompatActivity) getActivity(),new CollectLoader(this), new CollectRefreshTask(this));
        // Registered after the adapter and views exist, since the event handler reloads and
        // redraws them.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateCollectListEvent event) {
        ContentLoader.load((AppCompatActivity) getActivity(),new CollectLoader(this), new CollectRefreshTask(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so rootView is set; the banner fills the layout's
        // ads_container.
        adManager.loadBanner("ad_banner_favorite", rootView.findViewById(R.id.ads_container));
    }
}
