/*
 * Shows NewClassifyBean entries as a column of names. An entry whose isSelected is true is drawn
 * at 16 sp in a highlight colour, and every other entry at 14 sp in grey. onBindViewHolder passes
 * each bean, its position and the adapter's listener to LeftViewHolder.bindData, which styles the
 * name and attaches the tap handler.
 */
package com.zalmetro.exj.adapter.recycleradapter.category

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmetro.exj.R
import com.zalmetro.exj.network.bean.newbean.classify.NewClassifyBean

class LeftRcvAdapter(var mData: ArrayList<NewClassifyBean>) : RecyclerView.Adapter<LeftRcvAdapter.LeftViewHolder>() {
    lateinit var listener: OnLeftClassifySelectListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.viewholder_left, parent, false)
        return LeftViewHolder(view)
    }

    override fun onBindViewHolder(holder: LeftViewHolder, position: Int) {
        val bean: NewClassifyBean = mData.get(position)
        // The listener is lateinit and is read here at bind time, so
        // setOnLeftClassifySelectListener must run before the first row is bound. A listener set
        // later reaches only rows bound after that.
        holder.bindData(bean, position, listener)

    }

    override fun getItemCount(): Int {
        return mData.size
    }

    class LeftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameTv: TextView = itemView.findViewById(R.id.tv_category_left_name)


        fun bindData(
            bean: NewClassifyBean,
            position: Int,
            onLeftClassifySelectListener: OnLeftClassifySelectListener
        ) {
            // Both branches set the size and the colour, because a recycled holder would otherwise
            // keep the style of the bean it showed before.
            if (bean.isSelected) {
                nameTv.setTextSize(16f)
                nameTv.setTextColor(Color.parseColor("#FFFF9900"))

            } else {
                nameTv.setTextSize(14f)
                nameTv.setTextColor(Color.parseColor("#FF646464"))

            }
            nameTv.setText(bean.name)

            nameTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (onLeftClassifySelectListener != null) {
                        onLeftClassifySelectListener.onLeftClassifySelected(bean, position)
                    }
                }

            })

        }

    }

    interface OnLeftClassifySelectListener {
        fun onLeftClassifySelected(newClassifyBean: NewClassifyBean, position: Int)
    }

    fun setOnLeftClassifySelectListener(onLeftClassifySelectListener: OnLeftClassifySelectListener) {
        this.listener = onLeftClassifySelectListener
    }
}
