/*
 * Holds a fixed table of eight integer constants under ICON_IDS.
 */
package editor.canvas;

public final class ToolbarIcons {
    public static final int[] ICON_IDS = new int[]{
            2130903080,
            2130903145,
            2130903239,
            2130903344,
            2130903387,
            2130903440,
            2130903717,
            2130903886
    };

}
