/*
 * Loads every pending resource of a scene's layers, then reports completion. run first collects
 * all Loadables from the layers in list order, then calls load on each, and finally notifies the
 * listener.
 */
package editor.canvas;

import android.content.Context;

import java.util.ArrayList;

/**
 * 加载所有图层的 {@link Loadable}，完成后通知监听器
 */
public final class LayerLoadTask implements Runnable {
    public final EditScene scene;
    public final Context context;
    public final EditScene.StateListener listener;

    public LayerLoadTask(final EditScene scene, final Context context, final EditScene.StateListener listener) {
        this.scene = scene;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // 存放将load的资源
        final ArrayList<Loadable> loadables = new ArrayList<>();
        // Collecting first means no load runs while scene.layers is being iterated.
        for (final Layer layer : scene.layers) {
            // see BitmapLayer#getLoadables()
            loadables.addAll(layer.getLoadables());
        }

        // 执行每个 load()  see ImageLoadable#load()
        for (final Loadable loadable : loadables) {
            loadable.load(context);
        }

        // The listener always receives true; no failure is reported here.
        if (listener != null) {
            // 回调通知
            listener.onStateChanged(true);
        }
    }
}
