// Stands in for the maker's edit-view module (com.qixinginc.module.editview.EditView), which is
// not served: a view that draws an EditScene fitted into itself and hands taps, drags and pinches
// to its layers.
package com.qixinginc.module.editview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import editor.canvas.EditConfig;
import editor.canvas.EditScene;
import editor.canvas.InvalidateCallback;
import editor.canvas.Layer;
import editor.canvas.LayerLoadTask;
import editor.canvas.image.RenderContext;
import editor.canvas.sticker.TextSticker;

/**
 * Draws the scene given to setEditInfo, fitted into the view through its own EditConfig.
 */
public class EditView extends View {
    public EditScene scene;
    public final EditConfig config;
    public final Controller controller = new Controller(this);
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;

    /**
     * What InvalidateCallback redraws once the layers are loaded.
     */
    public static class Controller {
        public final EditView editView;

        public Controller(EditView editView) {
            this.editView = editView;
        }
    }

    public EditView(Context context) {
        this(context, null);
    }

    public EditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        config = new EditConfig(context);
        config.framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        config.framePaint.setStyle(Paint.Style.STROKE);
        config.framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        config.framePaint.setColor(Color.WHITE);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                tap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                Layer selected = scene.getSelectedLayer();
                if (selected != null && !scaleGestures.isInProgress()) {
                    selected.onScroll(distanceX, distanceY, 0, scene, config);
                    invalidate();
                }
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                Layer selected = scene.getSelectedLayer();
                if (selected != null) {
                    selected.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), scene, config);
                    invalidate();
                }
                return true;
            }
        });
    }

    /**
     * Safe from any thread: LayerLoadTask's callbacks come from a background thread.
     */
    public void setEditInfo(EditScene scene) {
        this.scene = scene;
        fit();
        invalidate();
    }

    /**
     * Fits the scene again and reloads its layers' Loadables in the background.
     */
    public void refresh() {
        if (scene == null) {
            return;
        }
        fit();
        AsyncTask.execute(new LayerLoadTask(scene, getContext(), new InvalidateCallback(controller)));
        invalidate();
    }

    public void resetScene() {
        refresh();
    }

    private void fit() {
        config.canvasWidth = getWidth();
        config.canvasHeight = getHeight();
    }

    /**
     * Off the main thread the redraw is posted.
     */
    @Override
    public void invalidate() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.invalidate();
        } else {
            postInvalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scene != null) {
            scene.draw(canvas, config, new RenderContext());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scene == null) {
            return false;
        }
        scaleGestures.onTouchEvent(event);
        gestures.onTouchEvent(event);
        Layer selected = scene.getSelectedLayer();
        if (selected != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            selected.onRelease(scene, config);
        }
        return true;
    }

    /**
     * Selects the top layer under the point, or none; a tap on the selected text layer asks the
     * scene's listener to edit it.
     */
    private void tap(float x, float y) {
        Layer hit = null;
        for (int i = scene.layers.size() - 1; i >= 0 && hit == null; i--) {
            if (scene.layers.get(i).onTouchDown(x, y, scene, config)) {
                hit = scene.layers.get(i);
            }
        }
        Layer selected = scene.getSelectedLayer();
        if (hit != null && hit == selected && hit instanceof TextSticker && scene.listener != null) {
            scene.listener.onEditText((TextSticker) hit);
            return;
        }
        if (selected != null && selected != hit) {
            selected.onDeselect(scene, config);
        }
        scene.selectLayer(hit);
        if (hit != null && hit != selected) {
            hit.onSelect(scene, config);
        }
        invalidate();
    }
}
