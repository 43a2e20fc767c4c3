/*
 * Toggles dragging of the color picker bottom sheet from touches on the view it is attached to:
 * pressing enables dragging and lifting disables it. BottomSheetStateCallback also disables
 * dragging whenever the sheet comes to rest, so dragging stays tied to the pressed view.
 */
package app.ui.handler;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import app.util.log.Logger;

import com.dorvitix.juzi.ui.activity.EditShareActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class DialogTouchListener implements View.OnTouchListener {
    private final BottomSheetBehavior behavior;

    public DialogTouchListener(EditShareActivity activity, BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Dragging the sheet is only allowed while this view is pressed
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                behavior.setDraggable(true);
                Logger.log("color_dialog", "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
                behavior.setDraggable(false);
                Logger.log("color_dialog", "ACTION_UP");
                break;
        }
        // Returning true consumes every event, moves included, so the view keeps receiving the
        // gesture through ACTION_UP.
        return true;
    }
}
