/*
 * Tracks the states of the color picker's bottom sheet. Dragging is switched off whenever the
 * sheet settles collapsed, expanded or hidden, and hiding also dismisses the fragment's dialog if
 * it is still showing. It pairs with ColorDialogTouchListener, which turns dragging on only while
 * a touch is down.
 */
package app.ui.home;

import android.view.View;

import app.util.log.Logger;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ColorDialogSheetCallback extends BottomSheetBehavior.BottomSheetCallback{

    public final BottomSheetBehavior behavior;
    public final ColorSelectFragment colorDialog;

    public ColorDialogSheetCallback(ColorSelectFragment colorDialog, BottomSheetBehavior behavior) {
        this.colorDialog = colorDialog;
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        Logger.log("color_dialog", "onStateChanged:"+newState);
        switch (newState) {
            case BottomSheetBehavior.STATE_COLLAPSED:
            case BottomSheetBehavior.STATE_EXPANDED:
                behavior.setDraggable(false);
                break;
            case BottomSheetBehavior.STATE_HIDDEN:
                behavior.setDraggable(false);
                BottomSheetDialog dialog = colorDialog.dialog;
                // The dialog may be null or already closed when the sheet hides, so only a showing
                // dialog is dismissed.
                if(dialog!=null && dialog.isShowing()){
                    dialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {

    }
}
