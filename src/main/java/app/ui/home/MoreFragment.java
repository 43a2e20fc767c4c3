/*
 * Shows the More tab: a common settings screen placed in a child container and a banner ad under
 * the ad_banner_more key.
 */
package app.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import common.ui.base.BaseFragment;
import lib.common.core.ui.settings.fragment.CommonSettingsFragment;

import com.dorvitix.juzi.R;

public class MoreFragment extends BaseFragment {

    public MoreFragment() {
        super(R.layout.fragment_more);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //首次创建时添加设置页
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.common_settings, new CommonSettingsFragment());
            fragmentTransaction.commit();
        }
        //加载Banner广告
        adManager.loadBanner("ad_banner_more", view.findViewById(R.id.ads_container));
    }
}
