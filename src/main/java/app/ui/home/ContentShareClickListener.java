/*
 * Handles the share action on a home content row. Only items of type 1 open EditShareActivity,
 * carrying the text, the main image name, and the text size and laid-out width and height measured
 * from the row's tv_content view. Other types are ignored.
 */
package app.ui.home;

import android.content.Intent;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import app.adapter.multi.listener.ItemClickCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.MainContent;
import com.dorvitix.juzi.ui.activity.EditShareActivity;

public class ContentShareClickListener implements ItemClickCallback {

    public final MainFragment fragment;

    public ContentShareClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The clicked view must contain tv_content; its measurements describe the text as
        // currently shown on screen.
        TextView contentText = view.findViewById(R.id.tv_content);
        MainContent content = fragment.contents.get(position);
        if (content.getType() == 1) {
            Intent intent = new Intent(fragment.getActivity(), EditShareActivity.class);
            intent.putExtra("EXTRA_SHARE_CONTENT_TEXT", content.getContent().getContent());
            intent.putExtra("EXTRA_SHARE_FROM", "EXTRA_SHARE_FROM_MAIN");
            intent.putExtra("EXTRA_SHARE_MAIN_IMAGE_NAME", content.getImageName());
            // getLayout() is null until the text view has been laid out, so this relies on the row
            // being on screen when tapped.
            Layout layout = contentText.getLayout();
            intent.putExtra("EXTRA_SHARE_TEXT_SIZE", contentText.getPaint().getTextSize());
            intent.putExtra("EXTRA_SHARE_TEXT_WIDTH", layout.getWidth());
            intent.putExtra("EXTRA_SHARE_TEXT_HEIGHT", layout.getHeight());

            fragment.startActivity(intent);
        }
    }
}
