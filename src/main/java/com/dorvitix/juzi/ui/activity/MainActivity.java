/*
 * Hosts five tab fragments in a ViewPager2 and keeps the pager in step with a RadioGroup of tab
 * buttons. A swipe fires onPageSelected, which checks the matching radio button. Checking a button
 * fires onCheckedChanged, which moves the pager to the matching page, so the two switch statements
 * must list the same position-to-id pairs. Those positions come from the order in which fragments
 * are added to the adapter. It also raises the pager's inner RecyclerView touch slop by
 * reflection, so a drag must be longer before paging starts.
 */
package com.dorvitix.juzi.ui.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.main.adapter.FragmentTabAdapter;
import app.ui.home.CategoryFragment;
import app.ui.home.CollectFragment;
import app.ui.home.MainFragment;
import app.ui.home.MoreFragment;
import app.ui.home.MyContentFragment;

import app.base.BaseActivity;

import com.dorvitix.juzi.R;

import java.lang.reflect.Field;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    public ViewPager2 viewPager;
    public RadioGroup radioGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.view_page);
        radioGroup = findViewById(R.id.radio_group);
        FragmentTabAdapter adapter = new FragmentTabAdapter(this);
        adapter.addFragment(new MainFragment());
        adapter.addFragment(new CategoryFragment());
        adapter.addFragment(new MyContentFragment());
        adapter.addFragment(new CollectFragment());
        adapter.addFragment(new MoreFragment());

        // Keeps up to three pages on each side of the current one built. From page 0 that covers
        // pages 1 to 3, and page 4 is built once the user reaches page 1 or later.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Positions follow the addFragment order above, and each case must mirror the
                // inverse mapping in onCheckedChanged.
                switch (position) {
                    case 0:
                        radioGroup.check(R.id.main);
                        break;
                    case 1:
                        radioGroup.check(R.id.category);
                        break;
                    // Position 3 is CollectFragment and position 2 is MyContentFragment, which is
                    // why position 2 maps to the self button.
                    case 3:
                        radioGroup.check(R.id.collect);
                        break;
                    case 2:
                        radioGroup.check(R.id.self);
                        break;
                    case 4:
                        radioGroup.check(R.id.more);
                        break;
                }
            }
        });
        radioGroup.setOnCheckedChangeListener(this);
        // Reads private fields by name. If a library version renames them, the exception is
        // swallowed and the default slop stays in effect.
        try {
            //通过反射改变ViewPager2的触摸滑动事件
            Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(viewPager);
            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            int touchSlop = (int) touchSlopField.get(recyclerView);
            // A multiplier of four means, for example, a slop of 8 px becomes 32 px.
            touchSlopField.set(recyclerView, touchSlop * 4);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onExit() {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Runs for a user tap and also for the radioGroup.check calls made in onPageSelected.
        switch (checkedId) {
            case R.id.main:
                viewPager.setCurrentItem(0);
                break;
            case R.id.category:
                viewPager.setCurrentItem(1);
                break;
            case R.id.self:
                viewPager.setCurrentItem(2);
                break;
            case R.id.collect:
                viewPager.setCurrentItem(3);
                break;
            case R.id.more:
                viewPager.setCurrentItem(4);
                break;
        }
    }
}
