/*
 * Drives the home page of MainActivity under Robolectric: the twenty daily rows with their
 * pictures, the per-day reshuffle, the short-catalog toast, the copy, collect and share buttons,
 * and the more tab's texts. Every test first calls AppSteps.reset and then open, which starts the
 * activity and keeps page 0 as home. row and page read from that activity and fragment, so open
 * must run before either. open turns each row into its content id joined to its image name, so two
 * opens on the same day can be compared as plain lists.
 */
package com.dorvitix.juzi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.dorvitix.juzi.AppSteps;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.MainContent;
import com.dorvitix.juzi.data.model.db.DbHelper;
import com.dorvitix.juzi.data.model.db.MyCollect;
import com.dorvitix.juzi.ui.activity.EditShareActivity;
import com.dorvitix.juzi.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.main.adapter.FragmentTabAdapter;
import app.ui.home.CollectFragment;
import app.ui.home.MainContentLoader;
import app.ui.home.MainFragment;
import app.ui.home.MoreFragment;
import app.util.AppUtilsKt;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity activity;
    private MainFragment home;

    @Before
    public void setUp() throws Exception {
        AppSteps.reset();
    }

    /**
     * Each call replaces activity and home, so later row and page calls read the newest screen; a
     * row with id 7 and picture p.jpg becomes "7p.jpg".
     */
    private List<String> open() throws Exception {
        activity = AppSteps.start(MainActivity.class, AppSteps.intent(MainActivity.class));
        home = (MainFragment) page(0);
        List<String> rows = new ArrayList<>();
        for (MainContent row : home.contents) {
            rows.add(row.getContent().getId() + row.getImageName());
        }
        return rows;
    }

    /**
     * Reads the view pager's FragmentTabAdapter fragment list directly, so index i is pager page
     * i; the tests use 0 as home, 3 as favourites and 4 as more.
     */
    private Object page(int i) {
        return ((FragmentTabAdapter) activity.viewPager.getAdapter()).fragments.get(i);
    }

    /**
     * Lays the list out first because findViewHolderForAdapterPosition only finds holders for rows
     * already laid out; without it the lookup gives null and reading itemView throws.
     */
    private View row(int position) {
        RecyclerView list = home.recyclerView;
        AppSteps.layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTwentyRowsWithPicturesAndKeepsThemForTheDay() throws Exception {
        List<String> first = open();
        // Every row's picture name must come from this asset folder listing.
        List<String> pictures = Arrays.asList(activity.getAssets().list("my_images"));
        assertEquals(20, home.contents.size());
        for (MainContent row : home.contents) {
            assertTrue(pictures.contains(row.getImageName()));
        }
        assertEquals(home.contents.get(0).getContent().getContent(),
                ((TextView) row(0).findViewById(R.id.tv_content)).getText().toString());
        // The picture arrives after the row, so the loop polls up to 100 times, sleeping 20 ms of
        // real time and running 50 ms of main-looper time per round, which is about two seconds of
        // wall time at most.
        ImageView picture = row(0).findViewById(R.id.iv_content_image);
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull(picture.getDrawable());
        // A second open on the same day must give the same ids and pictures in the same order.
        assertEquals(first, open());
    }

    /** A fair shuffle leaves each of the folder's first four pictures in its place about one day in 24. */
    @Test
    public void eachNewDayShufflesThePictures() throws Exception {
        open();
        List<String> pictures = Arrays.asList(activity.getAssets().list("my_images"));
        int kept = 0;
        // Each of the 200 rounds resets the stored day to a fixed past value, so the loader sees a
        // new day and reshuffles; 200 rounds times 4 positions gives 800 checks.
        for (int day = 0; day < 200; day++) {
            AppUtilsKt.putPref("KEY_DAY_INFO", "2000-01-01");
            new MainContentLoader(home).execute();
            // The loader stores the day's picture order as a JSON string array, and index i is
            // compared with index i of the folder listing.
            String[] names = GsonUtils.getGson().fromJson(AppUtilsKt.getSmartPrefs().preferences.getString("KEY_MAIN_IMAGE_NAMES", ""), String[].class);
            for (int i = 0; i < 4; i++) {
                kept += names[i].equals(pictures.get(i)) ? 1 : 0;
            }
        }
        // At one in 24 the expected count is 800 / 24, about 33, so the bound of 80 leaves room
        // for chance but still fails an order that barely moves.
        assertTrue(kept + " of 800 kept their place", kept < 80);
    }

    @Test
    public void toastsWhenTheCatalogHasFewerThanTwentySentences() throws Exception {
        // Deleting every content row with id above 19 leaves fewer than twenty sentences, so
        // loading the home rows must end in the expected toast.
        DbHelper.db().delete("content", "id > ?", new String[]{"19"});
        open();
        assertEquals("数据加载失败", AppSteps.toast());
    }

    @Test
    public void copiesAndCollectsAndUncollects() throws Exception {
        open();
        MainContent item = home.contents.get(0);
        long id = item.getContent().getId();
        // Copy puts the row's sentence text into the clipboard as its first item.
        AppSteps.tap(row(0).findViewById(R.id.iv_copy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(item.getContent().getContent(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        CollectFragment favourites = (CollectFragment) page(3);
        int[] icons = {R.drawable.collect_icon_active, R.drawable.collect_icon};
        // The first tap collects: the active icon shows, the sentence is stored and the favourites
        // page lists one entry; the second tap undoes all three. The row is looked up again after
        // each tap, so the check reads whatever view the list binds at position 0 at that moment.
        for (int icon : icons) {
            AppSteps.tap(row(0).findViewById(R.id.iv_collect));
            ImageView collect = row(0).findViewById(R.id.iv_collect);
            assertEquals(icon, shadowOf(collect.getDrawable()).getCreatedFromResId());
            boolean stored = icon == icons[0];
            assertEquals(stored, MyCollect.isCollect(id));
            assertEquals(stored ? 1 : 0, favourites.collects.size());
        }
    }

    @Test
    public void shareAndRowTapOpenTheEditorWithTheRow() throws Exception {
        open();
        MainContent item = home.contents.get(1);
        // Id 0 means tapping the whole row rather than a button; both paths must start the editor
        // with the same text, picture and text size.
        for (int id : new int[]{R.id.iv_share, 0}) {
            View row = row(1);
            AppSteps.tap(id == 0 ? row : row.findViewById(id));
            Intent intent = AppSteps.nextScreen();
            assertEquals(EditShareActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(item.getContent().getContent(), intent.getStringExtra("EXTRA_SHARE_CONTENT_TEXT"));
            assertEquals(item.getImageName(), intent.getStringExtra("EXTRA_SHARE_MAIN_IMAGE_NAME"));
            // The text size passed must equal the row's shown size exactly, hence the delta of 0.
            float size = ((TextView) row.findViewById(R.id.tv_content)).getTextSize();
            assertEquals(size, intent.getFloatExtra("EXTRA_SHARE_TEXT_SIZE", 0), 0);
        }
    }

    @Test
    public void moreTabShowsAppNameAndVersion() throws Exception {
        open();
        // Jumps without animation and idles the main looper so the more page has its view before
        // it is read.
        activity.viewPager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        texts(((MoreFragment) page(4)).getView().findViewById(R.id.common_settings), texts);
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        // Only these two texts may appear, in this order, among all TextViews under
        // common_settings.
        assertEquals(Arrays.asList(activity.getString(R.string.app_name), "v" + version), texts);
    }

    /**
     * Collects texts depth first in child order; a TextView's own text is taken, its subclasses
     * count too, and other leaf views add nothing.
     */
    private static void texts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
