/*
 * Confirms the text-edit dialog. When there is text and a callback, it writes the text and colours
 * into the sticker's content, rebuilds the sticker with the old bounds and transform, and swaps it
 * into the editor's layer list. It then hides the keyboard and dismisses the dialog in every case.
 */
package app.text.dialog;

import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.ui.handler.EditShareEditListener;
import app.ui.handler.StickerCallback;
import app.util.ClickUtils;

import editor.canvas.EditScene;
import editor.canvas.sticker.TextContent;
import editor.canvas.sticker.TextSticker;

public final class ConfirmClickListener implements View.OnClickListener {

    public final TextEditDialogFragment dialog;

    public ConfirmClickListener(TextEditDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Empty text leaves the sticker unchanged and simply closes the dialog.
        if (!dialog.editText.getText().toString().isEmpty()) {
            if (dialog.callback != null) {
                EditText editText = dialog.editText;
                int bgColor = dialog.backgroundColor;
                int textColor = dialog.textColor;
                TextEditDialogFragment.EditCallback callback = dialog.callback;

                // The callback must be a StickerCallback or this cast throws; it supplies both the
                // sticker and the editor's handler.
                StickerCallback stickerCallback = (StickerCallback) callback;
                EditShareEditListener handler = stickerCallback.handler;
                TextSticker sticker = stickerCallback.sticker;
                EditScene scene = handler.activity.editor;

                // Apply the edited text and colors to the sticker's content
                TextContent content = sticker.content;
                // With fontPath cleared, the typeface check below resets the paint to
                // Typeface.DEFAULT.
                content.fontPath = null;
                content.text = editText.getText().toString();
                content.backgroundColor = bgColor;
                content.textColor = textColor;
                // The paint colour is set too, because text is drawn with the paint, not with the
                // stored textColor field.
                content.paint.setColor(textColor);
                if (!TextUtils.isEmpty(content.fontPath)) {
                    try {
                        Typeface typeface = Typeface.createFromFile(content.fontPath);
                        content.paint.setTypeface(typeface);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    content.paint.setTypeface(Typeface.DEFAULT);
                }
                // Called after the text and typeface are set so the layout works from the new
                // values at the existing width.
                content.relayout(content.width);

                // Replace the old sticker with a new one keeping its bounds and transform
                TextSticker newSticker = new TextSticker(content);
                newSticker.setBounds(sticker.bounds.left, sticker.bounds.top, sticker.bounds.right, sticker.bounds.bottom);
                Matrix matrix = sticker.matrix;
                // Appends the old sticker's transform onto the new sticker's matrix so the
                // replacement keeps its placement.
                newSticker.matrix.postConcat(matrix);
                // Removing the old sticker before adding puts the replacement at the end of the
                // layers list, then it is selected and the view is redrawn.
                scene.layers.remove(sticker);
                scene.layers.add(newSticker);
                scene.selectLayer(newSticker);
                handler.activity.editView.invalidate();
            }
        }
        ClickUtils.hideSoftInput(dialog.getView());
        dialog.dismiss();
    }
}
