/*
 * Shows a horizontal strip of colour swatches and applies the chosen colour to a text editor's
 * text or background. The strip's first entry opens a bottom-sheet picker built once and reused,
 * whose changes flow through ColorPanelChangeListener into the same applyColor path a preset tap
 * uses. Destroying the view dismisses that sheet and drops the listener so later colour changes
 * have no effect.
 */
package app.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.ui.widget.ColorPickerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.multi.listener.ItemClickCallback;
import app.base.ActivityFragment;
import app.text.dialog.TextEditDialogFragment;
import app.util.ClickUtils;
import app.util.log.Logger;
import support.util.AppProvider;

public class ColorSelectFragment extends ActivityFragment {

    public ColorSelectFragment() {
    }

    /**
     * Read from arguments; 1 edits the background, any other value edits the text colour.
     */
    public int colorType;
    /**
     * Appended after the fixed entries, so their indices shift by one when the transparent entry
     * is present.
     */
    public String[] presetColors = new String[]{"#5F5F5F", "#FF6F6F", "#FFB66F", "#D1CF03", "#C0FF6F", "#6FFFA5", "#6FFDFF", "#6FA2FF", "#6F6FFF", "#AF6FFF", "#FF6FC7"};
    /**
     * Set from outside; applyColor casts it to TextEditDialogFragment, and onDestroyView clears
     * it.
     */
    public ColorSelectListener listener;
    /**
     * Backs the adapter directly, so a click position indexes this list with no mapping.
     */
    public ArrayList<String> colorNames;
    /**
     * Null until the custom entry is first tapped, then kept and shown again on later taps.
     */
    public BottomSheetDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments colorType stays 0, so the fragment edits text colour.
            colorType = arguments.getInt("EXTRA_EDIT_COLOR_TYPE");
        }
        @SuppressLint("InflateParams")
        View rootView = inflater.inflate(R.layout.fragment_selector_color, container, false);
        final RecyclerView recyColor =  rootView.findViewById(R.id.recy_color);
        recyColor.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // 颜色选项
        colorNames = new ArrayList<>();
        // 自定义颜色入口
        colorNames.add("");
        // Example: type 1 yields the custom entry, transparent, white, black and 11 presets, 15
        // items; any other type yields 14.
        if (colorType == 1) {
            colorNames.add("#00000000"); // 透明色
        }
        colorNames.add("#ffffff"); // 白色
        colorNames.add("#000000"); // 黑色
        Collections.addAll(colorNames, presetColors);
        // 颜色adapter
        final BaseQuickAdapter<String, BaseViewHolder> colorAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_select_color, colorNames) {
            @Override
            public void convert(BaseViewHolder helper, String colorName) {
                TextView tvColor = helper.getView(R.id.tv_color);
                // The empty string marks the custom-picker entry; the click handler tests the same
                // marker.
                if (TextUtils.isEmpty(colorName)) {
                    tvColor.setBackgroundResource(R.drawable.zdyhb);
                } else if (colorName.equals("#00000000")) {
                    tvColor.setBackgroundResource(R.drawable.touming);
                } else {
                    // mutate keeps this row's colour from leaking into other rows that load the
                    // same shared drawable.
                    GradientDrawable shapeDrawable = (GradientDrawable) host.getDrawable(R.drawable.shape_circle).mutate();
                    // Accepts #RRGGBB or #AARRGGBB strings and throws on anything else, so every
                    // non-empty entry must be in one of those forms.
                    int color = Color.parseColor(colorName);
                    if (shapeDrawable != null) {
                        shapeDrawable.setColor(color);
                        tvColor.setBackground(shapeDrawable);
                    } else {
                        tvColor.setBackgroundColor(color);
                    }
                }
            }
        };
        recyColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(new ItemClickCallback() {
            @Override
            public void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String colorName = colorNames.get(position);
                if (TextUtils.isEmpty(colorName)) {
                    // 自定义颜色
                    View decorView = getView();
                    if (decorView != null) {
                        // Hiding the soft keyboard first keeps it from covering the sheet about to
                        // open.
                        InputMethodManager imm = (InputMethodManager) AppProvider.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) { // 隐藏键盘
                            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                        }
                    }
                    if (dialog == null) {
                        View pickDialog = LayoutInflater.from(host).inflate(R.layout.dialog_color_pick, null, false);
                        View ivClose = pickDialog.findViewById(R.id.iv_close);
                        ColorPickerView colorPickerView = pickDialog.findViewById(R.id.color_pick_view);
                        // Sizes are given in dp and converted to pixels for this screen.
                        colorPickerView.setPanelSpacing(ClickUtils.dpToPx(host, 35f));
                        colorPickerView.setALPHA_PANEL_WIDTH(ClickUtils.dpToPx(host, 8f));
                        colorPickerView.setHUE_PANEL_WIDTH(ClickUtils.dpToPx(host, 8f));
                        colorPickerView.setOnColorChangedListener(new ColorPanelChangeListener(ColorSelectFragment.this));
                        dialog = new BottomSheetDialog(host, R.style.TransBottomSheetDialogStyle);
                        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 状态栏透明
                        dialog.setContentView(pickDialog);
                        BottomSheetBehavior behavior = dialog.getBehavior();
                        // Sheet state changes and close-button touches go to separate handlers
                        // that receive this fragment and the same behavior object.
                        ColorDialogSheetCallback sheetCallback = new ColorDialogSheetCallback(ColorSelectFragment.this, behavior);
                        behavior.addBottomSheetCallback(sheetCallback);
                        ivClose.setOnTouchListener(new ColorDialogTouchListener(ColorSelectFragment.this, behavior));
                        dialog.setCancelable(true);
                        // Dragging is off, so the sheet closes through the close button, the back
                        // key or a tap outside.
                        behavior.setDraggable(false);
                        dialog.setCanceledOnTouchOutside(true);
                    }
                    dialog.show();
                    ClickUtils.refresh(host);
                } else {
                    // Preset colours apply at once, with no confirmation step.
                    applyColor(ColorSelectFragment.this, Color.parseColor(colorName));
                }
            }
        });
        return rootView;
    }

    /**
     * Does nothing without a listener or while the activity is finishing. The listener must be a
     * TextEditDialogFragment. The cast sits outside the try, so any other type throws to the caller.
     */
    public static void applyColor(ColorSelectFragment fragment, @ColorInt int color) {
        // Read at call time, so a callback arriving after onDestroyView finds null and stops here.
        ColorSelectListener listener = fragment.listener;
        if (listener != null) {
            int colorType = fragment.colorType;
            TextEditDialogFragment editor = (TextEditDialogFragment) listener;
            try {
                // Skips work when the editor's activity is finishing.
                if (!editor.activity.isFinishing()) {
                    EditText editText = editor.editText;
                    if (editText != null) {
                        // 类型1设置背景色，其余设置文字颜色
                        if (colorType == 1) {
                            editText.setBackgroundColor(color);
                            // The chosen colour is stored on the editor as well as on the view.
                            editor.backgroundColor = color;
                        } else {
                            editText.setTextColor(color);
                            editor.textColor = color;
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while applying is logged under the editor's tag rather than passed
                // on.
                Logger.log(TextEditDialogFragment.TAG, e);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (dialog!=null){
            // Closes the picker sheet so it is not left open after the view is gone.
            dialog.dismiss();
        }
        // Cleared before super so any later picker callback turns into a no-op.
        listener = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        ClickUtils.refresh(host);
    }

    /**
     * Has no methods. applyColor casts the listener to TextEditDialogFragment to reach the editor.
     */
    public interface ColorSelectListener {
    }
}
