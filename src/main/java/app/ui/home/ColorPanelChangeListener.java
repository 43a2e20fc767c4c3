/*
 * Forwards each colour from the custom picker to ColorSelectFragment.applyColor, so dragging the
 * picker updates the editor live.
 */
package app.ui.home;

import androidx.annotation.ColorInt;

import com.dorvitix.juzi.ui.widget.ColorPickerView;

public class ColorPanelChangeListener implements ColorPickerView.OnColorChangedListener {
    /**
     * Passed through untouched; applyColor reads its listener and colorType.
     */
    public final ColorSelectFragment owner;

    public ColorPanelChangeListener(ColorSelectFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onColorChanged(@ColorInt int color) {
        ColorSelectFragment.applyColor(owner, color);
    }
}
