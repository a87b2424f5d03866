/*
 * Shows a list of bank and payment cards followed by one extra row for adding a card.
 * getItemViewType marks the last position as the add row, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills only card rows. Card rows pick an icon and background by bank
 * code and rebuild a masked number strip. Clicks on the add row or on a card's delete button go to
 * listeners set through the two setters, and are dropped while those are unset.
 */
package com.zalmetro.exj.adapter.recycleradapter.mine;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.network.bean.newbean.bank.BankBean;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.utils.SystemArgumentsUtil;

import java.util.List;

public class BanksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so the caller must notify the adapter after changing this list, since the
     * item count is read from its size.
     */
    private final List<BankBean> mData;
    private RecyclerViewInterface.AddBankCardListener addBankCardListener;
    private RecyclerViewInterface.DeleteBankListener deleteBankListener;


    public BanksAdapter(List<BankBean> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // Type 1 is a card row; any other type, which from getItemViewType can only be 2, gets the
        // add-card row.
        if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_bank, parent, false);
            return new BankViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_add_bank, parent, false);
            return new AddBankViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add row has nothing to bind, so only card holders reach mData.get, which keeps the
        // extra last position from indexing past the list.
        if (holder instanceof BankViewHolder) {
            ((BankViewHolder) holder).bindData(mData.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the card count for the trailing add row: with two cards there are three
        // rows, positions 0 and 1 are cards and 2 is the add row; an empty list still shows the
        // add row alone.
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position equal to the list size, the trailing one, is the add row.
        if (position == mData.size()) {
            return 2;
        } else {
            return 1;
        }
    }


    public class AddBankViewHolder extends RecyclerView.ViewHolder {
        public AddBankViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check makes clicks do nothing until setAddBankCardListener has been
                    // called.
                    if (addBankCardListener != null) {
                        addBankCardListener.addBankCard();
                    }
                }
            });
        }
    }

    public class BankViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView22)
        ImageView bankBg;
        @BindView(R.id.bg_bank)
        ConstraintLayout bg;
        @BindView(R.id.ll_num_group)
        LinearLayout numGroups;
        @BindView(R.id.btn_delete_bank)
        ImageView deleteBanke;
        /**
         * One LayoutParams instance shared by every child this holder adds, width 0 with weight 1,
         * so the children split the strip's width evenly.
         */
        private final LinearLayout.LayoutParams llp;

        public BankViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Card width is the screen width minus 16dp on each side, and the height is that width
            // times a fixed factor; for a 1000px usable width the card is 416px tall after the int
            // cast truncates.
            int screenWidth = SystemArgumentsUtil.getScreenWidth(itemView.getContext())
                    - DimensionUtil.dp2px(itemView.getContext(), 16) * 2;

            numGroups.setGravity(Gravity.CENTER_VERTICAL);
            llp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            llp.weight = 1;
            ViewGroup.LayoutParams layoutParams = bg.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = (int) (screenWidth * 0.41690962099125367);
            bg.setLayoutParams(layoutParams);
        }

        public void bindData(BankBean bankBean, int position) {
            // Each known bank code gets its own icon and background; any other code clears both so
            // a recycled row doesn't keep the previous card's look.
            if ("Alipay".equals(bankBean.getBankCode())) {
                bankBg.setImageResource(R.drawable.vector_icon_zfb);
                bg.setBackgroundResource(R.drawable.shape_bg_bank_zfb);
            } else if ("BPC".equals(bankBean.getBankCode())) {
                bankBg.setImageResource(R.drawable.vector_icon_zgyh);
                bg.setBackgroundResource(R.drawable.shape_bg_bank_zgyh);
            } else if ("CCB".equals(bankBean.getBankCode())) {
                bankBg.setImageResource(R.drawable.vector_icon_jsyh);
                bg.setBackgroundResource(R.drawable.shape_bg_bank_jsyh);
            } else if ("ABOC".equals(bankBean.getBankCode())) {
                bankBg.setImageResource(R.drawable.vector_icon_nyyh);
                bg.setBackgroundResource(R.drawable.shape_bg_bank_nyyh);
            } else if ("ICBC".equals(bankBean.getBankCode())) {
                bankBg.setImageResource(R.drawable.vector_icon_gsyh);
                bg.setBackgroundResource(R.drawable.shape_bg_bank_gsyh);
            } else {
                bankBg.setImageDrawable(null);
                bg.setBackground(null);
            }
            // The strip is emptied before adding children because a recycled holder still holds
            // what an earlier bind added.
            if ("Alipay".equals(bankBean.getBankCode())) {
                numGroups.removeAllViews();
                TextView textView = new TextView(itemView.getContext());
                // Alipay accounts are shown in full after a fixed label prefix, right-aligned in a
                // single text view.
                textView.setText("账户：" + bankBean.getBankCard());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTextColor(Color.WHITE);
                textView.setLayoutParams(llp);
                textView.setGravity(Gravity.RIGHT);
                numGroups.addView(textView);
            } else {
                numGroups.removeAllViews();
                // Other cards show three hidden-digit icons and then the last four characters in
                // bold: a card ending 1234 gives icon, icon, icon, 1234. The card string must have
                // at least four characters, or substring throws.
                int length = bankBean.getBankCard().length();
                for (int i = 0; i < 3; i++) {
                    ImageView imageView = new ImageView(itemView.getContext());
                    imageView.setLayoutParams(llp);
                    imageView.setImageResource(R.drawable.vector_icon_hide_bank_num);
                    numGroups.addView(imageView);
                }
                TextView textView = new TextView(itemView.getContext());
                String substring = bankBean.getBankCard().substring(length - 4);
                textView.setText(substring);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTextColor(Color.WHITE);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(llp);
                numGroups.addView(textView);
            }
            // The listener is replaced on every bind so it captures this bankBean and reports the
            // id of the card now shown, not one from an earlier bind.
            deleteBanke.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteBankListener != null) {
                        deleteBankListener.onDelete(bankBean.getId());
                    }
                }
            });
        }
    }

    /**
     * Either listener may be set at any time; click handlers read the current field value when the
     * click happens.
     */
    public void setAddBankCardListener(RecyclerViewInterface.AddBankCardListener addBankCardListener) {
        this.addBankCardListener = addBankCardListener;
    }

    public void setDeleteBankListener(RecyclerViewInterface.DeleteBankListener deleteBankListener) {
        this.deleteBankListener = deleteBankListener;
    }
}
