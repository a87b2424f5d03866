/*
 * Renders a list of coupons in one of two modes, chosen at construction. In order-submission mode,
 * a coupon is colored by its available flag. A tap then either hands an available coupon to the
 * selection listener or shows a toast explaining why it cannot be used. In the other mode, the row
 * is styled by status and expiry with an expired or used mark, and no click handler is set. The
 * name, expiry, amount and minimum texts are filled the same way in both modes.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.network.bean.CouponBean;
import com.zalmetro.exj.utils.ToastUtil;

import java.util.List;

public class CouponsListAdapter extends RecyclerView.Adapter<CouponsListAdapter.CouponViewHolder> {

    private final List<CouponBean> mData;
    private RecyclerViewInterface.CouponSelectedListener couponSelectedListener;
    /**
     * Fixed by the constructor; it picks the styling and click behavior applied in bindData.
     */
    private boolean isSubmitOrder = false;

    public CouponsListAdapter(boolean isSubmitOrder, List<CouponBean> mData) {
        this.mData = mData;
        this.isSubmitOrder = isSubmitOrder;
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_coupons_item, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        holder.bindData(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_name)
        TextView couponName;
        @BindView(R.id.end_time)
        TextView couponEndTime;
        @BindView(R.id.coupon_money)
        TextView couponMoney;
        @BindView(R.id.coupon_minimum)
        TextView couponMiniMum;
        @BindView(R.id.cant_use)
        ImageView cantUse;
        @BindView(R.id.constraintLayout2)
        ConstraintLayout bg;
        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(CouponBean coupon, int position) {
            couponName.setText(coupon.getName());
            // The label reads "valid until" followed by the end time; the minimum line reads
            // "usable from X yuan".
            couponEndTime.setText("有效期：至"+coupon.getEndTime());
            // The amount string is parsed as a double and cast to int, which truncates. Example:
            // "20.50" shows as "20". A null or non-numeric string makes parseDouble throw out of
            // bindData.
            couponMoney.setText(""+(int)Double.parseDouble(coupon.getMoney()));
            couponMiniMum.setText("满 "+coupon.getMinimum()+" 元可用");
            // Both branches hide the unusable mark; only the name color and background change with
            // availability.
            if (isSubmitOrder){
                if (coupon.getAvailable()){
                    couponName.setTextColor(Color.BLACK);
                    bg.setBackgroundColor(0xFFFDD835);
                    cantUse.setVisibility(View.GONE);
                }else {
                    couponName.setTextColor(0xFF9A9799);
                    bg.setBackgroundColor(0xFF9A9799);
                    cantUse.setVisibility(View.GONE);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (couponSelectedListener != null) {
                            if (coupon.getAvailable()){
                                couponSelectedListener.onSelectedListener(coupon);

                            }else{
                                // A reason list of exactly two entries shows only the non-member
                                // toast. Otherwise the reasons are walked in order. Reason 1 shows
                                // the non-member toast and stops. Reason 2 shows "below X yuan,
                                // not usable" and keeps going. Other values are ignored. Example:
                                // [2] gives the minimum toast, and [1] gives the non-member toast.
                                List<Integer> notUseReason = coupon.getNotUseReason();
                                if(notUseReason.size() == 2){
                                    ToastUtil.makeText(itemView.getContext(),"非会员，不可用",Toast.LENGTH_SHORT).show();
                                }else{
                                    for (Integer integer : notUseReason) {
                                        if (integer == 1){
                                            ToastUtil.makeText(itemView.getContext(),"非会员，不可用",Toast.LENGTH_SHORT).show();
                                            break;
                                        }else if(integer == 2){
                                            ToastUtil.makeText(itemView.getContext(),"未满"+coupon.getMinimum()+"元，不可用",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                        }
                    }
                });

            }else {
                // Status 1 with isStale 1 is drawn as usable. Status 1 with any other isStale is
                // greyed out with the expired mark. Status 2 is greyed out with the used mark.
                // Other status values get no styling here.
                if (coupon.getStatus() == 1) {
                    if (coupon.getIsStale() == 1){
                        couponName.setTextColor(Color.BLACK);
                        bg.setBackgroundColor(0xFFFDD835);
                        cantUse.setVisibility(View.GONE);
                    }else{
                        couponName.setTextColor(0xFF9A9799);
                        bg.setBackgroundColor(0xFF9A9799);
                        cantUse.setVisibility(View.VISIBLE);
                        cantUse.setImageResource(R.mipmap.is_over_time);
                    }
                }else if(coupon.getStatus() == 2){
                    couponName.setTextColor(0xFF9A9799);
                    bg.setBackgroundColor(0xFF9A9799);
                    cantUse.setVisibility(View.VISIBLE);
                    cantUse.setImageResource(R.mipmap.is_used);
                }
            }
        }
    }

    public void setCouponSelectedListener(RecyclerViewInterface.CouponSelectedListener couponSelectedListener) {
        this.couponSelectedListener = couponSelectedListener;
    }
}
