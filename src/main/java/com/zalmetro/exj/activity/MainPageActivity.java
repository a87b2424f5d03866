/*
 * Hosts the four main tabs (home, category, cart, mine) in a ViewPager and keeps a row of tab
 * buttons in step with it. Each tab button's index in its parent layout is the page index. A click
 * switches the pager without animation and marks only that button as selected.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.FragmentAdapter;
import com.zalmetro.exj.fragment.CartFragment;
import com.zalmetro.exj.fragment.MineFragment;
import com.zalmetro.exj.fragment.NewCategoryFragment;
import com.zalmetro.exj.fragment.NewHomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页：首页、分类、购物车、我的
 */
public class MainPageActivity extends BaseActivity {
    /**
     * Each child is a tab button, and its position must match the order of the fragments list,
     * because a child's index is used directly as the page number.
     */
    LinearLayout mTabLayout;

    private ViewPager mainVp;
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_main_page;
    }

    @Override
    public void initView(View view) {
        mainVp = findViewById(R.id.main_vp);
        // This order (home, category, cart, mine) defines page indices 0 to 3.
        fragments.add(new NewHomeFragment());
        fragments.add(new NewCategoryFragment());
        fragments.add(new CartFragment(1));
        fragments.add(new MineFragment());
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            mTabLayout.getChildAt(i).setOnClickListener(this);
        }
        // A limit equal to the page count keeps all four fragments alive, so switching tabs does
        // not recreate them.
        mainVp.setOffscreenPageLimit(fragments.size());
        // With this behaviour only the visible fragment reaches the resumed state; the others stay
        // started.
        mainVp.setAdapter(new FragmentAdapter(fragments, getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // Starts on the home page and selects its tab button.
        onMainViewPagerSelectListener(0);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {
        // The clicked tab's index in its parent is the page to show; for example, the third button
        // opens the cart at index 2.
        onMainViewPagerSelectListener(mTabLayout.indexOfChild(v));
    }

    /**
     * 切换到第position个页面
     */
    public void onMainViewPagerSelectListener(int position) {
        // false switches pages without the scroll animation.
        mainVp.setCurrentItem(position, false);
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            // Exactly one button is selected, the one whose index equals position.
            mTabLayout.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * 退出应用
     */
    public void finishExit() {
        finish();
    }
}
