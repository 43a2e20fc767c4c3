package editor.canvas.model.image;

import editor.canvas.image.ImageSource;

/**
 * An image source as a layer shows it, optionally mirrored.
 */
public class LayerImage {
    public final ImageSource source;
    public boolean mirrored;

    public LayerImage(ImageSource source) {
        this.source = source;
    }
}
