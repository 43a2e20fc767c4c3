/*
 * Closes a FolderPopWindow when the view it is attached to is clicked.
 */
package picker.folder.popup;

import android.view.View;

import com.luck.picture.lib.widget.FolderPopWindow;

public final class PopDismissClickListener implements View.OnClickListener {
    public final FolderPopWindow popWindow;

    public PopDismissClickListener(final FolderPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public final void onClick(final View v) {
        popWindow.dismiss();
    }
}
