/*
 * Shows one order group in a list: a quantity total, a goods price, a freight line, and a nested
 * vertical list of its goods. bindData sums item quantities, formats the price and freight text,
 * sets up spacing and a layout manager on the nested list, then gives it a fresh adapter built
 * from the same fee data. The express group is shown only for the first group.
 */
package com.zalmetro.exj.view.orderviewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.GoodsDetailInOrderRcvAdapter;
import com.zalmetro.exj.network.bean.FeeInfoBean;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.view.RecyclerViewSpacesItemDecoration;

import java.util.HashMap;

public class GoodsDetailViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.goods_viewholder_price)
    TextView priceTv;
    @BindView(R.id.goods_viewholder_num)
    TextView numTv;
    @BindView(R.id.goods_viewholder_freight)
    TextView freightTv;
    @BindView(R.id.goods_viewholder_invoice)
    TextView invoiceTv;
    @BindView(R.id.group3)
    Group expreeGroup;

    public GoodsDetailViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(int index, FeeInfoBean feeInfoBean) {
        // Index 0 is the only case that shows the express group; any other index hides it.
        if (index == 0) {
            expreeGroup.setVisibility(View.VISIBLE);
        } else {
            expreeGroup.setVisibility(View.GONE);
        }
        int totalNum = 0;
        // Total pieces is the sum of each item's goods number, e.g. items with 2 and 3 give 5; an
        // empty goods list gives 0.
        for (FeeInfoBean.GoodListBean goodListBean : feeInfoBean.getGoodList()) {
            totalNum += goodListBean.getGoodsNumber();
        }
        numTv.setText("共" + totalNum + "件");
        priceTv.setText("￥" + feeInfoBean.getGoodsPrice());
        // The freight string must parse as a number: "0" or "0.00" equals 0 and shows the
        // free-shipping text, while "8.5" shows the raw string after a currency sign.
        freightTv.setText(Double.parseDouble(feeInfoBean.getFreight()) == 0 ? "快递 免邮" : "￥ " + feeInfoBean.getFreight());
        // Spacing is given in dp and converted to pixels for this row's context, here 10 above and
        // 5 below.
        int spacingTop = DimensionUtil.dp2px(itemView.getContext(), 10);
        int spacingBottom = DimensionUtil.dp2px(itemView.getContext(), 5);
        // The spacing reaches the decoration through this map under these two keys.
        HashMap<String, Integer> itemDecoration = new HashMap<>();
        itemDecoration.put("top_item_decoration", spacingTop);
        itemDecoration.put("bottom_decoration", spacingBottom);
        // A new layout manager is set on every bind, replacing the one a recycled row had.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        //复用的行已经加过间距
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(itemDecoration));
        }
        // A new adapter per bind makes the nested list show only the current group's goods.
        GoodsDetailInOrderRcvAdapter adapter = new GoodsDetailInOrderRcvAdapter(feeInfoBean);
        recyclerView.setAdapter(adapter);
    }
}
