/*
 * Loads the user's addresses from the server into a list whose adapter shares the same backing
 * list. Adding or editing an address opens AddAddressActivity for a result. A RESULT_OK return
 * triggers a full reload. A selection callback is installed only in result mode, so outside that
 * mode tapping a row does not close the screen.
 */
package com.zalmetro.exj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.AddressListRcvAdapter;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.newbean.address.AddressBean;
import com.zalmetro.exj.view.CustomHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表：新增、编辑；isResult为true时点击地址返回所选地址（address）
 */
public class AddressListActivity extends BaseActivity {
    /**
     * Add and edit share one request code because both outcomes are handled the same way, by
     * reloading.
     */
    private static final int REQUEST_EDIT_ADDRESS = 1000;

    /**
     * The adapter holds this same list instance, so refilling it and calling notifyDataSetChanged
     * is enough to update the rows.
     */
    private final List<AddressBean> addresses = new ArrayList<>();
    private AddressListRcvAdapter adapter;
    private View emptyView;
    private boolean isResult;

    @Override
    public void initParms(Bundle parms) {
        // Defaults to false when the caller did not set the flag.
        isResult = parms.getBoolean("isResult", false);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initView(View view) {
        ((CustomHeadView) findViewById(R.id.head_view)).setCustomViewListener(this::finish);
        emptyView = findViewById(R.id.address_empty);
        RecyclerView addressRcv = findViewById(R.id.address_rcv);
        addressRcv.setLayoutManager(new LinearLayoutManager(this));
        addressRcv.setAdapter(adapter = new AddressListRcvAdapter(addresses));
        adapter.setEditAddressClickListener(addressBean -> {
            Bundle bundle = new Bundle();
            // The address is put into a nested Bundle under "AddressDetail", and that bundle goes
            // into the intent under "updateAddress".
            bundle.putSerializable("AddressDetail", addressBean);
            Intent intent = new Intent(this, AddAddressActivity.class);
            intent.putExtra("updateAddress", bundle);
            startActivityForResult(intent, REQUEST_EDIT_ADDRESS);
        });
        // Without this branch the adapter has no selection listener, and tapping a row only offers
        // editing.
        if (isResult) {
            adapter.setSelectedAddressClickListener(addressBean -> {
                setResult(Activity.RESULT_OK, new Intent().putExtra("address", addressBean));
                finish();
            });
        }
        findViewById(R.id.btn_add_address).setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        RetroFactory.getInstance().getAddressList()
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<List<AddressBean>>() {
                    @Override
                    public void onHandleSuccess(List<AddressBean> list) {
                        // The list is cleared first so a reload replaces the rows instead of
                        // appending duplicates.
                        addresses.clear();
                        addresses.addAll(list);
                        adapter.notifyDataSetChanged();
                        // Checked after refilling: an empty response shows the placeholder, and
                        // one or more addresses hide it.
                        emptyView.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        // The add button is the only view registered here, so every click means "new address". The
        // null bundle starts the add screen with no existing address.
        startActivityForResult(AddAddressActivity.class, null, REQUEST_EDIT_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or otherwise non-OK return leaves the list as it is.
        if (requestCode == REQUEST_EDIT_ADDRESS && resultCode == Activity.RESULT_OK) {
            doBusiness();
        }
    }
}
