package app.ui.home;

import android.view.View;

import app.ui.color.ColorDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Reacts to state changes of the color picker's bottom sheet; hiding the sheet also dismisses the
 * fragment's dialog.
 */
public class ColorDialogSheetCallback extends BottomSheetBehavior.BottomSheetCallback{

    public final BottomSheetBehavior behavior;
    public final ColorSelectFragment colorDialog;

    public ColorDialogSheetCallback(ColorSelectFragment colorDialog, BottomSheetBehavior behavior) {
        this.colorDialog = colorDialog;
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        c.c.a.b.e_2.a("color_dialog", "onStateChanged:"+newState);
        switch (newState) {
            case BottomSheetBehavior.STATE_COLLAPSED:
            case BottomSheetBehavior.STATE_EXPANDED:
                behavior.K(false);
                break;
            case BottomSheetBehavior.STATE_HIDDEN:
                behavior.K(false);
                ColorDialog dialog = colorDialog.dialog;
                // Dismisses only a dialog that exists and is still showing; a null or closed
                // dialog is left as is.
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
