/*
 * Lists saved addresses in a RecyclerView, one row per AddressBean in the list it was given. Each
 * row shows the name and phone, a label tag chosen from a numeric code, a default-address badge,
 * and the full address built by joining its parts. Tapping the edit icon sends the row's bean to
 * the edit callback, and tapping the rest of the row sends it to the selection callback.
 * onCreateViewHolder can also build an add-address button row for view type 1, whose tap calls the
 * add callback. getItemViewType decides which kind each position gets.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.network.bean.newbean.address.AddressBean;

import java.util.List;

public class AddressListRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The row count and every bound bean come straight from this list, so its size must match what
     * the RecyclerView was last told.
     */
    private final List<AddressBean> addressBeanList;

    private RecyclerViewInterface.EditAddressClickListener editAddressClickListener;
    private RecyclerViewInterface.AddAddressClickListener addAddressClickListener;
    private ShowAddressDeleteDialog showAddressDeleteDialog;
    private RecyclerViewInterface.SelectedAddressClickListener listener;

    public AddressListRcvAdapter(List<AddressBean> addressBeanList){
        this.addressBeanList = addressBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 gives the add-address button row, and every other type gives an address row.
        if (viewType ==1){
            // Inflating against the parent without attaching lets the row take layout params from
            // the RecyclerView while leaving the attach to the RecyclerView itself.
            View view = inflater.inflate(R.layout.rcv_item_add_address,parent,false);
            return new AddAddressBtnViewHolder(view);
        }else {
            View view = inflater.inflate(R.layout.rcv_address_list_item,parent,false);
            return new AddressViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only address rows take data; the button row has nothing to bind.
        if (holder instanceof AddressViewHolder){
            ((AddressViewHolder) holder).bindData(addressBeanList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The count is exactly the list size, with no extra slot added for a button row.
        return addressBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, so onCreateViewHolder always takes its address-row
        // branch.
        return 0;
    }

    public void setEditAddressClickListener(RecyclerViewInterface.EditAddressClickListener editAddressClickListener) {
        this.editAddressClickListener = editAddressClickListener;
    }

    public void setAddAddressClickListener(RecyclerViewInterface.AddAddressClickListener addAddressClickListener) {
        this.addAddressClickListener = addAddressClickListener;
    }

    /**
     * Takes the position of the row whose deletion should be confirmed.
     */
    public interface ShowAddressDeleteDialog{
        void showAddressDeleteDialog(int position);
    }

    public void setShowAddressDeleteDialog(ShowAddressDeleteDialog showAddressDeleteDialog) {
        this.showAddressDeleteDialog = showAddressDeleteDialog;
    }

    public void setSelectedAddressClickListener(RecyclerViewInterface.SelectedAddressClickListener listener) {
        this.listener = listener;
    }

    class AddAddressBtnViewHolder extends RecyclerView.ViewHolder{
        public AddAddressBtnViewHolder(@NonNull View itemView) {
            super(itemView);
            // The add callback is read when the tap happens, so setting it later still works, and
            // a tap with no callback set does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addAddressClickListener != null){
                        addAddressClickListener.onClickListener();
                    }
                }
                }
            );
        }
    }


    class AddressViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.address_editor)
        ImageView addressEditor;
        @BindView(R.id.address_list_name)
        TextView addressListName;
        @BindView(R.id.address_list_phone)
        TextView addressListPhone;
        @BindView(R.id.address_list_flag)
        TextView addressListFlag;
        @BindView(R.id.address_list_isdefault)
        TextView addressListIsdefault;
        @BindView(R.id.address_list_detail)
        TextView addressListDetail;


        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields below; bindData depends on them being set.
            ButterKnife.bind(this,itemView);
        }

        public void bindData(final AddressBean addressBean){
            addressListName.setText(addressBean.getName());
            addressListPhone.setText(addressBean.getPhone());

            //地址标签
            if (addressBean.getAddressLabel() !=0){
                addressListFlag.setVisibility(View.VISIBLE);
                if (addressBean.getAddressLabel() == 1){
                    addressListFlag.setText("家");
                }else if (addressBean.getAddressLabel() == 2){
                    addressListFlag.setText("公司");
                }else if (addressBean.getAddressLabel() == 3){
                    addressListFlag.setText("学校");
                }
            }else {
                addressListFlag.setVisibility(View.GONE);
            }

            //默认地址
            if (addressBean.isIsDefault()){
                addressListIsdefault.setVisibility(View.VISIBLE);
            }else {
                addressListIsdefault.setVisibility(View.GONE);
            }

            // The parts are joined with no separator, so province "A", city "B", county "C" and
            // detail "D" display as "ABCD"; a null part shows up as the text "null".
            addressListDetail.setText(addressBean.getProvince()+addressBean.getCity()+addressBean.getCounty()+addressBean.getAddressDetail());

            // Both listeners are replaced on every bind, so a recycled holder always reports the
            // bean it was most recently bound to.
            addressEditor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (editAddressClickListener != null){
                        editAddressClickListener.onClickListener(addressBean);
                    }
                }
            });

            // A tap anywhere else on the row selects the address, if a selection listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClickListener(addressBean);
                    }
                }
            });

        }
    }

}
