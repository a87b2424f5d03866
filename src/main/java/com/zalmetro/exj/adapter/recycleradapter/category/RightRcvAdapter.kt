/*
 * Feeds the right-hand category pane. Position 0 is a banner built from a String image path. Every
 * later position is a NewClassifyBean whose name heads a grid of its childList. So mData must hold
 * a String at index 0 and a NewClassifyBean at every other index, or the casts in onBindViewHolder
 * fail. Taps on any grid cell are forwarded through the optional listener, which is read each time
 * a row is bound.
 */
package com.zalmetro.exj.adapter.recycleradapter.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmetro.exj.R
import com.zalmetro.exj.adapter.banneradapter.CategoryClassBannerAdapter
import com.zalmetro.exj.adapter.gridview.CategoryRightAdapter
import com.zalmetro.exj.network.bean.newbean.classify.NewClassifyBean
import com.zalmetro.exj.utils.DimensionUtil
import com.zalmetro.exj.utils.SystemArgumentsUtil
import com.zalmetro.exj.view.MyGridView
import com.youth.banner.Banner

class RightRcvAdapter(var mData: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: CategoryRightAdapter.OnClassifyClcikListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0, which getItemViewType gives only to position 0, gets the banner layout; any
        // other type gets the category row layout.
        if (viewType != 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_right, parent, false)
            return RightViewHolder(view)
        } else {
            val inflate =
                LayoutInflater.from(parent.context).inflate(R.layout.viewholder_category_banner, parent, false)
            return CategoryBannerViewHolder(inflate)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RightViewHolder) {
            val bean = mData.get(position) as NewClassifyBean
            holder.bindData(bean, position, listener)

        } else if (holder is CategoryBannerViewHolder) {
            // The banner always reads index 0, which matches position here because only position 0
            // gets this holder type.
            holder.bindData(mData.get(0) as String)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 0
        } else {
            return 1
        }
    }


    class RightViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var categoryNameTv: TextView = itemView.findViewById(R.id.tv_category_right_name)
        var categoryGv: MyGridView = itemView.findViewById(R.id.gv_category)
        lateinit var categoryRightAdapter: CategoryRightAdapter


        fun bindData(bean: NewClassifyBean, position: Int, listener: CategoryRightAdapter.OnClassifyClcikListener?) {
            categoryNameTv.setText(bean.name)
            val childList = bean.childList
            // A new CategoryRightAdapter is built on every bind, so a recycled row shows the
            // children of its current bean rather than stale ones.
            categoryRightAdapter = CategoryRightAdapter(childList)
            categoryRightAdapter.setOnClassifyClcikListener(object : CategoryRightAdapter.OnClassifyClcikListener {
                override fun onClassifyClick(newClassifyBean: NewClassifyBean, position: Int) {
                    // listener is the value captured when the row was bound and may be null; in
                    // that case the tap is dropped.
                    if (listener != null) {

                        listener.onClassifyClick(newClassifyBean, position)
                    }
                }

            })
            categoryGv.setAdapter(categoryRightAdapter)
        }


    }

    fun setOnClassifyClcik(onClassifyClcik: CategoryRightAdapter.OnClassifyClcikListener) {
        this.listener = onClassifyClcik
    }

    class CategoryBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var banner: Banner<String, CategoryClassBannerAdapter> = itemView.findViewById(R.id.banner_category)

        fun bindData(path: String) {
            val bannerWidth = SystemArgumentsUtil.getScreenWidth(itemView.context) / 4.0 * 3

            val bannerWidth2 = bannerWidth - DimensionUtil.dp2px(itemView.context, 16f)

            val images = ArrayList<String>()
            images.add(path)
            val layoutParams = banner.layoutParams
            layoutParams.width = bannerWidth2.toInt()
            // The height keeps a 27:10 width-to-height ratio; a width of 783 px gives a height of
            // 290 px.
            val bannerHeight = 10.0 / 27 * bannerWidth2
            layoutParams.height = bannerHeight.toInt()
            banner.layoutParams = layoutParams
            banner.setAdapter(CategoryClassBannerAdapter(images))

        }


    }

}
