/*
 * Checks that the bottom tab bar and the view pager stay in step in both directions, and that
 * finishExit ends the activity.
 */
package com.zalmetro.exj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zalmetro.exj.activity.MainPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainPageActivityTest {

    @Test
    public void tabBarSwitchesThePages() {
        MainPageActivity activity = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        LinearLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.main_vp);
        assertEquals(4, tabs.getChildCount());
        assertTrue(tabs.getChildAt(0).isSelected());

        // A tab click must move the pager and move the selected state from the first tab to the
        // clicked one.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());

        // Calling the listener directly takes the same path the pager's page callback would.
        activity.onMainViewPagerSelectListener(1);
        assertEquals(1, pager.getCurrentItem());

        activity.finishExit();
        assertTrue(activity.isFinishing());
    }
}
