/*
 * Handles taps on the input area: it makes the edit field focusable, focuses it and toggles the
 * soft keyboard via the application's InputMethodManager.
 */
package app.text.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import support.util.AppProvider;

public final class ShowKeyboardClickListener implements View.OnClickListener {

    public final TextEditDialogFragment dialog;

    public ShowKeyboardClickListener(TextEditDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.editText.setFocusable(true);
        dialog.editText.setFocusableInTouchMode(true);
        dialog.editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) AppProvider.getApplication()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard, so a tap while it is already shown can hide it.
        if (inputManager != null)
            inputManager.toggleSoftInput(0, 0);
    }
}
