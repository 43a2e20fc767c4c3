/*
 * Keeps an ordered stack of layers over a logical scene size and draws them onto a canvas sized by
 * EditConfig. draw maps the scene bounds through getImageMatrix and clips to that area. It then
 * draws the list from index 0 upward, so later layers cover earlier ones, and draws the selected
 * layer's selection last. selectLayer, addBottomLayer and setSize keep the order, the selection
 * flags and each layer's size in step.
 */
package editor.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import editor.canvas.image.ImageSource;
import editor.canvas.image.RenderContext;
import editor.canvas.model.image.LayerImage;
import editor.canvas.layer.BaseLayer;
import editor.canvas.layer.BitmapLayer;
import editor.canvas.sticker.TextSticker;

import java.util.ArrayList;

public class EditScene {
    /**
     * Logical scene size. The bounds are always (0,0,width,height), and addBitmapLayer replaces
     * the 1x1 default with the image size.
     */
    public float width = 1.0f;
    public float height = 1.0f;

    public final ArrayList<Layer> layers = new ArrayList<>();
    public EditListener listener;

    public void draw(Canvas canvas, EditConfig config, RenderContext context) {
        canvas.save();

        Matrix m = getImageMatrix(config);
        RectF bounds = getBounds();
        RectF clipRect = new RectF();
        m.mapRect(clipRect, bounds);
        canvas.clipRect(clipRect); //剪切传入的矩形区域。

        // 从底层到顶层依次绘制
        for (int i = 0; i < layers.size(); i++) {
            Layer layer = layers.get(i);
            // 每层都实现自己的 draw 方法
            layer.draw(canvas, this, config, context);
        }

        canvas.restore();

        // Runs after restore, so the selection is not cut to the scene area.
        Layer selected = getSelectedLayer();
        if (selected != null) {
            selected.drawSelection(canvas, this, config, context);
        }
    }

    public Layer getSelectedLayer() {
        for (final Layer layer : layers) {
            if (layer.selected) {
                return layer;
            }
        }
        return null;
    }

    public Matrix getImageMatrix(EditConfig config) {
        RectF bounds = getBounds();
        RectF dst = new RectF(0.0f, 0.0f, config.canvasWidth, config.canvasHeight);

        Matrix m = new Matrix();
        // CENTER scales uniformly and centres: a 2000x1000 scene on a 1000x1000 canvas gets scale
        // 0.5 and is shifted down 250 pixels.
        m.setRectToRect(bounds, dst, Matrix.ScaleToFit.CENTER);
        return m;
    }

    public void selectLayer(Layer selectedLayer) {
        for (Layer layer : layers) {
            // Compared by reference, so every other layer is deselected; passing null clears all
            // flags and leaves the order alone.
            layer.selected = layer == selectedLayer;
        }
        if (selectedLayer != null) {
            // Moving the layer to the end makes it draw on top; a layer not yet in the list is
            // simply appended.
            layers.remove(selectedLayer);
            layers.add(selectedLayer);
        }
    }

    public RectF getBounds() {
        return new RectF(0.0f, 0.0f, width, height);
    }

    public BitmapLayer addBitmapLayer(Bitmap bitmap) {
        ImageSource source = new ImageSource(bitmap);
        LayerImage data = new LayerImage(source);
        BitmapLayer layer = new BitmapLayer(data);
        // The layer is inserted before setSize, so it too receives onSizeChanged.
        addBottomLayer(layer);
        setSize(data.source.width, data.source.height);
        return layer;
    }

    public void setSize(float width, float height) {
        for (int i = 0; i < layers.size(); i++) {
            // Layers are told before the fields change, so they receive both the old and the new
            // size.
            layers.get(i).onSizeChanged(this.width, this.height, width, height);
        }
        this.width = width;
        this.height = height;
    }

    public void addBottomLayer(BaseLayer bottomLayer) {
        // Only a BaseLayer at index 0 is replaced; any other bottom layer stays and the new one
        // goes beneath it.
        if (layers.size() > 0 && layers.get(0) instanceof BaseLayer) {
            layers.remove(0);
        }
        layers.add(0, bottomLayer);
    }


    public interface EditListener {
        /**
         * EditView calls this on a tap on the text layer that is already selected.
         */
        void onEditText(TextSticker sticker);
    }

    public interface StateListener {
        void onStateChanged(boolean state);
    }

}
