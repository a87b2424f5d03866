/*
 * A NestedScrollView that adds only the two-argument constructor, so it is created from XML
 * attributes.
 */
package com.zalmetro.exj.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 首页的滚动容器，滚动时首页顶栏随之变色
 */
public class MyScrollView extends NestedScrollView {

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
