/*
 * Item decoration that turns a map of named pixel gaps into offsets for each RecyclerView item.
 * getItemOffsets has one branch for GridLayoutManager, which assigns side gaps by column, and one
 * for other managers, which gives every item the same gaps. In both branches, the item keys and
 * the first/last keys then override edges of the first or last items. A key missing from the map
 * leaves that edge unset.
 */
package com.zalmetro.exj.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * desc ：Recycler Item 分组填充：<br>
 * 下列任何一个键都将被系统默认设置为0 同时 在使用前需对所有值进行dip转px(可用{@link com.zalmetro.exj.utils.DimensionUtil}将dp转为px)</br>
 * {@link #BOTTOM_DECORATION} 底部填充</br>
 * {@link #TOP_DECORATION} 顶部填充</br>
 * {@link #LEFT_DECORATION} 左部填充</br>
 * {@link #RIGHT_DECORATION} 右部填充</br>
 * {@link #MIDDLE_DECORATION} 中间填充 GridLayoutManager时有效</br>
 * {@link #FIRST_ITEM_DECORATION} 第一个 item 填充（线性排列时生效）</br>
 * {@link #LAST_ITEM_DECORATION} 最后一个 item 填充（线性排列时生效）</br>
 * {@link #TOP_ITEM_DECORATION} 上 item 填充</br>
 * {@link #BOTTOM_ITEM_DECORATION} 底 item 填充</br>
 *
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Keys of the spacing map; their values are pixel amounts, read on every offset pass.
     */
    public static final String BOTTOM_DECORATION = "bottom_decoration";
    public static final String TOP_DECORATION = "top_decoration";
    public static final String LEFT_DECORATION = "left_decoration";
    public static final String RIGHT_DECORATION = "right_decoration";
    public static final String MIDDLE_DECORATION = "middle_decoration";
    public static final String FIRST_ITEM_DECORATION = "first_item_decoration";
    public static final String LAST_ITEM_DECORATION = "last_item_decoration";
    public static final String TOP_ITEM_DECORATION = "top_item_decoration";
    public static final String BOTTOM_ITEM_DECORATION = "bottom_item_decoration";

    /**
     * Items below this adapter position get no grid offsets, and none of the four plain gaps in
     * the linear branch. The field is public and can change after construction.
     */
    public int startPosition = 0;
    private final Map<String, Integer> mSpaceValueMap;

    /**
     * @param spaceValueMap 填充在item外部的内间距(注意 在使用前需对所有值进行dip转px)
     */
    public RecyclerViewSpacesItemDecoration(Map<String, Integer> spaceValueMap) {
        // The map is kept by reference, so later edits to it change the offsets of later layouts.
        mSpaceValueMap = spaceValueMap;
    }

    /**
     * @param spaceValueMap 填充在item外部的内间距
     */
    public RecyclerViewSpacesItemDecoration(Map<String, Integer> spaceValueMap, int startPosition) {
        mSpaceValueMap = spaceValueMap;
        this.startPosition = startPosition;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gm = (GridLayoutManager) layoutManager;
            int spanCount = gm.getSpanCount();                   //GridLayoutManager 的列数;

            GridLayoutManager.SpanSizeLookup spanSizeLookup = gm.getSpanSizeLookup();  //特殊网格重新定义的东西;
            // The span size is looked up for the item at startPosition, not for the item being
            // measured. This one value drives the full-row checks for every item.
            int spanSize = spanSizeLookup.getSpanSize(startPosition);

            if (parent.getChildAdapterPosition(view) >= startPosition) {

                // The column is taken as (position - startPosition) % spanCount, which assumes one
                // span per item; either clause here selects column 0.
                if ((startPosition == 0 && (parent.getChildAdapterPosition(view) - startPosition) % spanCount == 0) ||
                        (parent.getChildAdapterPosition(view) - startPosition) % spanCount == 0) {
                    // Top, left and bottom take their plain values; an absent key leaves that edge
                    // as it was passed in.
                    if (mSpaceValueMap.get(TOP_DECORATION) != null) {
                        outRect.top = mSpaceValueMap.get(TOP_DECORATION);
                    }
                    if (mSpaceValueMap.get(LEFT_DECORATION) != null) {
                        outRect.left = mSpaceValueMap.get(LEFT_DECORATION);
                    }

                    // A full-width row gets the full right gap. Otherwise the item gets half of
                    // MIDDLE, so its half and its neighbour's half add up to one middle gap.
                    if (spanSize == spanCount) {  //占满一行的情况
                        if (mSpaceValueMap.get(RIGHT_DECORATION) != null) {
                            outRect.right = mSpaceValueMap.get(RIGHT_DECORATION);
                        }
                    } else if (mSpaceValueMap.get(MIDDLE_DECORATION) != null) {
                        // Integer halving drops the odd remainder: MIDDLE 15 gives 7 on each side.
                        outRect.right = mSpaceValueMap.get(MIDDLE_DECORATION) / 2;
                    }
                    if (mSpaceValueMap.get(BOTTOM_DECORATION) != null) {
                        outRect.bottom = mSpaceValueMap.get(BOTTOM_DECORATION);
                    }
                } else if ((parent.getChildAdapterPosition(view) - startPosition) % spanCount == spanCount - 1) {
                    if (mSpaceValueMap.get(TOP_DECORATION) != null) {
                        outRect.top = mSpaceValueMap.get(TOP_DECORATION);
                    }
                    if (spanSize == spanCount) {  //占满一行的情况
                        if (mSpaceValueMap.get(LEFT_DECORATION) != null) {
                            outRect.left = mSpaceValueMap.get(LEFT_DECORATION);
                        }
                    } else if (mSpaceValueMap.get(MIDDLE_DECORATION) != null) {
                        outRect.left = mSpaceValueMap.get(MIDDLE_DECORATION) / 2;
                    }
                    if (mSpaceValueMap.get(RIGHT_DECORATION) != null) {
                        outRect.right = mSpaceValueMap.get(RIGHT_DECORATION);
                    }
                    if (mSpaceValueMap.get(BOTTOM_DECORATION) != null) {
                        outRect.bottom = mSpaceValueMap.get(BOTTOM_DECORATION);
                    }

                } else {
                    if (mSpaceValueMap.get(TOP_DECORATION) != null) {
                        outRect.top = mSpaceValueMap.get(TOP_DECORATION);
                    }

                    // Inner columns get half of MIDDLE on both sides. With spanCount 3 and MIDDLE
                    // 20, neighbouring columns meet with 10 + 10 = 20px between them.
                    if (mSpaceValueMap.get(MIDDLE_DECORATION) != null) {
                        outRect.left = mSpaceValueMap.get(MIDDLE_DECORATION) / 2;
                    }
                    if (mSpaceValueMap.get(MIDDLE_DECORATION) != null) {
                        outRect.right = mSpaceValueMap.get(MIDDLE_DECORATION) / 2;
                    }

                    if (mSpaceValueMap.get(BOTTOM_DECORATION) != null) {
                        outRect.bottom = mSpaceValueMap.get(BOTTOM_DECORATION);
                    }
                }
                // First-row override: it applies to any item whose offset from startPosition is
                // below spanCount.
                if ((parent.getChildAdapterPosition(view) == startPosition ||
                        parent.getChildAdapterPosition(view) - startPosition < spanCount) && mSpaceValueMap.get(TOP_ITEM_DECORATION) != null) {
                    outRect.top = mSpaceValueMap.get(TOP_ITEM_DECORATION);
                }

                // Last-row test by integer division. With 8 items, spanCount 3 and startPosition
                // 0, the last row is 7 / 3 = 2, so positions 6 and 7 get BOTTOM_ITEM.
                if ((parent.getChildAdapterPosition(view) - startPosition) / spanCount == (parent.getAdapter().getItemCount() - 1 - startPosition) / spanCount &&
                        mSpaceValueMap.get(BOTTOM_ITEM_DECORATION) != null) {
                    outRect.bottom = mSpaceValueMap.get(BOTTOM_ITEM_DECORATION);
                }
            }
        } else {
            // For non-grid managers, every item from startPosition on gets the same four gaps,
            // which the edge overrides below may replace.
            if (parent.getChildAdapterPosition(view) >= startPosition) {
                if (mSpaceValueMap.get(TOP_DECORATION) != null) {
                    outRect.top = mSpaceValueMap.get(TOP_DECORATION);
                }

                if (mSpaceValueMap.get(LEFT_DECORATION) != null) {
                    outRect.left = mSpaceValueMap.get(LEFT_DECORATION);
                }

                if (mSpaceValueMap.get(RIGHT_DECORATION) != null) {
                    outRect.right = mSpaceValueMap.get(RIGHT_DECORATION);
                }

                if (mSpaceValueMap.get(BOTTOM_DECORATION) != null) {
                    outRect.bottom = mSpaceValueMap.get(BOTTOM_DECORATION);
                }
            }
            // These checks use adapter position 0 and the adapter's last position, whatever
            // startPosition is. FIRST and LAST set the left and right edges, which suits
            // horizontal lists.
            if (parent.getChildAdapterPosition(view) == 0 && mSpaceValueMap.get(FIRST_ITEM_DECORATION) != null) {
                outRect.left = mSpaceValueMap.get(FIRST_ITEM_DECORATION);
            }

            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1 && mSpaceValueMap.get(LAST_ITEM_DECORATION) != null) {
                outRect.right = mSpaceValueMap.get(LAST_ITEM_DECORATION);
            }

            if (parent.getChildAdapterPosition(view) == 0 && mSpaceValueMap.get(TOP_ITEM_DECORATION) != null) {
                outRect.top = mSpaceValueMap.get(TOP_ITEM_DECORATION);
            }

            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1 && mSpaceValueMap.get(BOTTOM_ITEM_DECORATION) != null) {
                outRect.bottom = mSpaceValueMap.get(BOTTOM_ITEM_DECORATION);
            }
        }
    }
}
