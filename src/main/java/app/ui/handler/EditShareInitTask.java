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
import java.util.Objects;

/**
 * Builds the share editor: scene, listeners, canvas config, an image or grey background, then a
 * centred text layer.
 */
public final class EditShareInitTask implements Runnable {
    public final EditShareActivity activity;

    @Override
    public final void run() {
        EditShareActivity editShareActivity = this.activity;
        Objects.requireNonNull(editShareActivity);
        EditScene editScene = new EditScene();
        editShareActivity.editor = editScene;
        editScene.listener = new EditShareEditListener(editShareActivity);
        EditShareCallback editShareCallback = new EditShareCallback(editShareActivity);
        EditConfig editConfig = new EditConfig(editShareActivity.getApplicationContext());
        // Width comes from screen width and height from the scene ratio; e.g. 1080 × 1600 / 800
        // gives 2160, truncated to int.
        editConfig.canvasWidth = ScreenUtils.getScreenWidth(editShareActivity);
        EditConfig editConfig2 = editConfig;
        editConfig2.canvasHeight = (int) ((((float) editConfig2.canvasWidth) * editScene.height) / editScene.width);
        // Draws the empty scene once into a throwaway 1×1 bitmap before layers start loading.
        Bitmap createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        editScene.draw(new Canvas(createBitmap), editConfig, new RenderContext());
        Context context = editConfig.getContext();
        // Layer loading runs on AsyncTask's shared background executor; editShareCallback
        // refreshes the view on state changes.
        AsyncTask.execute(new LayerLoadTask(editScene, context, editShareCallback));
        // from must be non-null here.
        if (editShareActivity.from.equals("EXTRA_SHARE_FROM_MAIN")) {
            if (editShareActivity.imageName == null) {
                editShareActivity.finish();
                return;
            }
            try (InputStream in = editShareActivity.getAssets().open("my_images/" + editShareActivity.imageName)) {
                // Any failure, including a null decode reaching getWidth, closes the activity.
                Bitmap decodeStream = BitmapFactory.decodeStream(in);
                editShareActivity.editor.addBitmapLayer(decodeStream);
                // The scene takes the image's pixel size.
                editShareActivity.editor.setSize((float) decodeStream.getWidth(), (float) decodeStream.getHeight());
                editShareActivity.editView.refresh();
                editShareActivity.editView.invalidate();
            } catch (Exception unused) {
                editShareActivity.finish();
            }
        } else {
            EditScene editScene2 = editShareActivity.editor;
            ColorFillLayer colorFillLayer = new ColorFillLayer(Color.parseColor("#5F5F5F"));
            editScene2.addBottomLayer(colorFillLayer);
            // Before layout the view reports 0 by 0, and the scene takes that size.
            editShareActivity.editor.setSize((float) editShareActivity.editView.getWidth(), (float) editShareActivity.editView.getHeight());
        }
        TextContent textStyle = new TextContent(editShareActivity.text, Color.parseColor("#A0A0A0"), 0, null, editShareActivity.textSize, editShareActivity.textWidth, editShareActivity.textHeight);
        EditScene editScene3 = editShareActivity.editor;
        Objects.requireNonNull(editScene3);
        TextSticker textLayer = new TextSticker(textStyle);
        // The text box spans the whole scene, then shrinks to 70% about its centre; e.g. 1000×800
        // gives 700×560 centred at (500,400).
        textLayer.setBounds(0, 0, editScene3.width, editScene3.height);
        float centerX = editScene3.width / 2.0f;
        float centerY = editScene3.height / 2.0f;
        textLayer.matrix.postScale(0.7f, 0.7f, centerX, centerY);
        editScene3.layers.add(textLayer);
        editShareActivity.editView.invalidate();
        // The new layer goes on top and is selected for editing.
        editShareActivity.editor.selectLayer(textLayer);
    }

    public EditShareInitTask(EditShareActivity editShareActivity) {
        this.activity = editShareActivity;
    }
}
