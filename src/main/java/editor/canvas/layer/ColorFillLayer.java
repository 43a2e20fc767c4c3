/*
 * Fills the area being drawn with a single colour, always fully opaque.
 */
package editor.canvas.layer;

import android.graphics.Canvas;
import android.graphics.Color;

import editor.canvas.image.RenderContext;
import editor.canvas.EditConfig;
import editor.canvas.EditScene;

/**
 * 以不透明纯色填充画面
 */
public class ColorFillLayer extends BaseLayer {

    public final int color;

    public ColorFillLayer(int color) {
        this.color = color;
    }

    @Override
    public void draw(Canvas canvas, EditScene scene, EditConfig config, RenderContext context) {
        // Forces alpha to 255, so a colour like 0x80FF0000 draws as 0xFFFF0000.
        int color = Color.argb(255, Color.red(this.color), Color.green(this.color), Color.blue(this.color));
        // drawColor covers the current clip, which EditScene.draw has set to the scene area.
        canvas.drawColor(color);
    }
}
