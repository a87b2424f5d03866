/*
 * Shows one row per SKU group: the group name above a nested RecyclerView of its attribute chips.
 * The chips are laid out by ChipsLayoutManager and filled by GoodsSkuAdapter. Each holder builds
 * its layout manager and spacing decoration once, in the constructor, and reuses them. Every
 * bindData builds a fresh attribute list and inner adapter. When a chip is tapped, the holder
 * updates the selected flags within that group, reports the selection to OnSkuBaseSelectListener
 * and redraws the chips.
 */
package com.zalmetro.exj.adapter.recycleradapter.goods;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.bean.newbean.goods.SkuAttrBean;
import com.zalmetro.exj.network.bean.newbean.goods.SkusBean;
import com.zalmetro.exj.view.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSkuBaseAdapter extends RecyclerView.Adapter<GoodsSkuBaseAdapter.GoodsSkuBaseViewHolder> {
    List<SkusBean> mData;
    private OnSkuBaseSelectListener onSkuBaseSelectListener;

    public GoodsSkuBaseAdapter(List<SkusBean> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public GoodsSkuBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_base_sku, parent, false);
        return new GoodsSkuBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsSkuBaseViewHolder holder, int position) {
        holder.bindData(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnSkuBaseSelectListener(OnSkuBaseSelectListener onSkuBaseSelectListener) {
        this.onSkuBaseSelectListener = onSkuBaseSelectListener;
    }

    public interface OnSkuBaseSelectListener {
        /**
         * aid is the chip now selected, or 0 when the tap left the group with nothing selected.
         * sid is the group's id.
         */
        void onSkuBaseSelected(int aid, int sid);
    }

    public class GoodsSkuBaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rcv_sku)
        RecyclerView skuRcv;
        @BindView(R.id.tv_sku_name)
        TextView skuNameTv;

        /**
         * These three fields are replaced on every bindData, and the chip callback reads data and
         * adapter through the holder at click time.
         */
        private GoodsSkuAdapter adapter;
        private ChipsLayoutManager chipsLayoutManager;
        private List<SkuAttrBean> data;
        /**
         * Built once per holder, so the same instance can be checked for and added only once.
         */
        private final RecyclerViewSpacesItemDecoration recyclerViewSpacesItemDecoration;

        public GoodsSkuBaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initLayoutManager();
            // The keys are read by RecyclerViewSpacesItemDecoration. Every side and the first item
            // get 10, and the last item gets 0.
            Map<String,Integer> decorationMap=new HashMap<>();
            decorationMap.put("top_decoration",10);
            decorationMap.put("left_decoration",10);
            decorationMap.put("right_decoration",10);
            decorationMap.put("bottom_decoration",10);
            decorationMap.put("first_item_decoration",10);
            decorationMap.put("last_item_decoration",0);
            recyclerViewSpacesItemDecoration=new RecyclerViewSpacesItemDecoration(decorationMap);
        }

        private void initLayoutManager() {
            // Chips go in horizontal rows, aligned left and centred vertically, at most 8 per row.
            // STRATEGY_FILL_VIEW spreads each row across the width, and withLastRow(true) applies
            // that to the final row as well.
            chipsLayoutManager = ChipsLayoutManager.newBuilder(itemView.getContext()).setChildGravity(Gravity.CENTER_VERTICAL).setScrollingEnabled(true).setMaxViewsInRow(8).setGravityResolver(new IChildGravityResolver() {
                @Override
                public int getItemGravity(int position) {
                    return Gravity.LEFT;
                }
            }).setOrientation(ChipsLayoutManager.HORIZONTAL).setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_VIEW).withLastRow(true).build();
        }

        public void bindData(SkusBean skusBean, int position) {
            skuNameTv.setText(skusBean.getName());
            skuRcv.setLayoutManager(chipsLayoutManager);
            data = new ArrayList<>();
            data.clear();
            // addAll copies references, so setting flags on these beans also changes the beans
            // inside skusBean.
            data.addAll(skusBean.getAttr());
            // A recycled holder already has the decoration, so adding it again on every bind would
            // stack the spacing.
            if (skuRcv.getItemDecorationCount()==0){
                skuRcv.addItemDecoration(recyclerViewSpacesItemDecoration);
            }
            // A new inner adapter is made on each bind, so the chips always reflect the group
            // being shown.
            adapter = new GoodsSkuAdapter(data);
            adapter.setOnSkuAttrSelectListener(new GoodsSkuAdapter.OnSkuAttrSelectListener() {
                @Override
                public void onSkuAttrSelected(SkuAttrBean skuAttrBean, int position) {
                    // Toggle the tapped attribute and deselect all others
                    boolean isSelected=false;
                    // Beans are matched by aid, not by identity or position. For example, take
                    // aids 1, 2 and 3 with 2 selected: tapping 1 selects 1, clears 2 and 3, and
                    // reports (1, sid). Tapping 1 again clears it, leaves nothing selected, and
                    // reports (0, sid).
                    for (SkuAttrBean attrBean:data){
                        if (attrBean.getAid() == skuAttrBean.getAid()) {
                            if (attrBean.isSelected()) {
                                attrBean.setSelected(false);
                            } else {
                                attrBean.setSelected(true);
                            }
                        } else {
                            attrBean.setSelected(false);
                        }
                        // Once any bean ends up selected, isSelected stays true. Only beans with
                        // the tapped aid can remain selected.
                        if (!isSelected) {
                            isSelected = attrBean.isSelected();
                        }
                    }
                    if (onSkuBaseSelectListener!=null&&isSelected){
                        onSkuBaseSelectListener.onSkuBaseSelected(skuAttrBean.getAid(),skusBean.getSid());
                    }else if (onSkuBaseSelectListener!=null){
                        onSkuBaseSelectListener.onSkuBaseSelected(0,skusBean.getSid());
                    }
                    // A full refresh is needed because any number of chips may have changed look.
                    adapter.notifyDataSetChanged();
                }
            });
            skuRcv.setAdapter(adapter);
        }
    }
}
