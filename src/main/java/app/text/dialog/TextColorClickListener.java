/*
 * Toggles the text-colour palette, which is page 1 of the colour pager. If another page is
 * showing, it switches to page 1 and shows the pager; otherwise it only flips visibility. The
 * tapped button's selected state follows visibility, and the background-colour button is always
 * deselected.
 */
package app.text.dialog;

import android.view.View;

import com.dorvitix.juzi.R;
import com.dorvitix.juzi.ui.widget.NoScrollViewPager;

public final class TextColorClickListener implements View.OnClickListener {

    public final NoScrollViewPager pager;
    public final View container;

    public TextColorClickListener(NoScrollViewPager pager, View container) {
        this.pager = pager;
        this.container = container;
    }

    @Override
    public final void onClick(View v) {
        if (pager.getCurrentItem() != 1) {
            pager.setCurrentItem(1);
            pager.setVisibility(View.VISIBLE);
        } else {
            pager.setVisibility(pager.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        }
        v.setSelected(pager.getVisibility() == View.VISIBLE);
        container.findViewById(R.id.bg_color).setSelected(false);
    }
}
