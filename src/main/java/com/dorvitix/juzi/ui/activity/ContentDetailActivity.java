/*
 * Shows one text entry and the actions on it, where the bottom buttons mean different things
 * depending on the INTENT_IN_CONTENT_DETAIL_FROM extra. That value sets labels and icons in
 * onCreate and picks the branch again in onClick. With _FROM_CONTENT the two buttons collect and
 * share; with _FROM_MY_CONTENT they edit and delete, and the top share icon is shown. A
 * ContentLoader run with ContentDetailLoader and ContentDetailViewUpdater starts in onCreate.
 * After that the screen listens on EventBus for UpdateMyContentDetailEvent, which
 * AddMyContentActivity posts after an edit.
 */
package com.dorvitix.juzi.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.SimpleActivity;
import app.util.ClickUtils;
import app.util.ContentLoader;
import app.text.dialog.ConfirmDialog;
import app.ui.handler.ContentDetailViewUpdater;
import app.ui.handler.ContentDetailLoader;
import app.ui.handler.ContentDetailMyContentLoader;
import app.ui.handler.ContentDetailTextUpdater;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.db.BaseContent;
import com.dorvitix.juzi.data.model.db.MyCollect;
import com.dorvitix.juzi.data.model.event.UpdateCollectListEvent;
import com.dorvitix.juzi.data.model.event.UpdateMyContentDetailEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContentDetailActivity extends SimpleActivity implements View.OnClickListener {
    public ImageView backButton;
    public ImageView shareButton;

    public TextView contentView;

    public View copyButton;
    /**
     * Collect toggle or edit button, depending on from.
     */
    public View collectOrEditButton;
    /**
     * Share or delete button, depending on from.
     */
    public View shareOrDeleteButton;
    public ImageView collectIcon;
    public TextView collectText;

    public ImageView shareIcon;
    public TextView shareText;

    public Context context;

    /**
     * Read from INTENT_CONTENT_ID, 0 when the extra is missing.
     */
    public Long contentId;

    /**
     * Mode string; the switch and both onClick checks compare it with the _FROM_CONTENT value.
     */
    public String from;

    /**
     * Collect state; starts false, flips on each collect tap, and the star icon is changed to
     * match.
     */
    public boolean collected = false;

    /**
     * Entry on screen; copy, collect, edit and share all read its id or text, so they rely on it
     * being loaded.
     */
    public BaseContent content;

    /**
     * Handed to ConfirmDialog, which deletes the activity's content and finishes it.
     */
    public static class DeleteHandler implements ConfirmDialog.DeleteCallback {
        public final ContentDetailActivity activity;

        public DeleteHandler(ContentDetailActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_detail);
        context = this;

        // When handleIntent fails, setup stops before any view is bound.
        if (!handleIntent()) {
            return;
        }

        contentId = getIntent().getLongExtra("INTENT_CONTENT_ID", 0);
        from = getIntent().getStringExtra("INTENT_IN_CONTENT_DETAIL_FROM");

        backButton = findViewById(R.id.iv_back);
        shareButton = findViewById(R.id.iv_share);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        contentView = findViewById(R.id.content_detail);

        copyButton = findViewById(R.id.copy);
        ImageView copyIcon = findViewById(R.id.copy_icon);
        TextView copyText = findViewById(R.id.copy_text);
        copyButton.setOnClickListener(this);


        collectOrEditButton = findViewById(R.id.collect_or_edit);
        collectIcon = findViewById(R.id.collect_icon);
        collectText = findViewById(R.id.collect_text);
        collectOrEditButton.setOnClickListener(this);

        shareOrDeleteButton = findViewById(R.id.share_or_delete);
        shareIcon = findViewById(R.id.share_icon);
        shareText = findViewById(R.id.share_text);
        shareOrDeleteButton.setOnClickListener(this);

        // A from value matching neither case leaves the layout's own labels, icons and top share
        // icon as they are.
        switch (from) {
            case "INTENT_IN_CONTENT_DETAIL_FROM_CONTENT":
                collectText.setText("收藏");
                collectIcon.setImageResource(R.drawable.xh);
                shareText.setText("分享");
                shareIcon.setImageResource(R.drawable.fx);
                // In this mode the bottom button already shares, so the top share icon is hidden.
                shareButton.setVisibility(View.GONE);
                break;
            case "INTENT_IN_CONTENT_DETAIL_FROM_MY_CONTENT":
                collectText.setText("编辑");
                collectIcon.setImageResource(R.drawable.edit);
                shareText.setText("删除");
                shareIcon.setImageResource(R.drawable.delete);
                shareButton.setVisibility(View.VISIBLE);
                break;
        }

        ContentLoader.load(this, new ContentDetailLoader(this), new ContentDetailViewUpdater(this));

        // Registration is needed for onMessageEvent to receive reloads.
        EventBus.getDefault().register(this);
        adHelper.loadBanner("ad_banner_sentence_detail", findViewById(R.id.ads_container));
    }

    @Override
    public void onClick(View v) {
        // Quick repeated taps are dropped for every button here, back included.
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = null;
        switch (v.getId()) {
            case R.id.copy:
                analytics.onEvent("um_event_copy_text");
                ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("label", content.getContent());
                clipboard.setPrimaryClip(clipData);
                ToastUtils.showShort("复制成功");
                break;
            case R.id.collect_or_edit:
                if (from.equals("INTENT_IN_CONTENT_DETAIL_FROM_CONTENT")) {
                    // Collected entries are removed through MyCollect.deleteCollectByContentId;
                    // otherwise a new MyCollect holding the id and text is inserted.
                    if (collected) {
                        MyCollect.deleteCollectByContentId(content.getId());
                        ToastUtils.showShort("取消收藏");
                        collected = false;
                        collectIcon.setImageResource(R.drawable.xh);
                    } else {
                        analytics.onEvent("um_event_click_favorite");
                        MyCollect myCollect = new MyCollect();
                        myCollect.setContentId(content.getId());
                        myCollect.setContent(content.getContent());
                        myCollect.insertCollect();
                        ToastUtils.showShort("收藏成功");
                        collected = true;
                        collectIcon.setImageResource(R.drawable.xh_1);
                    }
                    // Posted after either branch so that collect lists can refresh.
                    EventBus.getDefault().post(new UpdateCollectListEvent());
                } else {
                    // In own-entry mode this button opens AddMyContentActivity in edit mode for
                    // this entry; its later UpdateMyContentDetailEvent brings the new text back
                    // here.
                    intent = new Intent(this, AddMyContentActivity.class);
                    intent.putExtra("INTENT_IN_EDIT_CONTENT_FROM", "edit");
                    intent.putExtra("INTENT_CONTENT_ID", content.getId());
                    startActivity(intent);
                }
                break;

            case R.id.share_or_delete:
                // Share mode builds the intent and falls through; delete mode shows ConfirmDialog
                // with a DeleteHandler and breaks out before the share code.
                if (from.equals("INTENT_IN_CONTENT_DETAIL_FROM_CONTENT")) {
                    analytics.onEvent("um_event_click_share");
                    intent = new Intent(this, EditShareActivity.class);
                } else {
                    new ConfirmDialog(context, new DeleteHandler(this), "确认删除此篇自写句子吗？", "取消", "确定").show();
                    break;
                }
                // falls through to fill in the share intent
            case R.id.iv_share:
                // Reached by fall-through from share_or_delete and directly from the top icon;
                // only the direct tap builds its own intent and logs its own event.
                if (v.getId() == R.id.iv_share) {
                    analytics.onEvent("um_event_share_my_sentence");
                    intent = new Intent(this, EditShareActivity.class);
                }
                intent.putExtra("EXTRA_SHARE_CONTENT_TEXT", content.getContent());
                // EditShareActivity reads an image name only when this value is
                // EXTRA_SHARE_FROM_MAIN, so no name is sent here.
                intent.putExtra("EXTRA_SHARE_FROM", "EXTRA_SHARE_FROM_OTHER");
                // getLayout is read at tap time, after contentView has been laid out;
                // EditShareActivity stores these three values as textSize, textWidth and
                // textHeight.
                Layout layout = contentView.getLayout();
                intent.putExtra("EXTRA_SHARE_TEXT_SIZE", contentView.getPaint().getTextSize());
                intent.putExtra("EXTRA_SHARE_TEXT_WIDTH", layout.getWidth());
                intent.putExtra("EXTRA_SHARE_TEXT_HEIGHT", layout.getHeight());
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Fires when an edit is saved, and reloads through ContentDetailMyContentLoader and
     * ContentDetailTextUpdater rather than the pair used in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateMyContentDetailEvent event) {
        ContentLoader.load(this, new ContentDetailMyContentLoader(this), new ContentDetailTextUpdater(this));
    }
}
