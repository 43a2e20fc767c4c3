/*
 * Covers the detail screen in its two modes and the favourites tab: a catalog sentence can be
 * copied, collected and shared, while a user's own entry can be edited and, after a confirmation
 * dialog, deleted. Follow-up screens are started from the exact intents the app sent, so extras
 * arrive as the app wrote them, and AppSteps.reset clears the database helper before each test.
 */
package com.dorvitix.juzi.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvitix.juzi.AppSteps;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.db.MyCollect;
import com.dorvitix.juzi.data.model.db.MyContent;
import com.dorvitix.juzi.data.model.event.UpdateCollectListEvent;
import com.dorvitix.juzi.ui.activity.AddMyContentActivity;
import com.dorvitix.juzi.ui.activity.ContentDetailActivity;
import com.dorvitix.juzi.ui.activity.EditShareActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * The catalog sentence with content id 17, as the test that opens id 17 expects.
     */
    private static final String LINE = "想把路上的晚霞，都拍给你看。";

    @Before
    public void setUp() throws Exception {
        AppSteps.reset();
    }

    /**
     * Which drawable resource the favourite icon was made from: xh when not collected and xh_1
     * when collected, per the assertions.
     */
    private static int icon(ContentDetailActivity detail) {
        return shadowOf(detail.collectIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouritesTabListsThemAndOpensTheirDetail() throws Exception {
        // Page 3 is the favourites tab; with nothing collected its empty texts show.
        View page = AppSteps.page(3);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        AppSteps.assertEmptyTexts(page, View.VISIBLE);
        // Id 17 is inserted after id 1.
        for (long id : new long[]{1, 17}) {
            MyCollect collect = new MyCollect();
            collect.setContentId(id);
            collect.setContent(id == 1 ? "慢一点没关系，别停下就好。" : LINE);
            collect.insertCollect();
        }
        // The tab reloads on this event; settle runs the reload and the update it posts.
        EventBus.getDefault().post(new UpdateCollectListEvent());
        AppSteps.settle();
        // The later insert, id 17, is listed first, and the empty texts are hidden.
        assertEquals(asList(LINE, "慢一点没关系，别停下就好。"), AppSteps.shown(list, R.id.content));
        AppSteps.assertEmptyTexts(page, View.GONE);
        AppSteps.tapRow(list, 0);
        Intent next = AppSteps.nextScreen();
        assertEquals(ContentDetailActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 is id 17, so the detail receives that id.
        assertEquals(17, next.getLongExtra("INTENT_CONTENT_ID", 0));
        assertEquals("INTENT_IN_CONTENT_DETAIL_FROM_CONTENT", next.getStringExtra("INTENT_IN_CONTENT_DETAIL_FROM"));
    }

    @Test
    public void openedWithoutExtrasItJustCloses() throws Exception {
        ContentDetailActivity detail = AppSteps.start(ContentDetailActivity.class, AppSteps.intent(ContentDetailActivity.class));
        // Without a content id the screen finishes during start.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void catalogSentenceCopiesCollectsAndShares() throws Exception {
        Intent open = AppSteps.intent(ContentDetailActivity.class, "INTENT_IN_CONTENT_DETAIL_FROM", "INTENT_IN_CONTENT_DETAIL_FROM_CONTENT")
                .putExtra("INTENT_CONTENT_ID", 17L);
        ContentDetailActivity detail = AppSteps.start(ContentDetailActivity.class, open);
        assertEquals(LINE, detail.contentView.getText().toString());
        // Copy places the sentence as the first clip item.
        AppSteps.tap(detail.copyButton);
        assertEquals(LINE, detail.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(R.drawable.xh, icon(detail));
        AppSteps.tap(detail.collectOrEditButton);
        assertTrue(MyCollect.isCollect(17L));
        assertEquals(R.drawable.xh_1, icon(detail));
        // A fresh detail reads the favourite state back from the database, so the filled icon
        // shows on reopening.
        detail = AppSteps.start(ContentDetailActivity.class, open);
        assertEquals(R.drawable.xh_1, icon(detail));
        AppSteps.tap(detail.collectOrEditButton);
        assertFalse(MyCollect.isCollect(17L));
        assertEquals(R.drawable.xh, icon(detail));
        // Share opens the editor with the sentence as its text extra.
        AppSteps.tap(detail.shareOrDeleteButton);
        Intent next = AppSteps.nextScreen();
        assertEquals(EditShareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LINE, next.getStringExtra("EXTRA_SHARE_CONTENT_TEXT"));
    }

    @Test
    public void ownEntryEditsAndDeletesAfterAsking() throws Exception {
        MyContent entry = new MyContent();
        entry.setContent("路边的猫");
        // Saved before the main screen opens, so page 2, the own entries, lists it at row 0.
        entry.saveMyContent();
        View page = AppSteps.page(2);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        AppSteps.tapRow(list, 0);
        // The detail is started from the intent that the row tap sent.
        ContentDetailActivity detail = AppSteps.start(ContentDetailActivity.class, AppSteps.nextScreen());
        assertEquals("路边的猫", detail.contentView.getText().toString());
        // For an own entry this button opens the writer, filled with the entry's text, instead of
        // toggling a favourite.
        AppSteps.tap(detail.collectOrEditButton);
        AddMyContentActivity writer = AppSteps.start(AddMyContentActivity.class, AppSteps.nextScreen());
        assertEquals("路边的猫", writer.contentEdit.getText().toString());
        writer.contentEdit.setText("路边的小猫");
        AppSteps.tap(writer.saveButton);
        assertTrue(writer.isFinishing());
        // After saving, the open detail already shows the new text without being restarted.
        assertEquals("路边的小猫", detail.contentView.getText().toString());
        AppSteps.tap(detail.shareOrDeleteButton);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确认删除此篇自写句子吗？", ((TextView) ask.findViewById(R.id.content)).getText().toString());
        // The left button dismisses the dialog and keeps the entry.
        AppSteps.tap(ask.findViewById(R.id.btn_left));
        assertFalse(ask.isShowing());
        assertNotNull(MyContent.getMyContentById(entry.id));
        AppSteps.tap(detail.shareOrDeleteButton);
        // The right button deletes the entry and the detail finishes.
        AppSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        assertNull(MyContent.getMyContentById(entry.id));
        assertTrue(detail.isFinishing());
        // The list on the page from before empties and its empty texts show again.
        assertEquals(0, AppSteps.shown(list, R.id.content).size());
        AppSteps.assertEmptyTexts(page, View.VISIBLE);
    }
}
