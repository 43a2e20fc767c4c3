/*
 * Exercises the share editor through its background choices (colour swatches, colour picker, a
 * photo and a bundled picture), the text sticker's edit dialog and the finish step that hands a
 * render to the share screen. Field a holds the editor activity that open starts; each test begins
 * in MAIN mode from setUp and one reopens in OTHER mode. Two kinds of wait are needed:
 * AppSteps.settle drains ContentLoader's executor, while loads drains AsyncTask's serial executor
 * that the layer loads go through.
 */
package com.dorvitix.juzi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvitix.juzi.AppSteps;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.event.SubmitContentBitmapEvent;
import com.dorvitix.juzi.ui.activity.ClassicsImageListActivity;
import com.dorvitix.juzi.ui.activity.EditShareActivity;
import com.dorvitix.juzi.ui.activity.ShareActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.concurrent.FutureTask;

import app.text.dialog.TextEditDialogFragment;
import app.ui.home.ColorSelectFragment;
import editor.canvas.layer.BitmapLayer;
import editor.canvas.layer.ColorFillLayer;
import editor.canvas.sticker.TextSticker;

@RunWith(RobolectricTestRunner.class)
public class EditShareTest {
    /**
     * Reassigned by each open, so after a second open the first editor is no longer checked.
     */
    EditShareActivity a;

    @Before
    public void setUp() throws Exception {
        open("EXTRA_SHARE_FROM_MAIN");
    }

    /** Opens the editor as a home row's share (MAIN) or a detail's share (OTHER) does. */
    private void open(String from) throws Exception {
        AppSteps.reset();
        // Extras come in key, value pairs: the text, where the share came from and the bundled
        // picture's name.
        Intent intent = AppSteps.intent(EditShareActivity.class, "EXTRA_SHARE_CONTENT_TEXT", "山高月小",
                "EXTRA_SHARE_FROM", from, "EXTRA_SHARE_MAIN_IMAGE_NAME", "bg_01.png");
        // Size and box for laying the text out; the test does not check them directly.
        intent.putExtra("EXTRA_SHARE_TEXT_SIZE", 48f).putExtra("EXTRA_SHARE_TEXT_WIDTH", 600).putExtra("EXTRA_SHARE_TEXT_HEIGHT", 60);
        a = AppSteps.start(EditShareActivity.class, intent);
        loads();
    }

    /** Waits for the layer loads EditView and the editor queue on AsyncTask's serial executor. */
    private static void loads() throws Exception {
        // A no-op queued behind the editor's loads; the serial executor runs tasks one at a time
        // in order, so get returns only after the earlier ones, and idle then runs what they
        // posted.
        FutureTask<Void> done = new FutureTask<>(() -> { }, null);
        AsyncTask.SERIAL_EXECUTOR.execute(done);
        done.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same, with metaState 0.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Taps the text in the middle of the editor, which is selected, and returns the text dialog. */
    private TextEditDialogFragment tapText() throws Exception {
        // The centre of the view, where the text sticker lies.
        float x = a.editView.getWidth() / 2f, y = a.editView.getHeight() / 2f;
        touch(a.editView, MotionEvent.ACTION_DOWN, x, y);
        touch(a.editView, MotionEvent.ACTION_UP, x, y);
        AppSteps.settle();
        // Null when the tap did not open the dialog.
        return (TextEditDialogFragment) a.getSupportFragmentManager().findFragmentByTag(TextEditDialogFragment.TAG);
    }

    private int background() {
        // Layer 0 is the base layer, here a colour fill.
        return ((ColorFillLayer) a.editor.layers.get(0)).color;
    }

    private Bitmap picture() {
        // Layer 0 as a picture base, followed down to its bitmap.
        return ((BitmapLayer) a.editor.layers.get(0)).source.source.bitmap;
    }

    /** Where the text box lies in the scene. */
    private RectF textBox() {
        TextSticker text = (TextSticker) a.editor.getSelectedLayer();
        RectF box = new RectF(text.bounds);
        // Only the sticker's matrix is applied, so the box is in scene units and does not depend
        // on the view's size.
        text.matrix.mapRect(box);
        return box;
    }

    @Test
    public void restylesTheSceneAndSharesItsRender() throws Exception {
        // The bundled bg_01.png loads 360 wide, with the text sticker as layer 1 above it.
        assertEquals(360, picture().getWidth());
        assertEquals("山高月小", ((TextSticker) a.editor.layers.get(1)).content.text);
        AppSteps.tap(a.colorBackground);
        assertEquals(View.VISIBLE, a.colorList.getVisibility());
        // Row 1's swatch is grey and row 2 sets #FF6F6F as the background.
        assertEquals(Color.parseColor("#5F5F5F"), swatch(a.colorList, 1));
        AppSteps.tapRow(a.colorList, 2);
        assertEquals(Color.parseColor("#FF6F6F"), background());
        AppSteps.tapRow(a.colorList, 0);
        // Row 0 opens the colour picker instead of setting a colour.
        assertTrue(a.colorPickDialog.isShowing());
        View picker = a.colorPickDialog.findViewById(R.id.color_pick_view);
        touch(picker, MotionEvent.ACTION_DOWN, 20, 20);
        // A touch down on the picker sets the background at once to the picker's colour.
        assertEquals(((com.dorvitix.juzi.ui.widget.ColorPickerView) picker).getColor(), background());
        assertTrue(background() != Color.parseColor("#FF6F6F"));
        a.colorPickDialog.dismiss();

        // With storage permissions granted, the photo button starts the picker for a result
        // straight away, with request code 0.
        shadowOf(a.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        AppSteps.tap(a.photoBackground);
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(0, pick.requestCode);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The content resolver returns these bytes for the URI and the shadow decoder reports
        // 200×100 for it, so the picked photo decodes to a 200×100 bitmap.
        shadowOf(a.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[8]));
        ShadowBitmapFactory.provideWidthAndHeightHints(photo, 200, 100);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        loads();
        assertEquals(200, picture().getWidth());
        // The scene takes the photo's size: 200 wide and 100 high.
        assertEquals(100f, a.editor.height, 0);

        // Box before the edit; the text and colour changes below must leave it unchanged.
        RectF box = textBox();
        TextEditDialogFragment dialog = tapText();
        View sheet = dialog.getView();
        assertEquals("山高月小", dialog.editText.getText().toString());
        dialog.editText.setText("风清月白");
        AppSteps.tap(sheet.findViewById(R.id.bg_color));
        // The bg_color page (child 0) shows white at row 2; row 5 sets the text background,
        // #FF6F6F per the check below.
        assertEquals(Color.WHITE, swatch(colors(dialog, 0), 2));
        AppSteps.tapRow(colors(dialog, 0), 5);
        AppSteps.tap(sheet.findViewById(R.id.text_color));
        // On the text_color page (child 1), row 1 gives white text.
        AppSteps.tapRow(colors(dialog, 1), 1);
        // The right button applies all the dialog's changes together.
        AppSteps.tap(sheet.findViewById(R.id.btn_right));
        TextSticker text = (TextSticker) a.editor.getSelectedLayer();
        assertEquals("风清月白", text.content.text);
        assertEquals(Color.parseColor("#FF6F6F"), text.content.backgroundColor);
        assertEquals(Color.WHITE, text.content.textColor);
        assertEquals(box, textBox());

        AppSteps.tap(a.finishButton);
        assertEquals(ShareActivity.class.getName(), AppSteps.nextScreen().getComponent().getClassName());
        // Finish leaves the render as a sticky event for the share screen; it is 200 wide like the
        // photo, and its shadow description names the photo's URI, showing the photo was drawn
        // into it.
        Bitmap render = EventBus.getDefault().getStickyEvent(SubmitContentBitmapEvent.class).getBitmap();
        assertEquals(200, render.getWidth());
        assertTrue(shadowOf(render).getDescription().contains(photo.toString()));
    }

    /** The colour that the round swatch in that row of the list shows. */
    private static int swatch(RecyclerView list, int position) {
        AppSteps.layOut(list);
        // Laying out first binds the row whose swatch is read.
        View swatch = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_color);
        // The swatch's GradientDrawable colour state list gives the colour it shows by default.
        return ((GradientDrawable) swatch.getBackground()).getColor().getDefaultColor();
    }

    private static RecyclerView colors(TextEditDialogFragment dialog, int page) {
        // The dialog's child fragments: 0 holds the background colours and 1 the text colours.
        return ((ColorSelectFragment) dialog.getChildFragmentManager().getFragments().get(page)).getView().findViewById(R.id.recy_color);
    }

    @Test
    public void bundledPictureComesBackAsTheBackground() throws Exception {
        Bitmap before = picture();
        AppSteps.tap(a.classicsBackground);
        IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        // The bundled-picture screen is started for a result with request code 1.
        assertEquals(1, open.requestCode);
        ClassicsImageListActivity grid = AppSteps.start(ClassicsImageListActivity.class, open.intent);
        // The grid lists the asset folder my_images as AssetManager returns it, 24 names.
        assertEquals(Arrays.asList(a.getAssets().list("my_images")), grid.imageNames);
        assertEquals(24, grid.imageAdapter.getItemCount());
        AppSteps.tapRow(grid.recyclerView, 4);
        assertTrue(grid.isFinishing());
        // Row 4 returns bg_05.png and closes the grid.
        assertEquals("bg_05.png", shadowOf(grid).getResultIntent().getStringExtra("EXTRA_BG_NAME"));
        // Handing the grid's result back to the editor loads that picture as the new base.
        shadowOf(a).receiveResult(open.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        loads();
        // The only check is that the base bitmap is a different object from before.
        assertNotSame(before, picture());
    }

    /** From a detail the editor starts on grey over the view's size; an emptied text is not applied. */
    @Test
    public void fromADetailStartsOnGreyAndIgnoresAnEmptiedText() throws Exception {
        open("EXTRA_SHARE_FROM_OTHER");
        assertEquals(Color.parseColor("#5F5F5F"), background());
        // With no picture, the scene takes the editor view's height.
        assertEquals(a.editView.getHeight(), a.editor.height, 0);
        TextEditDialogFragment dialog = tapText();
        dialog.editText.setText("");
        AppSteps.tap(dialog.getView().findViewById(R.id.btn_right));
        // An emptied text is not applied: the old text stays, and the dialog is closed all the
        // same.
        assertEquals("山高月小", ((TextSticker) a.editor.getSelectedLayer()).content.text);
        assertNull(a.getSupportFragmentManager().findFragmentByTag(TextEditDialogFragment.TAG));
    }
}
