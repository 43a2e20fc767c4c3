/*
 * Spaces the two-column category grid on the search screen. The first row gets a top gap. Outer
 * edges get 5 dp and the two sides meeting between the columns get 10 dp each. Every row except
 * the last gets a bottom gap, with all sizes converted from dp to pixels.
 */
package app.ui.handler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ClickUtils;

import com.dorvitix.juzi.ui.activity.SearchActivity;

public class SearchItemDecoration extends RecyclerView.ItemDecoration {
    public final SearchActivity activity;

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        boolean isLastRow;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // Positions 0 and 1 make up the first row.
        if (childAdapterPosition == 0 || childAdapterPosition == 1) {
            rect.top = ClickUtils.dpToPx(this.activity.context, 20.0f);
        }
        // Odd positions are the right column, with 10 dp on the inner left and 5 dp on the outer
        // right; even positions mirror this.
        if (childAdapterPosition % 2 == 1) {
            rect.left = ClickUtils.dpToPx(this.activity.context, 10.0f);
            rect.right = ClickUtils.dpToPx(this.activity.context, 5.0f);
        } else {
            rect.left = ClickUtils.dpToPx(this.activity.context, 5.0f);
            rect.right = ClickUtils.dpToPx(this.activity.context, 10.0f);
        }
        // Two items per row; the last row gets no bottom spacing.
        int size = this.activity.categoryAdapter.data.size();
        // e.g. size 6 makes positions 4 and 5 the last row, while size 5 leaves position 4 alone
        // in the last row.
        if (size % 2 == 0) {
            isLastRow = childAdapterPosition == size - 1 || childAdapterPosition == size - 2;
        } else {
            isLastRow = childAdapterPosition == size - 1;
        }
        if (!isLastRow) {
            rect.bottom = ClickUtils.dpToPx(this.activity.context, 20.0f);
        }
    }

    public SearchItemDecoration(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
