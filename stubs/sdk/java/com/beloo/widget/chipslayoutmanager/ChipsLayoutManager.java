/*
 * Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager), a layout manager that
 * lays chips out in wrapping rows, which is not served here. It hands on to Google's
 * FlexboxLayoutManager (served): rows that wrap, children aligned as the builder says.
 */
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

public class ChipsLayoutManager extends FlexboxLayoutManager {
    public static final int HORIZONTAL = 1;
    public static final int STRATEGY_FILL_VIEW = 1;

    private ChipsLayoutManager(Context context) {
        super(context, FlexDirection.ROW, FlexWrap.WRAP);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final ChipsLayoutManager manager;

        Builder(Context context) {
            manager = new ChipsLayoutManager(context);
        }

        public Builder setChildGravity(int gravity) {
            manager.setAlignItems(gravity == Gravity.CENTER_VERTICAL ? AlignItems.CENTER : AlignItems.FLEX_START);
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            return this;
        }

        /** Flexbox wraps a row when its width is used up. */
        public Builder setMaxViewsInRow(int max) {
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            manager.setJustifyContent(resolver.getItemGravity(0) == Gravity.RIGHT ? JustifyContent.FLEX_END : JustifyContent.FLEX_START);
            return this;
        }

        public Builder setOrientation(int orientation) {
            manager.setFlexDirection(FlexDirection.ROW);
            return this;
        }

        public Builder setRowStrategy(int strategy) {
            return this;
        }

        public Builder withLastRow(boolean withLastRow) {
            return this;
        }

        public ChipsLayoutManager build() {
            return manager;
        }
    }
}
