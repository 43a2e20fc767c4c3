/*
 * Lets the user type a text and save it as a MyContent entry, in a mode chosen by the
 * INTENT_IN_EDIT_CONTENT_FROM extra. onCreate reads the extras, wires the back and save buttons,
 * focuses the text box and forces the soft keyboard open. In edit mode it also starts a
 * ContentLoader run with a LoadAddContentTask and a SetEditTextTask built on this activity. The
 * save handler then changes the entry held in the content field instead of creating a new one.
 */
package com.dorvitix.juzi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import app.base.SimpleActivity;
import app.util.ClickUtils;
import app.util.ContentLoader;
import app.ui.handler.LoadAddContentTask;
import app.ui.handler.SetEditTextTask;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.db.MyContent;
import com.dorvitix.juzi.data.model.event.UpdateMyContentDetailEvent;
import com.dorvitix.juzi.data.model.event.UpdateMyContentListEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for writing a new entry or, in "edit" mode, changing an existing one. Both paths save
 * through MyContent and post UpdateMyContentListEvent; an edit closes the screen, a new entry
 * opens MyContentDetailActivity above it (whose finish button closes this screen too).
 */
public class AddMyContentActivity extends SimpleActivity {

    public ImageView backButton;
    public ImageView saveButton;

    public EditText contentEdit;
    /**
     * Mode extra; the exact string "edit" selects edit mode at each of the three checks below, and
     * any other value means a new entry.
     */
    public String editFrom;
    /**
     * Id of the entry to edit, read only in edit mode; for a new entry it stays null.
     */
    public Long contentId;
    /**
     * Entry being edited; the edit-mode save writes the new text into this object, so it must hold
     * the loaded entry before save is tapped in that mode.
     */
    public MyContent content;

    /**
     * Fallback for getLongExtra, giving an id of 0 when INTENT_CONTENT_ID is missing.
     */
    private static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_my_content);

        // When handleIntent returns false, setup stops here and no view field is bound.
        if (!handleIntent()) {
            return;
        }

        editFrom = getIntent().getStringExtra("INTENT_IN_EDIT_CONTENT_FROM");
        if (editFrom.equals("edit")) {
            contentId = getIntent().getLongExtra("INTENT_CONTENT_ID", DEFAULT_VALUE);
        }

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        saveButton = findViewById(R.id.iv_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils.isFastClick reports as too close to the previous one are
                // dropped, so quick repeated taps do not run the save again.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ClickUtils.hideKeyboard(AddMyContentActivity.this);
                // This local shadows the content field inside the listener, which is why the entry
                // itself is reached as AddMyContentActivity.this.content.
                String content = contentEdit.getText().toString();
                // Only a zero-length string is rejected; text made only of spaces still saves.
                if (content.length() == 0) {
                    ToastUtils.showShort("句子内容不能为空");
                    return;
                } else {
                    if (editFrom.equals("edit")) {
                        AddMyContentActivity.this.content.setContent(content);
                        AddMyContentActivity.this.content.saveMyContent();
                        EventBus.getDefault().post(new UpdateMyContentDetailEvent());
                        finish();
                    } else {
                        analytics.onEvent("um_event_write");
                        // The new entry is saved before its id is read for the detail screen's
                        // INTENT_CONTENT_ID extra; this branch calls no finish, so this screen
                        // stays open below the detail screen.
                        MyContent myContent = new MyContent();
                        myContent.setContent(content);
                        myContent.saveMyContent();
                        Intent intent = new Intent(AddMyContentActivity.this, MyContentDetailActivity.class);
                        intent.putExtra("INTENT_CONTENT_ID", myContent.getId());
                        startActivity(intent);
                    }
                    // Posted in both modes, so lists showing own entries refresh.
                    EventBus.getDefault().post(new UpdateMyContentListEvent());
                    ToastUtils.showShort("保存成功");
                }
            }
        });

        // The save listener reads contentEdit only when tapped, so binding it after the listeners
        // are set is fine.
        contentEdit = findViewById(R.id.write_content);
        contentEdit.setFocusable(true);
        contentEdit.requestFocus();
        //弹出软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        // Only edit mode loads an existing entry; a new entry starts from whatever the layout
        // holds.
        if (editFrom.equals("edit")) {
            ContentLoader.load(this, new LoadAddContentTask(this), new SetEditTextTask(this));
        }
    }


}
