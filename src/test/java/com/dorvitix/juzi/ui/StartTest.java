/*
 * Starts MainActivity through the app's launch intent and checks that the home tab is selected
 * first and that the five radio tabs and the five pager pages follow each other in both
 * directions.
 */
package com.dorvitix.juzi.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dorvitix.juzi.AppSteps;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        AppSteps.reset();
    }

    @Test
    public void opensOnHomeAndKeepsTabsAndPagesInStep() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dorvitix.juzi");
        MainActivity activity = AppSteps.start(MainActivity.class, launch);
        assertEquals(R.id.main, activity.radioGroup.getCheckedRadioButtonId());
        // Index i of tabs belongs to pager page i.
        int[] tabs = {R.id.main, R.id.category, R.id.self, R.id.collect, R.id.more};
        // Going from the last tab down makes every check a change, since the screen starts on tab
        // 0.
        for (int page = 4; page >= 0; page--) {
            activity.radioGroup.check(tabs[page]);
            assertEquals(page, activity.viewPager.getCurrentItem());
        }
        // Moving the pager without animation must check the matching tab.
        for (int page = 0; page < 5; page++) {
            activity.viewPager.setCurrentItem(page, false);
            assertEquals(tabs[page], activity.radioGroup.getCheckedRadioButtonId());
        }
    }
}
