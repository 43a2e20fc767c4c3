/*
 * Backs a ViewPager2 with fragments kept in an in-memory list, in the order they were added. The
 * page count is the list size, and each position hands back the stored fragment instance itself.
 */
package app.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentStateAdapter {
    public List<Fragment> fragments;

    public FragmentTabAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);

        if (fragments == null)
            this.fragments = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * Appends to the end of the list, so call order decides page order; repeated additions take
     * separate positions.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position must be below getItemCount or the list throws.
        return fragments.get(position);
    }
}
