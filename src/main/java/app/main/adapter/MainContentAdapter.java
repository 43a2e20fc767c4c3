package app.main.adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.home.CollectClickListener;
import app.ui.home.CopyTextClickListener;
import app.ui.home.MainFragment;
import app.ui.home.ShareClickListener;

import c.d.a.i_2;
import c.d.a.n.p;
import c.d.a.s.j;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.MainContent;
import com.dorvitix.juzi.data.model.db.Content;

import java.util.List;
import java.util.Objects;

public class MainContentAdapter extends c.e.a.b.a.a {

    public MainFragment fragment;

    public MainContentAdapter(List<MainContent> data, MainFragment fragment) {
        super(data);

        ((SparseIntArray) l.getValue()).put(1, R.layout.recycle_main_item);
        ((SparseIntArray) l.getValue()).put(2, R.layout.recycle_main_ad);

        this.fragment = fragment;
    }


    /**
     * Binds by view type; a holder whose type is neither 1 nor 2 is left as it is.
     */
    @Override
    public void c(BaseViewHolder holder, Object o) {
        MainContent item = (MainContent) o;
        switch (holder.getItemViewType()) {
            case 1:
                Content itemContent = item.getContent();
                ImageView image = holder.getView(R.id.iv_content_image);
                TextView textView = holder.getView(R.id.tv_content);
                ImageView copyButton = holder.getView(R.id.iv_copy);
                ImageView collectButton = holder.getView(R.id.iv_collect);
                ImageView shareButton = holder.getView(R.id.iv_share);

                // Resolve the image request manager for the hosting fragment
                p retriever = c.d.a.b_2.c(fragment.getContext());
                Objects.requireNonNull(fragment.getContext(),
                        "You cannot start a load on a fragment before it is attached or after it is destroyed");
                i_2 requestManager;
                // When j.h() is true the request manager comes from the application context;
                // otherwise it is tied to this fragment through its child fragment manager.
                if (j.h()) {
                    requestManager = retriever.b(fragment.getContext().getApplicationContext());
                } else {
                    if (fragment.getActivity() != null) {
                        retriever.g.a(fragment.getActivity());
                    }
                    b.o.b.w childFragmentManager = fragment.getChildFragmentManager();
                    requestManager = retriever.g(fragment.getContext(), childFragmentManager, fragment, fragment.isVisible());
                }
                // The image is read from the app's assets under my_images, using the item's image
                // name as the file name.
                requestManager.m("file:///android_asset/my_images/" + item.getImageName()).z(image);

                textView.setText(itemContent.getContent());
                // The icon is set on every bind because recycled holders keep the previous item's
                // state.
                collectButton.setImageResource(item.isCollect() ? R.drawable.collect_icon_active : R.drawable.collect_icon);
                // Listeners are rebuilt on each bind so they capture this item and not one from an
                // earlier bind.
                copyButton.setOnClickListener(new CopyTextClickListener(fragment, itemContent));
                collectButton.setOnClickListener(new CollectClickListener(fragment, item, itemContent, holder));
                shareButton.setOnClickListener(new ShareClickListener(fragment, itemContent, item, textView));
                break;
            case 2:
                // The ad draws itself into the row's ads_container.
                item.getAd().show((ViewGroup) holder.getView(R.id.ads_container));
                break;
        }
    }
}
