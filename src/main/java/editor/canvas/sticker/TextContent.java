package editor.canvas.sticker;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * The text of a TextSticker with its colours and size; layout holds the text laid out at width.
 */
public class TextContent {
    public String text;
    public int textColor;
    public int backgroundColor;
    public String fontPath;
    public float textSize;
    public int width;
    public int height;
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public StaticLayout layout;

    public TextContent(String text, int textColor, int backgroundColor, String fontPath, float textSize, int width, int height) {
        this.text = text;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.fontPath = fontPath;
        this.textSize = textSize;
        this.width = width;
        this.height = height;
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        relayout(width);
    }

    /**
     * Lays the text out again at the given width; height becomes the new layout's height.
     */
    public void relayout(int width) {
        layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        height = layout.getHeight();
    }
}
