package com.zalmetro.exj.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds no child views. Callers reach the row through itemView.
 */
public class ChipsViewHolder extends RecyclerView.ViewHolder {
    public ChipsViewHolder(View view) {
        super(view);
    }
}
