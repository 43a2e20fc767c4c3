package app.ui.home;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ColorDialogTouchListener implements View.OnTouchListener {

    public final BottomSheetBehavior behavior;
    public ColorDialogTouchListener(ColorSelectFragment colorDialog, BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down passes true to K and up passes false; every other action, including move, changes
        // nothing.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                behavior.K(true);
                c.c.a.b.e_2.a("color_dialog", "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
                behavior.K(false);
                c.c.a.b.e_2.a("color_dialog", "ACTION_UP");
                break;
        }
        // Returns true, so every touch event is consumed here.
        return true;
    }
}
