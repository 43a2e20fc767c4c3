package app.ui.handler;

import com.dorvitix.juzi.ui.activity.EditShareActivity;

import editor.canvas.EditScene;

/**
 * Holds the edit activity. No EditListener methods are overridden here.
 */
public class EditShareCallback2 implements EditScene.EditListener {
    private final EditShareActivity activity;

    public EditShareCallback2(EditShareActivity activity) {
        this.activity = activity;
    }
}
