/*
 * Base type for everything EditScene stacks and draws. Only draw must be implemented; every other
 * hook does nothing or returns false until a subclass overrides it.
 */
package editor.canvas;

import android.graphics.Canvas;
import android.view.MotionEvent;

import editor.canvas.image.RenderContext;

import java.util.ArrayList;
import java.util.List;

public abstract class Layer { 
    /**
     * Set only through EditScene.selectLayer, which keeps at most one layer flagged.
     */
    public boolean selected = false;

    // 绘制本图层
    public abstract void draw(Canvas canvas, EditScene scene, EditConfig config, RenderContext context);

    /**
     * EditScene.draw calls this only for the selected layer, after the scene clip is removed.
     */
    public void drawSelection(Canvas canvas, EditScene scene, EditConfig config, RenderContext context) {
    }

    /**
     * Returns a new empty list each call. LayerLoadTask gathers these lists from all layers.
     */
    public List<Loadable> getLoadables() {
        return new ArrayList<>();
    }

    /**
     * Default reports the touch as not handled by returning false, as do the move and up hooks.
     */
    public boolean onTouchDown(float x, float y, EditScene scene, EditConfig config) {
        return false;
    }

    public boolean onTouchMove(MotionEvent event, MotionEvent extraEvent, float x, float y, EditScene scene, EditConfig config) {
        return false;
    }

    public boolean onTouchUp(float x, float y, EditScene scene, EditConfig config) {
        return false;
    }

    public void onScale(float scale, float x, float y, EditScene scene, EditConfig config) {
    }

    public void onScroll(float distanceX, float distanceY, float distanceZ, EditScene scene, EditConfig config) {
    }

    public void onSelect(EditScene scene, EditConfig config) {
    }

    public void onDeselect(EditScene scene, EditConfig config) {
    }

    public void onRelease(EditScene scene, EditConfig config) {
    }

    /**
     * Called by EditScene.setSize while the scene still holds the old size.
     */
    public void onSizeChanged(float oldWidth, float oldHeight, float newWidth, float newHeight) {
    }
}
