/*
 * Spaces the two-column category grid by adapter position. The first row gets a top gap and every
 * item gets a bottom gap. Side margins are mirrored so the outer edges are wider than the gap
 * between columns.
 */
package app.ui.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ClickUtils;

public class CategoryItemDecoration extends RecyclerView.ItemDecoration{

    public final CategoryFragment fragment;

    public CategoryItemDecoration(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (childAdapterPosition == 0 || childAdapterPosition == 1) {
            outRect.top = ClickUtils.dpToPx(fragment.getContext(), 20f);
        }
        // Odd positions are the right column; for example, position 3 gets 10dp left and 21dp
        // right, and position 2 gets the reverse.
        if (childAdapterPosition % 2 == 1) {
            outRect.left = ClickUtils.dpToPx(fragment.getContext(), 10f);
            outRect.right = ClickUtils.dpToPx(fragment.getContext(), 21f);
        } else {
            outRect.left = ClickUtils.dpToPx(fragment.getContext(), 21f);
            outRect.right = ClickUtils.dpToPx(fragment.getContext(), 10f);
        }
        outRect.bottom = ClickUtils.dpToPx(fragment.getContext(), 24f);
    }
}
