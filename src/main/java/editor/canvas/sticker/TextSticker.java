package editor.canvas.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import editor.canvas.EditConfig;
import editor.canvas.EditScene;
import editor.canvas.Layer;
import editor.canvas.image.RenderContext;

/**
 * A text layer: its content's background colour fills the bounds and the text is fitted into them,
 * all placed in the scene by matrix. A drag moves it and a pinch scales it.
 */
public class TextSticker extends Layer {
    public TextContent content;
    public final Matrix matrix = new Matrix();
    public final RectF bounds = new RectF();
    private final Paint backgroundPaint = new Paint();

    public TextSticker(TextContent content) {
        this.content = content;
    }

    public void setBounds(float left, float top, float right, float bottom) {
        bounds.set(left, top, right, bottom);
    }

    /**
     * Maps the sticker's own coordinates onto the canvas.
     */
    private Matrix getDrawMatrix(EditScene scene, EditConfig config) {
        Matrix m = new Matrix(matrix);
        m.postConcat(scene.getImageMatrix(config));
        return m;
    }

    /**
     * Maps canvas coordinates back into the scene.
     */
    private static Matrix toScene(EditScene scene, EditConfig config) {
        Matrix inverse = new Matrix();
        scene.getImageMatrix(config).invert(inverse);
        return inverse;
    }

    @Override
    public void draw(Canvas canvas, EditScene scene, EditConfig config, RenderContext context) {
        canvas.save();
        canvas.concat(getDrawMatrix(scene, config));
        backgroundPaint.setColor(content.backgroundColor);
        canvas.drawRect(bounds, backgroundPaint);
        // The laid-out text keeps its aspect ratio and is centred in the bounds.
        float scale = Math.min(bounds.width() / content.layout.getWidth(), bounds.height() / content.layout.getHeight());
        canvas.translate(bounds.centerX() - content.layout.getWidth() * scale / 2, bounds.centerY() - content.layout.getHeight() * scale / 2);
        canvas.scale(scale, scale);
        content.layout.draw(canvas);
        canvas.restore();
    }

    /**
     * Draws nothing without a framePaint, so a render for sharing shows no frame.
     */
    @Override
    public void drawSelection(Canvas canvas, EditScene scene, EditConfig config, RenderContext context) {
        if (config.framePaint == null) {
            return;
        }
        float[] pts = {bounds.left, bounds.top, bounds.right, bounds.top, bounds.right, bounds.bottom, bounds.left, bounds.bottom};
        getDrawMatrix(scene, config).mapPoints(pts);
        Path frame = new Path();
        frame.moveTo(pts[0], pts[1]);
        for (int i = 2; i < pts.length; i += 2) {
            frame.lineTo(pts[i], pts[i + 1]);
        }
        frame.close();
        canvas.drawPath(frame, config.framePaint);
    }

    /**
     * True when the canvas point lies inside the sticker.
     */
    @Override
    public boolean onTouchDown(float x, float y, EditScene scene, EditConfig config) {
        Matrix inverse = new Matrix();
        getDrawMatrix(scene, config).invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return bounds.contains(p[0], p[1]);
    }

    @Override
    public void onScroll(float distanceX, float distanceY, float distanceZ, EditScene scene, EditConfig config) {
        float[] v = {distanceX, distanceY};
        toScene(scene, config).mapVectors(v);
        matrix.postTranslate(-v[0], -v[1]);
    }

    @Override
    public void onScale(float scale, float x, float y, EditScene scene, EditConfig config) {
        float[] p = {x, y};
        toScene(scene, config).mapPoints(p);
        matrix.postScale(scale, scale, p[0], p[1]);
    }

    /**
     * Keeps the sticker's size and place relative to the scene's centre when the scene is resized.
     */
    @Override
    public void onSizeChanged(float oldWidth, float oldHeight, float newWidth, float newHeight) {
        if (oldWidth > 0 && oldHeight > 0) {
            float scale = Math.min(newWidth / oldWidth, newHeight / oldHeight);
            matrix.postScale(scale, scale);
            matrix.postTranslate((newWidth - oldWidth * scale) / 2, (newHeight - oldHeight * scale) / 2);
        }
    }
}
