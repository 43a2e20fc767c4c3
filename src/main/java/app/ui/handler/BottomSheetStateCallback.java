/*
 * Listens for state changes of the color picker bottom sheet and keeps it locked against dragging
 * once it comes to rest. The expanded, collapsed and hidden states all turn dragging off, so a
 * drag only works while DialogTouchListener has enabled it. Hiding also dismisses the activity's
 * shared colorPickDialog if it is still showing.
 */
package app.ui.handler;

import android.view.View;

import androidx.annotation.NonNull;

import app.util.log.Logger;

import com.dorvitix.juzi.ui.activity.EditShareActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final EditShareActivity activity;
    private final BottomSheetBehavior behavior;

    public BottomSheetStateCallback(EditShareActivity activity, BottomSheetBehavior behavior) {
        this.activity = activity;
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        Logger.log("color_dialog", "onStateChanged:" + newState);
        // Dragging and settling are intermediate states and change nothing here; only the resting
        // states reset draggability.
        switch (newState) {
            case BottomSheetBehavior.STATE_DRAGGING:
                break;
            case BottomSheetBehavior.STATE_EXPANDED:
            case BottomSheetBehavior.STATE_COLLAPSED:
                behavior.setDraggable(false);
                break;
            case BottomSheetBehavior.STATE_SETTLING:
                break;
            case BottomSheetBehavior.STATE_HIDDEN:
                behavior.setDraggable(false);
                if (activity.colorPickDialog != null && activity.colorPickDialog.isShowing()) {
                    activity.colorPickDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }
}
