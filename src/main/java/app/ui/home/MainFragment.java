/*
 * Hosts the home feed: a vertical list whose rows live in the shared contents list. On view
 * creation it wires the adapter, click and decoration handlers, seeds the ad positions, attaches
 * the scroll listener, then starts loading. Other classes in this package write to contents and
 * call adapter to update the same list.
 */
package app.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.MainContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.main.adapter.MainContentAdapter;
import app.util.ContentLoader;
import common.ui.base.BaseFragment;

public class MainFragment extends BaseFragment {
    public View rootView;
    public RecyclerView recyclerView;
    /**
     * Shared by reference with the adapter, loaders and ad callbacks; rows are added to it
     * directly and the adapter is told afterwards.
     */
    public List<MainContent> contents = new ArrayList<>();
    public MainContentAdapter adapter;
    /**
     * Rows after which a native ad is loaded: positions 3, 8, 13, 18 and 23, five apart. Each starts
     * false and turns true once its ad is requested.
     */
    public Map<Integer, Boolean> adPositions = new HashMap<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list object and this fragment, so later additions to contents
        // show once the adapter is notified.
        adapter = new MainContentAdapter(contents,this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ContentShareClickListener(this));
        recyclerView.addItemDecoration(new ContentItemDecoration(this));
        // Every ad slot starts false; the scroll listener gets this fragment and so can read and
        // update them.
        adPositions.put(3, false);
        adPositions.put(8, false);
        adPositions.put(13, false);
        adPositions.put(18, false);
        adPositions.put(23, false);
        recyclerView.setOnScrollListener(new AdScrollListener(this));
        // Cleared before loading so a recreated view does not keep rows from an earlier load.
        contents.clear();
        // The loader fills contents and the refresher then notifies the adapter; the cast needs
        // the host to be an AppCompatActivity.
        ContentLoader.load((AppCompatActivity) getActivity(),new MainContentLoader(this),new AdapterRefresher(this));
        return rootView;
    }
}
