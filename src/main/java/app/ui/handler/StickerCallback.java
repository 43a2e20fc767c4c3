/*
 * Carries the EditShareEditListener and the TextSticker that a text edit dialog works on, as a
 * TextEditDialogFragment EditCallback.
 */
package app.ui.handler;

import app.text.dialog.TextEditDialogFragment;
import editor.canvas.sticker.TextSticker;

public final class StickerCallback implements TextEditDialogFragment.EditCallback {
    public final EditShareEditListener handler;
    public final TextSticker sticker;

    public StickerCallback(EditShareEditListener editListener, TextSticker textLayer) {
        this.handler = editListener;
        this.sticker = textLayer;
    }
}
