package app.ui.handler;

import app.text.dialog.TextEditDialogFragment;
import app.photo.editor.canvas.text.TextLayer;

/**
 * Pairs the edit-share callback with the text layer being edited.
 */
public final class StickerCallback implements TextEditDialogFragment.EditCallback {
    public final EditShareCallback2 owner;
    public final TextLayer sticker;

    public StickerCallback(EditShareCallback2 editShareCallback2, TextLayer textLayer) {
        this.owner = editShareCallback2;
        this.sticker = textLayer;
    }
}
