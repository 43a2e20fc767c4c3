/*
 * Draws one LayerImage as the scene's bottom layer. draw maps the image into scene space with a
 * cover scale, then the private drawImage applies mirroring and picks the bitmap to draw.
 * drawImage also records the largest on-screen pixel size seen on the source. getLoadables offers
 * an ImageLoadable whenever that source reports it needs reloading.
 */
package editor.canvas.layer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import editor.canvas.image.RenderContext;
import editor.canvas.model.image.LayerImage;
import editor.canvas.loader.ImageLoadable;
import editor.canvas.EditConfig;
import editor.canvas.EditScene;
import editor.canvas.Loadable;

import java.util.ArrayList;
import java.util.List;

public class BitmapLayer extends BaseLayer {

    public LayerImage source;
    public int scale = 1;

    public BitmapLayer(LayerImage source) {
        this.source = source;
    }

    @Override
    public void draw(Canvas canvas, EditScene scene, EditConfig config, RenderContext context) {
        canvas.save();
        canvas.concat(scene.getImageMatrix(config));

        Matrix matrix = new Matrix();

        RectF bounds = scene.getBounds();
        // Cover scale: the larger ratio fills both sides, and the overflow is cropped by the scene
        // clip. Bounds 1000x500 with a 500x500 image give ratios 2 and 1, so scale 2 and a
        // 1000x1000 image shifted up 250. addBitmapLayer sets bounds equal to the image, giving 1.
        float scale = Math.max(bounds.width() / source.source.width, bounds.height() / source.source.height);

        matrix.postScale(scale, scale);
        matrix.postTranslate((bounds.width() - source.source.width * scale) / 2.0f, (bounds.height() - source.source.height * scale) / 2.0f);
        matrix.postTranslate(bounds.left, bounds.top);
        canvas.concat(matrix);
        // drawFlags 含 8 时，允许在需要时加载原图
        int loadFlags = (config.drawFlags & 8) != 0 ? 2 : 0;

        drawImage(canvas, source, config, loadFlags);

        canvas.restore();
    }

    private void drawImage(Canvas canvas, LayerImage source, EditConfig config, int loadFlags) {
        Paint paint = config.layerPaint;
        // layerPaint belongs to the shared config, so its alpha is forced to full before use and
        // reset afterwards.
        paint.setAlpha(255);
        drawImage(canvas, source, paint, config.getContext(), loadFlags);
    }

    /**
     * 按镜像设置绘制图片，并记录在画布上实际显示所需的像素尺寸
     *
     * @param canvas
     * @param source
     * @param paint
     * @param context
     * @param loadFlags 含 2 时，若原图需要重新加载则先加载
     */
    private void drawImage(Canvas canvas, LayerImage source, Paint paint, Context context, int loadFlags) {

        Matrix distScale = new Matrix();
        if (source.mirrored) {
            // Flips x, then shifts by the width so the image stays in [0,width]: with width 400,
            // x=0 maps to 400 and x=400 maps to 0.
            distScale.postScale(-1, 1);
            distScale.postTranslate(source.source.width, 0);
        }

        // 记录实际显示的像素尺寸，不超过原图尺寸
        double drawnWidth = getScaleX(distScale) * source.source.width;
        int renderedWidth = (int) (getScaleX(canvas.getMatrix()) * drawnWidth);
        // The recorded size only grows, so it keeps the largest size drawn so far.
        if (renderedWidth > source.source.renderedWidth) {
            source.source.renderedWidth = Math.min(renderedWidth, source.source.width);
        }
        double drawnHeight = getScaleY(distScale) * source.source.height;
        int renderedHeight = (int) (getScaleY(canvas.getMatrix()) * drawnHeight);
        if (renderedHeight > source.source.renderedHeight) {
            source.source.renderedHeight = Math.min(renderedHeight, source.source.height);
        }

        Bitmap bitmap;
        // Loads only when flag 2 is set and the source asks for it; otherwise the current bitmap
        // is used, and if that is null nothing is drawn.
        if ((loadFlags & 2) != 0 && source.source.shouldReload()) {
            bitmap = source.source.load(context);
        } else {
            bitmap = source.source.bitmap;
        }

        if (bitmap != null) {
            Matrix m = new Matrix();
            // The bitmap may be smaller than the source's nominal size; a 1000-pixel-wide bitmap
            // for a 4000-wide source is scaled by 4 in x.
            m.postScale((float) source.source.width /
                    bitmap.getWidth(), (float) source.source.height / bitmap.getHeight());
            m.postConcat(distScale); // 先缩放到原图尺寸，再应用镜像
            canvas.drawBitmap(bitmap, m, paint);
        }

        paint.setAlpha(255);
    }

    private static double getScaleX(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // Length of the transformed x axis (MSCALE_X and MSKEW_Y), so rotation does not shrink the
        // result.
        return Math.sqrt(values[3] * values[3] + values[0] * values[0]);
    }

    private static double getScaleY(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // Same for the y axis, using MSKEW_X and MSCALE_Y.
        return Math.sqrt(values[1] * values[1] + values[4] * values[4]);
    }

    @Override
    public List<Loadable> getLoadables() {
        ArrayList<Loadable> items = new ArrayList<>();
        // 原图需要重新加载时才加入
        if (source.source.shouldReload()) {
            items.add(new ImageLoadable(source.source));
        }
        return new ArrayList<>(items);
    }
}
