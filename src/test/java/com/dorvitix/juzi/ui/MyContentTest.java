/*
 * Checks the own-entries page, page 2 of the main screen. Entries saved through MyContent appear
 * with the newest change first and show their update times. The writer screen rejects empty text,
 * stores a new entry, refreshes the list already open and hands the new id to the detail screen.
 * open must run after the entries a test expects are saved, or right after reset for an empty
 * page; page and list then hold that page's view for later checks.
 */
package com.dorvitix.juzi.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvitix.juzi.AppSteps;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.db.MyContent;
import com.dorvitix.juzi.ui.activity.AddMyContentActivity;
import com.dorvitix.juzi.ui.activity.MyContentDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class MyContentTest {
    private View page;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        AppSteps.reset();
    }

    private void open() throws Exception {
        page = AppSteps.page(2);
        list = page.findViewById(R.id.recycler_view);
    }

    /** Saves once the app's clock has moved on, so each change has its own time. */
    private static MyContent save(MyContent entry, String text) {
        // The empty loop spins until the millisecond value changes.
        for (long now = System.currentTimeMillis(); System.currentTimeMillis() == now; ) {
        }
        entry.setContent(text);
        entry.saveMyContent();
        return entry;
    }

    @Test
    public void tabListsEntriesWithDatesNewestChangeFirst() throws Exception {
        // older is edited after newer was created, so its change is the newest and it must be
        // listed first with its new text.
        MyContent older = save(new MyContent(), "早起跑步");
        MyContent newer = save(new MyContent(), "晚上读书");
        save(older, "早起跑步五公里");
        open();
        assertEquals(asList("早起跑步五公里", "晚上读书"), AppSteps.shown(list, R.id.content));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Dates show to the minute and are formatted from each entry's own update time.
        assertEquals(asList(format.format(older.updateTs), format.format(newer.updateTs)), AppSteps.shown(list, R.id.update_date));
        AppSteps.assertEmptyTexts(page, View.GONE);
    }

    @Test
    public void writerStoresNewEntryAndItsResultClosesBoth() throws Exception {
        open();
        AppSteps.assertEmptyTexts(page, View.VISIBLE);
        AppSteps.tap(page.findViewById(R.id.write));
        AddMyContentActivity writer = AppSteps.start(AddMyContentActivity.class, AppSteps.nextScreen());
        // Saving with empty text shows a toast, stores nothing and starts no screen.
        AppSteps.tap(writer.saveButton);
        assertEquals("句子内容不能为空", AppSteps.toast());
        assertEquals(0, MyContent.getMyContentList().size());
        assertNull(AppSteps.nextScreen());
        writer.contentEdit.setText("今天也要加油");
        AppSteps.tap(writer.saveButton);
        List<MyContent> stored = MyContent.getMyContentList();
        assertEquals(1, stored.size());
        // The page opened before the write now lists the new entry without being opened again.
        assertEquals(asList("今天也要加油"), AppSteps.shown(list, R.id.content));
        AppSteps.assertEmptyTexts(page, View.GONE);
        Intent result = AppSteps.nextScreen();
        // The writer's next screen carries the stored entry's id, and the detail screen then shows
        // its text.
        assertEquals((long) stored.get(0).id, result.getLongExtra("INTENT_CONTENT_ID", 0));
        MyContentDetailActivity done = AppSteps.start(MyContentDetailActivity.class, result);
        assertEquals("今天也要加油", done.contentTextView.getText().toString());
        // Finishing the detail screen also closes the writer behind it.
        AppSteps.tap(done.finishButton);
        assertTrue(done.isFinishing());
        assertTrue(writer.isFinishing());
    }
}
