/*
 * Allows the color picker's bottom sheet to be dragged only while a touch is held on the view this
 * listener is attached to; the colorDialog constructor argument is not kept.
 */
package app.ui.home;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.util.log.Logger;

public class ColorDialogTouchListener implements View.OnTouchListener {

    public final BottomSheetBehavior behavior;
    public ColorDialogTouchListener(ColorSelectFragment colorDialog, BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down turns dragging on and up turns it off; every other action, including move, changes
        // nothing.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                behavior.setDraggable(true);
                Logger.log("color_dialog", "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
                behavior.setDraggable(false);
                Logger.log("color_dialog", "ACTION_UP");
                break;
        }
        // Returning true consumes the gesture, so this listener keeps getting the rest of its
        // events and the view's own touch and click handling does not run.
        return true;
    }
}
