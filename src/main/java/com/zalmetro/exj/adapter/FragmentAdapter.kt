/*
 * Pages a fixed list of fragments through FragmentPagerAdapter: the page count is the list's size,
 * and each position returns the fragment stored at that index.
 */
package com.zalmetro.exj.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentAdapter(
    val mDatas: List<Fragment>,
    fragmentManager: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(fragmentManager, behavior) {

    override fun getCount(): Int {
        return mDatas.size
    }

    override fun getItem(position: Int): Fragment {
        return mDatas.get(position)
    }
}
