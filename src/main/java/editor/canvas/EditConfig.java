/*
 * Holds the drawing settings that EditScene and its layers read while rendering. These are the
 * target canvas size, the paints and a bit-flag word; the layer paint filters and dithers scaled
 * bitmaps, and BitmapLayer draws with it.
 */
package editor.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;

/**
 * 编辑画面的绘制配置
 */
public class EditConfig {
    public final Context context;
    /**
     * Target size in pixels that EditScene.getImageMatrix fits the scene into.
     */
    public int canvasWidth = 1000;
    public int canvasHeight = 1000;
    public final Paint bitmapPaint;
    public final Paint layerPaint;
    public Paint framePaint;

    public Bitmap sourceBitmap;
    public Bitmap scaledBitmap;
    public Bitmap rotatedBitmap;
    public Bitmap mirrorBitmap;

    /**
     * Bits 2 and 4 are set and bit 8 is clear, so by default BitmapLayer.draw computes a load flag
     * of 0.
     */
    public int drawFlags = 0b00000110;

    public EditConfig(Context context) {
        this.context = context;
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);

        // 抗锯齿 + 位图滤波
        this.layerPaint = new Paint();
        this.layerPaint.setAntiAlias(true);
        this.layerPaint.setFilterBitmap(true);
        this.layerPaint.setDither(true);  // 防抖动
    }

    public Context getContext() {
        return context;
    }
}
