/*
 * Shows a vertical list of store addresses under a header whose back action closes the screen. The
 * header and list are bound before initView runs, and there the list gets its layout manager, 21
 * dp spacing and a StoreAddressRcvAdapter.
 */
package com.zalmetro.exj.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.StoreAddressRcvAdapter;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.view.HeadView2;
import com.zalmetro.exj.view.RecyclerViewSpacesItemDecoration;

import java.util.HashMap;

public class StoreAddressActivity extends BaseActivity {
    @BindView(R.id.headview)
    HeadView2 headView2;
    @BindView(R.id.store_address_rcv)
    RecyclerView storeAddressRcv;

    @Override
    public void initView(View mView) {
        // The header's back callback just finishes the activity, with no result set.
        headView2.setHeadListener(new HeadView2.HeadView2Listener() {
            @Override
            public void onBackClickListener() {
                finish();
            }
        });
        storeAddressRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // One 21 dp value in pixels is used for all four offsets, so the items keep even spacing
        // on every side.
        int spacing = DimensionUtil.dp2px(this, 21);
        HashMap<String, Integer> map = new HashMap<>();
        // The map keys are read by RecyclerViewSpacesItemDecoration; the top entry uses a
        // different key name than the one in ShopFollowActivity.
        map.put("top_item_decoration",spacing);
        map.put("bottom_decoration",spacing);
        map.put("left_decoration",spacing);
        map.put("right_decoration",spacing);
        storeAddressRcv.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        // The adapter gets no data from this activity.
        storeAddressRcv.setAdapter(new StoreAddressRcvAdapter());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_store_address;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View mView) {

    }
}
