/*
 * Closes the text-edit dialog without applying edits, hiding the soft keyboard first.
 */
package app.text.dialog;

import android.view.View;

import app.util.ClickUtils;

public final class DismissClickListener implements View.OnClickListener {

    public final TextEditDialogFragment dialog;

    public DismissClickListener(TextEditDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ClickUtils.hideSoftInput(dialog.getView());
        dialog.dismiss();
    }
}
