package editor.canvas.layer;

import editor.canvas.Layer;

/**
 * 底层图层的基础类，场景中最多保留一个
 */
public abstract class BaseLayer extends Layer {

}
