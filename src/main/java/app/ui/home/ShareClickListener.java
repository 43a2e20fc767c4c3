/*
 * Opens EditShareActivity for one home-list row, passing its text, its image name, a tag saying
 * the share came from the main list, and the size of the text as laid out in the row so the editor
 * can match it.
 */
package app.ui.home;

import android.content.Intent;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import com.dorvitix.juzi.data.model.MainContent;
import com.dorvitix.juzi.data.model.db.Content;
import com.dorvitix.juzi.ui.activity.EditShareActivity;
import com.dorvitix.juzi.ui.activity.MainActivity;

public class ShareClickListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final Content content;
    public final MainContent mainContent;
    /**
     * The row's on-screen text view; its measured layout is copied into the intent.
     */
    public final TextView textView;

    public ShareClickListener(MainFragment fragment, Content content, MainContent mainContent, TextView textView) {
        this.fragment = fragment;
        this.content = content;
        this.mainContent = mainContent;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).analytics.onEvent("um_event_click_share");
        Intent intent = new Intent(fragment.getActivity(), EditShareActivity.class);
        intent.putExtra("EXTRA_SHARE_CONTENT_TEXT", content.getContent());
        intent.putExtra("EXTRA_SHARE_FROM", "EXTRA_SHARE_FROM_MAIN");
        intent.putExtra("EXTRA_SHARE_MAIN_IMAGE_NAME", mainContent.getImageName());
        // TextView.getLayout returns null before the view has been laid out, so this must run only
        // after the row is measured, or the width and height calls throw.
        Layout layout = textView.getLayout();
        // Text size in pixels from the view's paint, not its scaled-pixel setting.
        intent.putExtra("EXTRA_SHARE_TEXT_SIZE", textView.getPaint().getTextSize());
        intent.putExtra("EXTRA_SHARE_TEXT_WIDTH", layout.getWidth());
        intent.putExtra("EXTRA_SHARE_TEXT_HEIGHT", layout.getHeight());
        fragment.startActivity(intent);
    }
}
