/*
 * Builds the share editor for EditShareActivity. It creates a fresh EditScene, wires its edit
 * listener, sizes a config from the screen and starts loading layers on a background AsyncTask.
 * Next it sets the scene's base layer: an asset image when opened from the main screen, otherwise
 * a grey fill. The activity is finished when that image name is null or the image cannot be read.
 * Finally the activity's text is added as a sticker, scaled to 70% about the scene center, and
 * selected.
 */
package app.ui.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;

import editor.canvas.EditConfig;
import editor.canvas.EditScene;
import editor.canvas.LayerLoadTask;
import editor.canvas.layer.ColorFillLayer;
import editor.canvas.image.RenderContext;
import editor.canvas.sticker.TextContent;
import editor.canvas.sticker.TextSticker;
import app.photo.editor.ui.view.util.ScreenUtils;

import com.dorvitix.juzi.ui.activity.EditShareActivity;

import java.io.InputStream;

public final class EditShareInitTask implements Runnable {
    public final EditShareActivity activity;

    @Override
    public final void run() {
        EditScene editScene = new EditScene();
        // The scene is stored on the activity first, so activity.editor in later steps is the same
        // object as editScene.
        activity.editor = editScene;
        editScene.listener = new EditShareEditListener(activity);
        EditShareCallback editShareCallback = new EditShareCallback(activity);
        EditConfig editConfig = new EditConfig(activity.getApplicationContext());
        // Width comes from screen width and height from the scene ratio; e.g. 1080 × 1600 / 800
        // gives 2160, truncated to int.
        editConfig.canvasWidth = ScreenUtils.getScreenWidth(activity);
        editConfig.canvasHeight = (int) (editConfig.canvasWidth * editScene.height / editScene.width);
        // The scene is drawn once with this config onto a throwaway 1×1 bitmap before its layers
        // are loaded.
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        editScene.draw(new Canvas(bitmap), editConfig, new RenderContext());
        Context context = editConfig.getContext();
        // AsyncTask.execute runs layer loading on AsyncTask's serial executor; EditShareCallback
        // is passed so the edit view can be refreshed when the scene state changes.
        AsyncTask.execute(new LayerLoadTask(editScene, context, editShareCallback));
        // from must be non-null, or equals throws NullPointerException.
        if (activity.from.equals("EXTRA_SHARE_FROM_MAIN")) {
            if (activity.imageName == null) {
                // Returning here skips adding the text sticker to a screen that is closing.
                activity.finish();
                return;
            }
            try (InputStream in = activity.getAssets().open("my_images/" + activity.imageName)) {
                Bitmap image = BitmapFactory.decodeStream(in);
                activity.editor.addBitmapLayer(image);
                // The scene size is set before the sticker below takes its bounds from
                // editScene.width and height.
                activity.editor.setSize(image.getWidth(), image.getHeight());
                activity.editView.refresh();
                activity.editView.invalidate();
            } catch (Exception unused) {
                activity.finish();
            }
        } else {
            ColorFillLayer colorFillLayer = new ColorFillLayer(Color.parseColor("#5F5F5F"));
            activity.editor.addBottomLayer(colorFillLayer);
            // Without an image the scene takes the edit view's current size, which is 0×0 if the
            // view has not been laid out yet.
            activity.editor.setSize(activity.editView.getWidth(), activity.editView.getHeight());
        }
        TextContent textStyle = new TextContent(activity.text, Color.parseColor("#A0A0A0"), Color.TRANSPARENT, null, activity.textSize, activity.textWidth, activity.textHeight);
        TextSticker textLayer = new TextSticker(textStyle);
        textLayer.setBounds(0, 0, editScene.width, editScene.height);
        float centerX = editScene.width / 2.0f;
        float centerY = editScene.height / 2.0f;
        // For a 1000×800 scene, scaling by 0.7 about the center (500, 400) maps the full-scene
        // bounds to 700×560 centered on the same point.
        textLayer.matrix.postScale(0.7f, 0.7f, centerX, centerY);
        editScene.layers.add(textLayer);
        activity.editView.invalidate();
        activity.editor.selectLayer(textLayer);
    }

    public EditShareInitTask(EditShareActivity editShareActivity) {
        this.activity = editShareActivity;
    }
}
