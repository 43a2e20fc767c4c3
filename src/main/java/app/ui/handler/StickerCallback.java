package app.ui.handler;

import app.text.dialog.TextEditDialogFragment;
import editor.canvas.sticker.TextSticker;

/**
 * Pairs the edit-share callback with the text layer being edited.
 */
public final class StickerCallback implements TextEditDialogFragment.EditCallback {
    public final EditShareCallback2 handler;
    public final TextSticker sticker;

    public StickerCallback(EditShareCallback2 editShareCallback2, TextSticker textLayer) {
        this.handler = editShareCallback2;
        this.sticker = textLayer;
    }
}
