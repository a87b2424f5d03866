/*
 * Shows one address row in a list: when the address has a name it fills the name, phone and one
 * joined address line, otherwise it hides those views and shows the empty-state group. Field
 * binding happens in the constructor, so bindData only works on a constructed holder, and each
 * call also replaces the row's click handler, which forwards taps to the supplied listener.
 */
package com.zalmetro.exj.view.orderviewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.network.bean.AddressDetail;

public class AddressSelectorViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.group)
    Group addressGroup;
    @BindView(R.id.group2)
    Group noAddressGroup;
    @BindView(R.id.address_name)
    TextView addressNameTv;
    @BindView(R.id.address_phone)
    TextView addressPhoneTv;
    @BindView(R.id.address_detail)
    TextView addressDetailTv;

    public AddressSelectorViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(AddressDetail addressDetail, RecyclerViewInterface.SelectAddressClickListener selectAddressClickListener) {
        // Only the name decides which group is shown; phone and address parts are not checked
        // before being written.
        if (addressDetail.getName() != null) {
            addressGroup.setVisibility(View.VISIBLE);
            noAddressGroup.setVisibility(View.GONE);
            addressNameTv.setText(addressDetail.getName());
            addressPhoneTv.setText(addressDetail.getPhone());
            // The four parts are joined with no separator, so province "P", city "C", county "K"
            // and detail "D" display as "PCKD".
            addressDetailTv.setText(addressDetail.getProvince() + addressDetail.getCity() + addressDetail.getCounty() + addressDetail.getAddressDetail());
        } else {
            addressGroup.setVisibility(View.GONE);
            noAddressGroup.setVisibility(View.VISIBLE);
        }
        // The handler is set again on every bind, so a recycled row always calls the listener
        // passed in its latest bind; with a null listener a tap does nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectAddressClickListener != null) {
                    selectAddressClickListener.onClickListener();
                }
            }
        });
    }


}
