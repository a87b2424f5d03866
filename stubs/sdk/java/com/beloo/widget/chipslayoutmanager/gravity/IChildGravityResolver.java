/*
 * Stand-in for ChipsLayoutManager's gravity resolver (com.beloo.widget.chipslayoutmanager),
 * which is not served here.
 */
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    int getItemGravity(int position);
}
