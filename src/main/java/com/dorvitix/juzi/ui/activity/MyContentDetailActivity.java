/*
 * Shows one saved user-written content item, with back, share and finish buttons and a banner ad.
 * Loading is handed to ContentLoader, which is given a load task and a task that sets the text.
 * The share branch reads the content field and the text view's layout, so both must be filled by
 * those tasks before share is tapped. Finish also closes an AddMyContentActivity found in
 * ActivityStack, then closes this screen.
 */
package com.dorvitix.juzi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.ActivityStack;
import app.base.SimpleActivity;
import app.util.ClickUtils;
import app.util.ContentLoader;
import app.ui.handler.LoadMyContentTask;
import app.ui.handler.SetContentTextTask;

import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.db.MyContent;

public class MyContentDetailActivity extends SimpleActivity implements View.OnClickListener {

    public ImageView backButton;
    public ImageView shareButton;
    public TextView finishButton;
    public TextView contentTextView;
    public Long contentId;
    public MyContent content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_content_detail);
        // When handleIntent returns false, onCreate stops after setting the layout, and no views
        // or listeners are bound.
        if (!handleIntent()) {
            return;
        }
        // Falls back to 0 when the extra is missing.
        contentId = getIntent().getLongExtra("INTENT_CONTENT_ID", 0L);
        backButton = findViewById(R.id.iv_back);
        shareButton = findViewById(R.id.iv_share);
        finishButton = findViewById(R.id.tv_finish);
        contentTextView = findViewById(R.id.content_detail);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        ContentLoader.load(this, new LoadMyContentTask(this), new SetContentTextTask(this));
        adHelper.loadBanner("ad_banner_write_sentence_save_result", findViewById(R.id.ads_container));
    }

    @Override
    public void onClick(View v) {
        // Drops taps that ClickUtils judges too close to the previous one.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share: {
                Intent intent = new Intent(this, EditShareActivity.class);
                intent.putExtra("EXTRA_SHARE_CONTENT_TEXT", content.getContent());
                intent.putExtra("EXTRA_SHARE_FROM", "EXTRA_SHARE_FROM_OTHER");
                // The text size in pixels and the laid-out width and height are sent so the share
                // editor can size the text as it appears here.
                Layout layout = contentTextView.getLayout();
                intent.putExtra("EXTRA_SHARE_TEXT_SIZE", contentTextView.getPaint().getTextSize());
                intent.putExtra("EXTRA_SHARE_TEXT_WIDTH", layout.getWidth());
                intent.putExtra("EXTRA_SHARE_TEXT_HEIGHT", layout.getHeight());
                startActivity(intent);
                break;
            }
            case R.id.tv_finish:
                Activity activity = null;
                // Keeps the last non-null AddMyContentActivity found in the stack, if there are
                // several.
                for (Activity a : ActivityStack.Holder.instance.activities) {
                    // The double negation is true only when a is non-null and its class is exactly
                    // AddMyContentActivity.
                    if (!(a == null || !a.getClass().equals(AddMyContentActivity.class))) {
                        activity = a;
                    }
                }
                if (activity != null && !ActivityStack.Holder.instance.activities.isEmpty()) {
                    try {
                        ActivityStack.Holder.instance.activities.remove(activity);
                    } catch (Exception e) {

                    } finally {
                        // Sits in finally, so the found activity finishes even if removal from the
                        // stack throws.
                        activity.finish();
                    }
                }
                finish();
                break;
        }
    }
}
