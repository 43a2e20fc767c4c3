package editor.canvas.image;

/**
 * Passed to every Layer.draw call; carries nothing yet.
 */
public class RenderContext {
}
