/*
 * Forwards every color the picker view reports straight to EditShareActivity.applyStyle, the same
 * path a fixed palette tap takes in ColorItemClickListener.
 */
package app.ui.handler;

import com.dorvitix.juzi.ui.activity.EditShareActivity;
import com.dorvitix.juzi.ui.widget.ColorPickerView;

public class ColorPickerChangeListener implements ColorPickerView.OnColorChangedListener {
    private final EditShareActivity activity;

    public ColorPickerChangeListener(EditShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int newColor) {
        EditShareActivity.applyStyle(activity, newColor);
    }
}
