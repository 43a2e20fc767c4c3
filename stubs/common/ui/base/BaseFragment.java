// Stand-in for the maker's common UI base fragment (not served).
package common.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import lib.common.core.ad.AdManager;

public class BaseFragment extends Fragment {
    public AdManager adManager = new AdManager();

    public BaseFragment() {
    }

    public BaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        adManager.context = context;
    }

    /**
     * Unregisters from EventBus, so a view made again can register again.
     */
    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
