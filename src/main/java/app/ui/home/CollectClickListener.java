package app.ui.home;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvitix.juzi.data.model.MainContent;
import com.dorvitix.juzi.data.model.db.Content;
import com.dorvitix.juzi.data.model.db.MyCollect;
import com.dorvitix.juzi.data.model.event.UpdateCollectListEvent;
import com.dorvitix.juzi.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Toggles the favourite state of one home-list row. It updates the row model, adds or removes the
 * stored favourite record, shows a toast, redraws only that row and posts an event so any
 * favourites list can reload.
 */
public class CollectClickListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final MainContent mainContent;
    public final Content content;
    public final BaseViewHolder holder;

    public CollectClickListener(MainFragment fragment, MainContent mainContent, Content content, BaseViewHolder holder) {
        this.fragment = fragment;
        this.mainContent = mainContent;
        this.content = content;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String tips;
        // The row model's flag picks the branch, so it must match the stored record or the toggle
        // goes the wrong way.
        if (mainContent.isCollect()) {
            tips = "取消收藏";
            mainContent.setCollect(false);
            MyCollect.deleteCollectByContentId(content.getId());
        } else {
            ((MainActivity) fragment.getActivity()).analytics.onEvent("um_event_click_favorite");
            tips = "收藏成功";
            mainContent.setCollect(true);
            // The stored record holds both the content id and a copy of its text.
            MyCollect myCollect = new MyCollect();
            myCollect.setContentId(content.getId());
            myCollect.setContent(content.getContent());
            myCollect.insertCollect();
        }
        ToastUtils.showShort(tips);
        // Uses the holder's current layout position, so the row that was tapped is the one redrawn
        // even if rows were inserted above it since binding.
        fragment.adapter.notifyItemChanged(holder.getLayoutPosition());
        // Subscribers to this event learn that the favourites changed without a direct reference
        // to them.
        EventBus.getDefault().post(new UpdateCollectListEvent());
    }
}
