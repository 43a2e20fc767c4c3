package editor.canvas.image;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A picture of width x height px; bitmap is the one drawn, and BitmapLayer records in
 * renderedWidth/renderedHeight the largest size it was shown at.
 */
public class ImageSource {
    public final int width;
    public final int height;
    public Bitmap bitmap;
    public int renderedWidth;
    public int renderedHeight;

    public ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    /**
     * True when the bitmap in use is smaller than the size last rendered.
     */
    public boolean shouldReload() {
        return bitmap.getWidth() < renderedWidth || bitmap.getHeight() < renderedHeight;
    }

    /**
     * The source is made from the full picture, so loading hands that back.
     */
    public Bitmap load(Context context) {
        return bitmap;
    }
}
