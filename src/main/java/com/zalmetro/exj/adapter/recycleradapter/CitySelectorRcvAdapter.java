/*
 * Lists area entries as centered text rows built in code rather than from a layout file, and
 * reports a tapped entry to an optional listener. Styling is applied once, when a holder is
 * created. Each bind only sets the area name and replaces the click handler.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.network.bean.ProvinceBean;

import java.util.List;

public class CitySelectorRcvAdapter extends RecyclerView.Adapter<CitySelectorRcvAdapter.CityViewHolder> {

    private final List<ProvinceBean> citys;
    private RecyclerViewInterface.CitySelectedListener citySelectedListener;

    public CitySelectorRcvAdapter(List<ProvinceBean> citys) {
        this.citys = citys;
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The bare TextView is the whole item view, and both the holder and onBindViewHolder cast
        // itemView back to TextView, so the item view must stay a TextView.
        TextView view = new TextView(parent.getContext());
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
        ((TextView)holder.itemView).setText(citys.get(position).getAreaName());
        // The handler captures position at bind time and uses it to fetch the bean when tapped.
        // With no listener set, a tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (citySelectedListener != null) {
                    citySelectedListener.onCitySelected(citys.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return citys.size();
    }


    /**
     * setTextSize(16) is read in scaled pixels, while the padding of 15 on each side is in raw
     * pixels.
     */
    public class  CityViewHolder extends RecyclerView.ViewHolder {
        public CityViewHolder(@NonNull View itemView) {
            super(itemView);

            ((TextView)itemView).setTextColor(itemView.getContext().getResources().getColor(R.color.colorAccent));
            ((TextView)itemView).setTextSize(16);
            ((TextView)itemView).setGravity(Gravity.CENTER);
            ((TextView)itemView).setPadding(15, 15, 15, 15);
        }
    }

    public void setCitySelectedListener(RecyclerViewInterface.CitySelectedListener citySelectedListener) {
        this.citySelectedListener = citySelectedListener;
    }

}
