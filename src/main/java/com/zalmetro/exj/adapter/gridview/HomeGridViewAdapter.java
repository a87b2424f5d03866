/*
 * Feeds a grid with one cell per HomeGridItemBean in the list it was given. Each cell shows an
 * image loaded from NetConfig.imageUrl followed by the item's banner path, with the item's banner
 * description as its caption. Tapping a cell hands that item's param data string to whichever
 * OnHomeGridClickListener is registered at the moment of the tap.
 */
package com.zalmetro.exj.adapter.gridview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.bean.newbean.HomeGridItemBean;
import com.zalmetro.exj.utils.DimensionUtil;

import java.util.List;

public class HomeGridViewAdapter extends BaseAdapter {

    /**
     * Kept as the caller's list reference; the count, the items and each cell's content are all
     * read from it by position.
     */
    List<HomeGridItemBean> mData;
    //grid item监听回调
    private OnHomeGridClickListener onHomeGridClickListener;

    public HomeGridViewAdapter(List<HomeGridItemBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item id is just the position.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_gv_item, null);

        ImageView imageView = view.findViewById(R.id.gv_item_image);

        TextView textView = view.findViewById(R.id.gv_item_textview);

        // Position is final so the handler can use it later, and the listener field is read at tap
        // time, so a listener set after the cell was built still gets the tap; with no listener
        // the tap is ignored.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onHomeGridClickListener != null) {

                    onHomeGridClickListener.onClickListener(mData.get(position).getParamData());
                }
            }
        }
        );

        // Glide's single-argument override uses the same size for width and height, so the image
        // is decoded at a square of 84 dp converted to pixels.
        Glide.with(parent.getContext())
                .load(NetConfig.imageUrl + mData.get(position).getBannerUrl())
                .override(DimensionUtil.dp2px(parent.getContext(), 84))
                .into(imageView);

        textView.setText(mData.get(position).getBannerDesc());

        return view;
    }

    public void setOnHomeGridClickListener(OnHomeGridClickListener onHomeGridClickListener) {
        this.onHomeGridClickListener = onHomeGridClickListener;
    }

    /**
     * homegridView点击回调
     */

    public interface OnHomeGridClickListener {
        /**
         * Receives the tapped item's param data, not its position.
         */
        void onClickListener(String str);
    }
}
