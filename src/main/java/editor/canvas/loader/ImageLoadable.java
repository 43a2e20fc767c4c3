/*
 * Adapts an ImageSource to the Loadable step type by forwarding load with the given context.
 */
package editor.canvas.loader;

import android.content.Context;

import editor.canvas.Loadable;
import editor.canvas.image.ImageSource;

/**
 * Loads its image source.
 */
public class ImageLoadable extends Loadable {
    public final ImageSource source;

    public ImageLoadable(ImageSource source) {
        this.source = source;
    }

    @Override
    public void load(Context context) {
        // The returned bitmap is not kept; ImageSource.load hands back the bitmap the source
        // already holds.
        source.load(context);
    }
}
