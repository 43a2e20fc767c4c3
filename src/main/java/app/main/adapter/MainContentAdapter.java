/*
 * Binds a mixed list of MainContent rows for a RecyclerView adapter whose base class maps view
 * types to layouts. Type 1 rows show an asset image, text and copy, collect and share buttons, and
 * type 2 rows hand an ad container to the item's ad.
 */
package app.main.adapter;

import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.multi.MultiItemAdapter;
import app.ui.home.CollectClickListener;
import app.ui.home.CopyTextClickListener;
import app.ui.home.MainFragment;
import app.ui.home.ShareClickListener;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.MainContent;
import com.dorvitix.juzi.data.model.db.Content;

import java.util.List;

public class MainContentAdapter extends MultiItemAdapter {

    public MainFragment fragment;

    public MainContentAdapter(List<MainContent> data, MainFragment fragment) {
        super(data);

        ((SparseIntArray) layoutIds.getValue()).put(1, R.layout.recycle_main_item);
        ((SparseIntArray) layoutIds.getValue()).put(2, R.layout.recycle_main_ad);

        this.fragment = fragment;
    }


    @Override
    public void convert(BaseViewHolder holder, Object o) {
        // Every item is cast to MainContent, so the data list must hold only that type.
        MainContent item = (MainContent) o;
        switch (holder.getItemViewType()) {
            case 1:
                Content itemContent = item.getContent();
                ImageView image = holder.getView(R.id.iv_content_image);
                TextView textView = holder.getView(R.id.tv_content);
                ImageView copyButton = holder.getView(R.id.iv_copy);
                ImageView collectButton = holder.getView(R.id.iv_collect);
                ImageView shareButton = holder.getView(R.id.iv_share);

                // Loads the image from the app's bundled assets folder by file name; Glide is tied
                // to the fragment's lifecycle.
                Glide.with(fragment).load("file:///android_asset/my_images/" + item.getImageName()).into(image);

                textView.setText(itemContent.getContent());
                // The icon is reset on every bind because recycled holders may still show the
                // previous row's collect state.
                collectButton.setImageResource(item.isCollect() ? R.drawable.collect_icon_active : R.drawable.collect_icon);
                // Fresh listeners are made on each bind so they capture the item now shown in this
                // recycled holder.
                copyButton.setOnClickListener(new CopyTextClickListener(fragment, itemContent));
                collectButton.setOnClickListener(new CollectClickListener(fragment, item, itemContent, holder));
                shareButton.setOnClickListener(new ShareClickListener(fragment, itemContent, item, textView));
                break;
            case 2:
                // The ad draws itself into this row's container view.
                item.getAd().show(holder.getView(R.id.ads_container));
                break;
        }
    }
}
