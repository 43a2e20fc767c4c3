/*
 * Listener on the edit scene's state: on any change, whatever the flag's value, it hands the
 * activity's current EditScene back to its edit view through setEditInfo.
 */
package app.ui.handler;

import editor.canvas.EditScene;

import com.dorvitix.juzi.ui.activity.EditShareActivity;

public final class EditShareCallback implements EditScene.StateListener {
    public final EditShareActivity activity;

    @Override
    public final void onStateChanged(boolean state) {
        activity.editView.setEditInfo(activity.editor);
    }

    public EditShareCallback(EditShareActivity editShareActivity) {
        this.activity = editShareActivity;
    }
}
