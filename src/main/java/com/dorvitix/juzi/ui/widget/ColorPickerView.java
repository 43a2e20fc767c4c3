/*
 * Holds the colour as an HSV triple plus an alpha from 0 to 255. It recomputes the three panel
 * rectangles from the current size on every draw and touch, so spacing and bar widths can change
 * at runtime. onDraw paints gradients from the current hue and colour, with markers at the stored
 * values. onTouchEvent maps the touch's fraction along a panel back into those values, then
 * redraws and reports the colour.
 */
package com.dorvitix.juzi.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour picker: a saturation/value panel, then a hue bar and an alpha bar, side by side. Each
 * touch or drag reports the new ARGB colour through OnColorChangedListener.
 */
public class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /**
     * The starting value is hue 0 with full saturation and value, which is opaque pure red.
     */
    private final float[] hsv = {0f, 1f, 1f};
    private int alpha = 255;
    /**
     * The default gaps and bar widths are raw pixels and are not scaled for screen density.
     */
    private int panelSpacing = 40;
    private int alphaPanelWidth = 30;
    private int huePanelWidth = 30;
    /**
     * 0 the saturation/value panel, 1 the hue bar, 2 the alpha bar: the one the touch began on.
     */
    private int touchedPanel;
    private OnColorChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(4);
        markPaint.setColor(Color.WHITE);
    }

    public void setPanelSpacing(int px) {
        panelSpacing = px;
        invalidate();
    }

    public void setALPHA_PANEL_WIDTH(int px) {
        alphaPanelWidth = px;
        invalidate();
    }

    public void setHUE_PANEL_WIDTH(int px) {
        huePanelWidth = px;
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    private RectF svRect() {
        // The saturation/value panel takes whatever width is left. For example, a 600 px view with
        // the defaults gives 600 - 80 - 30 - 30 = 490 px; a view narrower than the bars and gaps
        // gives a negative width.
        return new RectF(0, 0, getWidth() - 2 * panelSpacing - huePanelWidth - alphaPanelWidth, getHeight());
    }

    private RectF hueRect() {
        float left = svRect().right + panelSpacing;
        return new RectF(left, 0, left + huePanelWidth, getHeight());
    }

    private RectF alphaRect() {
        float left = hueRect().right + panelSpacing;
        return new RectF(left, 0, left + alphaPanelWidth, getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF sv = svRect();
        int hueColor = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
        paint.setShader(new LinearGradient(sv.left, 0, sv.right, 0, Color.WHITE, hueColor, Shader.TileMode.CLAMP));
        canvas.drawRect(sv, paint);
        // A second layer runs from transparent at the top to black at the bottom over the
        // white-to-hue layer, so lower points get darker.
        paint.setShader(new LinearGradient(0, sv.top, 0, sv.bottom, 0, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(sv, paint);
        // The marker's x is saturation and its y is inverted value, so full value sits at the top
        // edge.
        canvas.drawCircle(sv.left + hsv[1] * sv.width(), sv.top + (1 - hsv[2]) * sv.height(), 12, markPaint);

        RectF hue = hueRect();
        // Seven stops at 0, 60, up to 360 degrees; the last stop is red again, so the bar ends as
        // it starts.
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        paint.setShader(new LinearGradient(0, hue.top, 0, hue.bottom, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(hue, paint);
        // Hue 0 sits at the top of the bar and 360 at the bottom.
        float hueY = hue.top + hsv[0] / 360f * hue.height();
        canvas.drawLine(hue.left, hueY, hue.right, hueY, markPaint);

        RectF alphaBar = alphaRect();
        int opaque = Color.HSVToColor(hsv);
        // The bar fades from the opaque colour at the top to the same RGB with zero alpha at the
        // bottom; masking off the top byte gives that transparent end.
        paint.setShader(new LinearGradient(0, alphaBar.top, 0, alphaBar.bottom, opaque, opaque & 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawRect(alphaBar, paint);
        // Alpha 255 puts the line at the top and 0 puts it at the bottom.
        float alphaY = alphaBar.top + (1 - alpha / 255f) * alphaBar.height();
        canvas.drawLine(alphaBar.left, alphaY, alphaBar.right, alphaY, markPaint);
        paint.setShader(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // The panel is chosen from x on ACTION_DOWN only and kept for the whole drag, so
            // sliding across a border keeps editing the first panel. A touch in a gap goes to the
            // panel on its left.
            touchedPanel = x < hueRect().left ? 0 : x < alphaRect().left ? 1 : 2;
        } else if (action != MotionEvent.ACTION_MOVE) {
            // Up, cancel and other actions are consumed without changing the colour.
            return true;
        }
        // Stops a scrolling parent from taking over the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        // The vertical fraction is clamped to 0..1, so dragging above or below the view pins the
        // value at that end.
        float fy = Math.max(0f, Math.min(1f, y / getHeight()));
        if (touchedPanel == 0) {
            RectF sv = svRect();
            // For example, x = 245 on a 490 px panel gives saturation 0.5.
            hsv[1] = Math.max(0f, Math.min(1f, (x - sv.left) / sv.width()));
            hsv[2] = 1 - fy;
        } else if (touchedPanel == 1) {
            // The hue is capped at 359.9 so it stays below 360; for example, fy 0.5 gives 180.
            hsv[0] = Math.min(fy * 360f, 359.9f);
        } else {
            // The top is opaque: fy 0 gives 255, and fy 0.5 gives 127.5, which rounds to 128.
            alpha = Math.round((1 - fy) * 255);
        }
        invalidate();
        // The listener gets getColor's ARGB value after every down or move, even when the colour
        // did not change.
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        return true;
    }
}
