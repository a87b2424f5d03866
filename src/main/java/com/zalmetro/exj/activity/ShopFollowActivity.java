/*
 * Shows a vertical list of followed shops, with fixed spacing around each item and a
 * ShopFollowRcvAdapter; it does no other work and ignores clicks.
 */
package com.zalmetro.exj.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.mine.ShopFollowRcvAdapter;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.view.RecyclerViewSpacesItemDecoration;

import java.util.HashMap;

public class ShopFollowActivity extends BaseActivity {

    @BindView(R.id.shop_rcv)
    RecyclerView shopRcv;
    @Override
    public void initView(View mView) {
        // 21 dp converted to pixels for the current screen density, shared by the left and right
        // offsets.
        int spacing = DimensionUtil.dp2px(this,21);
        shopRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // The map keys are passed to RecyclerViewSpacesItemDecoration, and each value is a pixel
        // offset: 5 dp above, 10 dp below and 21 dp on each side.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", DimensionUtil.dp2px(this, 5));
        map.put("bottom_decoration", DimensionUtil.dp2px(this, 10));
        map.put("left_decoration",spacing);
        map.put("right_decoration",spacing);
        shopRcv.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        // The adapter is built without any data from this activity.
        shopRcv.setAdapter(new ShopFollowRcvAdapter());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_shop_follow;
    }

    /**
     * No loading is done here; the list shows only what the adapter supplies on its own.
     */
    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View mView) {

    }
}
