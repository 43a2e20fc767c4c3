/*
 * A unit of deferred work that LayerLoadTask runs with a Context.
 */
package editor.canvas;

import android.content.Context;

public abstract class Loadable {
    public abstract void load(Context context);
}
