/*
 * Builds grid cells for a list of NewClassifyBean entries. Each cell shows the entry's name and
 * its picture, which Glide loads from NetConfig.imageUrl followed by the entry's pic. A tap on a
 * cell hands the entry and its position to the listener. That listener is lateinit, so
 * setOnClassifyClcikListener must be called before any cell is tapped.
 */
package com.zalmetro.exj.adapter.gridview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zalmetro.exj.R
import com.zalmetro.exj.network.base.NetConfig
import com.zalmetro.exj.network.bean.newbean.classify.NewClassifyBean

class CategoryRightAdapter(var mData: ArrayList<NewClassifyBean>) : BaseAdapter() {
    lateinit var listener: OnClassifyClcikListener


    override fun getCount(): Int {
        return mData.size

    }

    override fun getItemId(position: Int): Long {
        return mData.get(position).id.toLong()
    }

    override fun getItem(position: Int): Any {
        return mData.get(position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A fresh view is inflated on every call and convertView is not used, so no cell view is
        // reused.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_category_gv_item, null)
        val imageView: ImageView = view.findViewById<ImageView>(R.id.gv_item_image)
        val textView: TextView = view.findViewById<TextView>(R.id.gv_item_textview)
        // override(400) makes Glide size the loaded image to 400 by 400 pixels.
        Glide.with(parent.context).load(NetConfig.imageUrl + mData[position].pic)
            .override(400)
            .into(imageView)
        textView.setText(mData.get(position).name)
        view.setOnClickListener(object : View.OnClickListener {


            override fun onClick(v: View?) {
                if (listener != null) {
                    listener.onClassifyClick(mData.get(position), position)
                }
            }

        })

        return view
    }

    interface OnClassifyClcikListener {
        fun onClassifyClick(newClassifyBean: NewClassifyBean, position: Int)
    }

    fun setOnClassifyClcikListener(onClassifyClcikListener: OnClassifyClcikListener) {
        this.listener = onClassifyClcikListener
    }
}
