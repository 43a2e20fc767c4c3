/*
 * Checks rules of shared helpers and of the editor scene one at a time under Robolectric, with
 * AppSteps.reset run before each test so static state from an earlier test does not carry over.
 * The tap and loader tests drive the shadow clock and ContentLoader's executor, and the grid test
 * goes through SearchActivity. The scene tests build EditScene directly and, for drawing, hand it
 * a Recorder canvas that tracks the matrix itself.
 */
package com.dorvitix.juzi.rules;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvitix.juzi.AppSteps;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.db.Category;
import com.dorvitix.juzi.ui.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtilsKt;
import app.util.ClickUtils;
import app.util.ContentLoader;
import app.util.LoadTask;
import editor.canvas.EditConfig;
import editor.canvas.EditScene;
import editor.canvas.Layer;
import editor.canvas.image.RenderContext;
import editor.canvas.layer.ColorFillLayer;
import editor.canvas.sticker.TextSticker;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppSteps.reset();
    }

    @Test
    public void aTapWithinHalfASecondIsFast() {
        // This call only sets the last tap time; its result is not checked.
        ClickUtils.isFastClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(499));
        assertTrue(ClickUtils.isFastClick());
        // Whether the gap is measured from the first call (999 ms) or from the second (500 ms), it
        // has reached half a second, so this tap is not fast.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        assertFalse(ClickUtils.isFastClick());
    }

    @Test
    public void loaderRunsTheSecondTaskOnlyForALiveActivity() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> ran = new ArrayList<>();
        LoadTask first = task(ran, "first"), then = task(ran, "then");
        // While the activity lives, the first load runs both tasks in order.
        ContentLoader.load(activity, first, then);
        AppSteps.settle();
        ContentLoader.load(activity, first, then);
        // The activity finishes before settle lets the queued work run; the expected list shows
        // the first task still runs and the second is skipped.
        activity.finish();
        AppSteps.settle();
        assertEquals(Arrays.asList("first", "then", "first"), ran);
    }

    private static LoadTask task(List<String> ran, String name) {
        return new LoadTask() {
            @Override
            public void execute() {
                ran.add(name);
            }
        };
    }

    @Test
    public void onlyActivitiesAndWrappedActivitiesCanBeDead() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(AppUtilsKt.isAlive(activity));
        // A ContextWrapper is judged by the activity it wraps, and the Application counts as
        // alive.
        assertTrue(AppUtilsKt.isAlive(new ContextWrapper(activity)));
        assertTrue(AppUtilsKt.isAlive(app));
        activity.finish();
        assertFalse(AppUtilsKt.isAlive(activity));
        assertFalse(AppUtilsKt.isAlive(new ContextWrapper(activity)));
    }

    @Test
    public void prefsNamesAndRows() {
        // "x" becomes "db_v1_x", the prefix shown here.
        assertEquals("db_v1_x", AppUtilsKt.getVersionedName("x"));
        AppUtilsKt.putPref("k", "v");
        assertEquals("v", AppUtilsKt.getSmartPrefs().preferences.getString("k", null));
        FrameLayout parent = new FrameLayout(app);
        View row = AppUtilsKt.inflateItemView(parent, R.layout.recycle_category_item);
        // The row gets FrameLayout.LayoutParams from the parent yet is not attached to it.
        assertNull(row.getParent());
        assertTrue(row.getLayoutParams() instanceof FrameLayout.LayoutParams);
    }

    @Test
    public void onlyTheLastRowOfCategoriesHasNoBottomSpace() throws Exception {
        SearchActivity activity = AppSteps.start(SearchActivity.class,
                AppSteps.intent(SearchActivity.class, "INTENT_IN_SEARCH_FROM", "INTENT_IN_SEARCH_FROM_CATE"));
        // Searching this character leaves two categories in the grid, both on its last row, so
        // both get 0.
        activity.keyWordEdit.setText("情");
        AppSteps.tap(activity.searchButton);
        assertArrayEquals(new int[]{0, 0}, bottoms(activity));
        activity.categories.addAll(Category.queryAll().subList(0, 3));
        activity.categoryAdapter.notifyDataSetChanged();
        // With three more there are five cells: four have 20 below them and the fifth, alone on
        // the last row, has 0.
        assertArrayEquals(new int[]{20, 20, 20, 20, 0}, bottoms(activity));
    }

    private static int[] bottoms(SearchActivity activity) {
        AppSteps.layOut(activity.contentRecycler);
        RecyclerView grid = activity.categoryRecycler;
        int[] bottoms = new int[grid.getChildCount()];
        for (int i = 0; i < bottoms.length; i++) {
            // getBottomDecorationHeight gives the bottom inset that the grid's item decorations
            // set on that laid-out child.
            bottoms[i] = grid.getLayoutManager().getBottomDecorationHeight(grid.getChildAt(i));
        }
        return bottoms;
    }

    @Test
    public void sceneReplacesOnlyABaseLayerMovesTheSelectionUpAndFitsTheCanvas() {
        EditScene scene = new EditScene();
        // Stickers without content only fill places in the layer list; nothing in this test draws
        // them.
        Layer text = new TextSticker(null), other = new TextSticker(null);
        ColorFillLayer red = new ColorFillLayer(Color.RED), blue = new ColorFillLayer(Color.BLUE);
        scene.layers.add(text);
        // A colour fill goes under the layers already present: [red, text].
        scene.addBottomLayer(red);
        assertEquals(Arrays.asList(red, text), scene.layers);
        // A second base does not stack: blue replaces red, giving [blue, text].
        scene.addBottomLayer(blue);
        assertEquals(Arrays.asList(blue, text), scene.layers);
        scene.layers.add(other);
        // Selecting moves the layer to the top: [blue, other, text], and only that layer is marked
        // selected.
        scene.selectLayer(text);
        assertEquals(Arrays.asList(blue, other, text), scene.layers);
        assertEquals(text, scene.getSelectedLayer());
        assertFalse(other.selected);
        scene.selectLayer(null);
        assertNull(scene.getSelectedLayer());
        scene.setSize(2000, 1000);
        float[] corners = {0, 0, 2000, 1000};
        scene.getImageMatrix(new EditConfig(app)).mapPoints(corners);
        // A 2000×1000 scene maps at scale 0.5 to 1000×500, centred with 250 above and below.
        assertArrayEquals(new float[]{0, 250, 1000, 750}, corners, 0.01f);
    }

    /** Keeps the canvas matrix itself (legacy graphics draw no pixels) and notes where a bitmap lands. */
    private static class Recorder extends Canvas {
        final ArrayDeque<Matrix> saved = new ArrayDeque<>();
        /**
         * The current canvas transform; save pushes a copy of it because concat changes this
         * object in place.
         */
        Matrix matrix = new Matrix();
        float[] corners;
        int color;

        @Override
        public int save() {
            saved.push(new Matrix(matrix));
            return saved.size();
        }

        @Override
        public void restore() {
            matrix = saved.pop();
        }

        @Override
        public void concat(Matrix m) {
            // preConcat applies m before the existing transform, as Canvas.concat does.
            matrix.preConcat(m);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, Matrix m, Paint paint) {
            Matrix total = new Matrix(matrix);
            // Bitmap coordinates go through the bitmap's own matrix first, then the canvas
            // transform; corners ends as the mapped (0,0) and (width,height).
            total.preConcat(m);
            corners = new float[]{0, 0, bitmap.getWidth(), bitmap.getHeight()};
            total.mapPoints(corners);
        }

        @Override
        public void drawColor(int color) {
            // Only the last colour drawn is kept.
            this.color = color;
        }
    }

    @Test
    public void pictureCoversTheSceneAndColourFillIsOpaque() {
        EditScene scene = new EditScene();
        // A 100×50 bitmap in a 100×100 scene: covering needs scale max(100/100, 100/50) = 2,
        // giving 200×100 centred from -50 to 150; the expected corners are that box times 10 on
        // the canvas.
        scene.addBitmapLayer(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        scene.setSize(100, 100);
        EditConfig config = new EditConfig(app);
        Recorder canvas = new Recorder();
        scene.draw(canvas, config, new RenderContext());
        assertArrayEquals(new float[]{-500, 0, 1500, 1000}, canvas.corners, 0.01f);
        scene.addBottomLayer(new ColorFillLayer(0x80FF0000));
        scene.draw(canvas, config, new RenderContext());
        // The fill was half-transparent red (alpha 0x80), yet the colour drawn is Color.RED with
        // full alpha.
        assertEquals(Color.RED, canvas.color);
    }
}
