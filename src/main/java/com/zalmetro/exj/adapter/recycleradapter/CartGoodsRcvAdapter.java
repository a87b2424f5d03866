/*
 * Shows a cart as a list of stores, each row holding the store name, a store-wide select toggle
 * and a nested vertical list of that store's goods. Selection flows both ways. Tapping the store
 * toggle copies its state onto every goods bean and redraws the nested list. A change reported by
 * a goods row recomputes the store flag, which is true only when all goods are selected. Both
 * paths notify the listener set through setOnCartStoreSelectListener, which the click handlers
 * call directly.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.cart.CartGoodsItemAdapter;
import com.zalmetro.exj.network.bean.newbean.cart.CartGoodsBean;
import com.zalmetro.exj.network.bean.newbean.cart.StoreBean;

import java.util.List;

public class CartGoodsRcvAdapter extends RecyclerView.Adapter<CartGoodsRcvAdapter.CartGoodsViewHolder> {

    /**
     * Held by reference, so the select flags written onto its store and goods beans are seen by
     * whoever owns the list.
     */
    private final List<StoreBean> mData;
    private OnCartStoreSelectListener onCartStoreSelectListener;
    public CartGoodsRcvAdapter(List<StoreBean> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public CartGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_cart_goods_item, parent, false);
        return new CartGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CartGoodsViewHolder holder, int position) {
        // The adapter position is passed on because bindData's click handlers capture it and later
        // hand it to the listener.
        holder.bindData(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class CartGoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_store_name)
        TextView storeNameTv;
        @BindView(R.id.iv_store_all_selected)
        ImageView storeAllSelectedIv;
        @BindView(R.id.rv_cart_goods)
        RecyclerView cartGoodsRv;

        CartGoodsItemAdapter adapter;

        /**
         * Mirrors the store bean's flag at bind time and after each store tap;
         * makeGoodsItemSelector reads it to decide what to copy onto the goods.
         */
        private boolean select = false;
        private List<CartGoodsBean> goodsList;

        public CartGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(StoreBean storeBean, int position) {
            storeNameTv.setText(storeBean.getStoreName());
            // A new layout manager and a new CartGoodsItemAdapter are made on every bind, so a
            // recycled holder drops the nested adapter of the store it showed before.
            cartGoodsRv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
            goodsList = storeBean.getGoodsList();
            adapter = new CartGoodsItemAdapter(goodsList);
            cartGoodsRv.setAdapter(adapter);

            select = storeBean.isSelect();
            if (select){
                storeAllSelectedIv.setImageResource(R.drawable.vector_btn_cart_is_selected);
            }else {
                storeAllSelectedIv.setImageResource(R.drawable.vector_btn_cart_non_selected);
            }

            storeAllSelectedIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle is flipped from the bean's flag, not from the field. Example: a
                    // store whose isSelect is false becomes true, every goods bean is set true,
                    // and the listener hears onCartStoreChanged(position) and then
                    // onCartStoreSelected(store, position, true).
                    select = !storeBean.isSelect();
                    storeBean.setSelect(select);

                    storeAllSelectedIv.setImageResource(select ? R.drawable.vector_btn_cart_is_selected : R.drawable.vector_btn_cart_non_selected);
                    // This must come after select is updated, since it copies select onto each
                    // goods bean.
                    makeGoodsItemSelector();
                    onCartStoreSelectListener.onCartStoreChanged(position);
                    onCartStoreSelectListener.onCartStoreSelected(storeBean, position, select);
                }
            });

            adapter.setOnCartGoodsSelectListener(new CartGoodsItemAdapter.OnCartGoodsSelectListener() {
                @Override
                public void onCartGoodsSelected() {
                    onCartStoreSelectListener.onCartStoreChanged(position);
                    // The scan stops at the first unselected goods item: it clears the store flag
                    // and shows the unselected icon. Getting through the loop, including with an
                    // empty list, marks the store selected. Example: goods flags [true, false]
                    // give false, and [true, true] give true.
                    for (CartGoodsBean bean : goodsList) {
                        if (!bean.isSelect()) {
                            storeBean.setSelect(false);
                            storeAllSelectedIv.setImageResource(R.drawable.vector_btn_cart_non_selected);
                            return;
                        }
                    }
                    storeBean.setSelect(true);
                    storeAllSelectedIv.setImageResource(R.drawable.vector_btn_cart_is_selected);
                }
            });
        }

        /**
         * Pushes the store flag onto all goods, then calls notifyDataSetChanged because any nested
         * row may have changed.
         */
        private void makeGoodsItemSelector(){
            for (CartGoodsBean bean : goodsList) {
                bean.setSelect(select);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnCartStoreSelectListener(OnCartStoreSelectListener onCartStoreSelectListener) {
        this.onCartStoreSelectListener = onCartStoreSelectListener;
    }

    /**
     * onCartStoreChanged fires on both a store tap and a goods change; onCartStoreSelected fires
     * only on a store tap, with the new state.
     */
    public interface OnCartStoreSelectListener{
        void onCartStoreChanged(int position);
        void onCartStoreSelected(StoreBean storeBean, int position, boolean select);
    }
}
