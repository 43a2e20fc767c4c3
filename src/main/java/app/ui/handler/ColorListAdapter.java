/*
 * Binds each palette string to a swatch TextView. The empty entry shows R.drawable.zdyhb, the
 * fully transparent #00000000 entry shows R.drawable.touming, and any other string is parsed and
 * painted as a circle of that color.
 */
package app.ui.handler;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.ui.activity.EditShareActivity;

import java.util.List;

public class ColorListAdapter extends BaseQuickAdapter {
    private final EditShareActivity activity;

    public ColorListAdapter(EditShareActivity activity, int layoutResId, List<String> colors) {
        super(layoutResId, colors);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        final String color = (String) o;
        TextView colorTv = holder.getView(R.id.tv_color);
        int bgId;
        if (TextUtils.isEmpty(color)) {
            bgId = R.drawable.zdyhb;
        } else {
            if (color.equals("#00000000")) {
                bgId = R.drawable.touming;
            } else {
                // mutate() gives this row its own drawable state, so setting its color does not
                // change the circle shape shared by other rows.
                @SuppressLint("UseCompatLoadingForDrawables")
                GradientDrawable drawable =
                        (GradientDrawable) activity.self.getDrawable(R.drawable.shape_circle).mutate();
                int colorInt = Color.parseColor(color);
                if (drawable != null) {
                    drawable.setColor(colorInt);
                    colorTv.setBackground(drawable);
                    return;
                }
                colorTv.setBackgroundColor(colorInt);
                return;
            }
        }
        // Only the two image cases reach this line, because colored swatches return early.
        colorTv.setBackgroundResource(bgId);
    }
}
