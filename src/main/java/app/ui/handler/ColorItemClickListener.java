/*
 * Reacts to a tap in the color palette of EditShareActivity. A non-empty entry is parsed as a
 * color string and applied at once through applyStyle, while the empty entry opens a bottom-sheet
 * color picker instead. The dialog is built lazily on the first such tap and stored in
 * activity.colorPickDialog, where later taps reuse it and BottomSheetStateCallback dismisses it
 * when the sheet hides. Inside the sheet, ColorPickerChangeListener applies each picked color,
 * DialogTouchListener on the close icon enables dragging, and the state callback locks dragging
 * again.
 */
package app.ui.handler;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.adapter.multi.listener.ItemClickCallback;
import app.util.ClickUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.ui.activity.EditShareActivity;
import com.dorvitix.juzi.ui.widget.ColorPickerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ColorItemClickListener implements ItemClickCallback {
    private final EditShareActivity activity;

    public ColorItemClickListener(EditShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        String color = activity.colors.get(position);
        if (TextUtils.isEmpty(color)) {
            // The empty entry opens the custom color picker dialog, built once
            if (activity.colorPickDialog == null) {
                View contentView = LayoutInflater.from(activity.self).inflate(R.layout.dialog_color_pick, null, false);
                View iv_close = contentView.findViewById(R.id.iv_close);
                ColorPickerView color_pick_view = contentView.findViewById(R.id.color_pick_view);
                // Panel spacing and the alpha and hue strip widths are given in dp and converted
                // to pixels for the screen density.
                color_pick_view.setPanelSpacing(ClickUtils.dpToPx(activity.self, 35.0F));
                color_pick_view.setALPHA_PANEL_WIDTH(ClickUtils.dpToPx(activity.self, 8.0F));
                color_pick_view.setHUE_PANEL_WIDTH(ClickUtils.dpToPx(activity.self, 8.0F));
                color_pick_view.setOnColorChangedListener(new ColorPickerChangeListener(activity));
                activity.colorPickDialog = new BottomSheetDialog(activity.self, R.style.TransBottomSheetDialogStyle);
                activity.colorPickDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                activity.colorPickDialog.setContentView(contentView);
                BottomSheetBehavior behavior = activity.colorPickDialog.getBehavior();
                behavior.addBottomSheetCallback(new BottomSheetStateCallback(activity, behavior));
                iv_close.setOnTouchListener(new DialogTouchListener(activity, behavior));
                activity.colorPickDialog.setCancelable(true);
                // Dragging starts off; it is enabled only while the close icon is pressed.
                behavior.setDraggable(false);
                activity.colorPickDialog.setCanceledOnTouchOutside(true);
            }
            activity.colorPickDialog.show();
            ClickUtils.onDialogShown(activity.self);
        } else {
            // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB, so #FF0000 gives opaque
            // red.
            EditShareActivity.applyStyle(activity, Color.parseColor(color));
        }
    }
}
