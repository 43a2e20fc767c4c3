/*
 * Adds a 26dp top gap above the first item of the home content list; every other item gets no
 * offsets.
 */
package app.ui.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ClickUtils;

public class ContentItemDecoration extends RecyclerView.ItemDecoration{

    public final MainFragment fragment;

    public ContentItemDecoration(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Uses the adapter position, so the gap stays on item 0 however the list is scrolled.
        int i = parent.getChildAdapterPosition(view);
        if (i == 0) {
            outRect.top = ClickUtils.dpToPx(fragment.getContext(), 26f);
        }
    }
}
