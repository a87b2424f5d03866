/*
 * Renders logistics trace entries as a vertical timeline, one row per LogisticsBean.TracesBean,
 * each inflated from viewholder_logistics_traces. bindData splits each entry's time into separate
 * date and time cells, then sets the icon and the two connector lines so that consecutive rows
 * join into one line.
 */
package com.zalmetro.exj.adapter.recycleradapter.mine;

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
import com.zalmetro.exj.network.bean.LogisticsBean;

import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.TracesViewHolder>{

    private final List<LogisticsBean.TracesBean> mData;

    public LogisticsAdapter(List<LogisticsBean.TracesBean> data){
        this.mData = data;
    }

    @NonNull
    @Override
    public TracesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_logistics_traces,parent,false);
        return new TracesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TracesViewHolder holder, int position) {
        holder.bindData(mData.get(position),position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class TracesViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.date)
        TextView dateTv;
        @BindView(R.id.time)
        TextView timeTv;
        @BindView(R.id.logistics_icon)
        ImageView icon;
        @BindView(R.id.top_line)
        View topLine;
        @BindView(R.id.bottom_line)
        View bottomLine;
        @BindView(R.id.traces)
        TextView tracesTv;

        public TracesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindData(LogisticsBean.TracesBean trace,int position){
            // getFtime must hold a date and a time separated by a space, and the date must be at
            // least five characters long, or this throws; for yyyy-MM-dd HH:mm:ss, substring(5)
            // leaves MM-dd for the date cell, and the second part gives HH:mm:ss.
            String[] date_time = trace.getFtime().split(" ");
            String date = date_time[0].substring(5);
            dateTv.setText(date);
            String time = date_time[1];
            timeTv.setText(time);
            // the trace status picks the icon and which timeline lines are shown
            if("揽收".equals(trace.getStatus())){
                // Each branch sets both lines and the icon, because a recycled row still carries
                // the previous item's settings. The 揽收 row has no line above it, so it opens the
                // timeline.
                bottomLine.setVisibility(View.VISIBLE);
                topLine.setVisibility(View.GONE);
                icon.setImageResource(R.mipmap.logistics_1);
            }else if("派件".equals(trace.getStatus())){
                bottomLine.setVisibility(View.VISIBLE);
                topLine.setVisibility(View.VISIBLE);
                icon.setImageResource(R.mipmap.logistics_202);
            }else if("签收".equals(trace.getStatus())){
                // 签收 drops the line below, closing the timeline at this row.
                bottomLine.setVisibility(View.GONE);
                topLine.setVisibility(View.VISIBLE);
                icon.setImageResource(R.mipmap.logistics_304);
            }else{
                // Any other status, including null because equals is called on the literal, draws
                // both lines with the generic icon, like 派件 but with a different image.
                bottomLine.setVisibility(View.VISIBLE);
                topLine.setVisibility(View.VISIBLE);
                icon.setImageResource(R.mipmap.logistics_2);
            }
            tracesTv.setText(trace.getContext());
        }
    }
}
