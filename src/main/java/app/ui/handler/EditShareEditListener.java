/*
 * Answers a request to edit a text sticker by opening a text edit dialog for that sticker. The
 * dialog's result comes back through a StickerCallback built from this listener and the sticker,
 * and the dialog is shown through the activity's fragment manager.
 */
package app.ui.handler;

import app.text.dialog.TextEditDialogFragment;

import com.dorvitix.juzi.ui.activity.EditShareActivity;

import editor.canvas.EditScene;
import editor.canvas.sticker.TextSticker;

/**
 * Opens the text dialog for a tap on the selected text layer.
 */
public class EditShareEditListener implements EditScene.EditListener {
    public final EditShareActivity activity;

    public EditShareEditListener(EditShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditText(TextSticker sticker) {
        TextEditDialogFragment dialog = new TextEditDialogFragment(sticker);
        // The callback is assigned before show, so it is already set when the dialog starts.
        dialog.callback = new StickerCallback(this, sticker);
        dialog.show(activity.getSupportFragmentManager(), TextEditDialogFragment.TAG);
    }
}
