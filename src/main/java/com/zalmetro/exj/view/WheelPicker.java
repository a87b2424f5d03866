/*
 * Custom view that draws a vertical list of items as text, keeps the current item centered, and
 * lets the user drag the list. A drag only shifts drawing through scrollOffset. On release, the
 * offset is rounded to whole rows, the new position is clamped to the list, and the listener is
 * told only if the position changed. Size comes from the sample width text and the number of
 * visible rows, and setDataList resets the selection to the first item.
 */
package com.zalmetro.exj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalmetro.exj.utils.DimensionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动选择一项，选中项居中显示，停止时回调OnWheelChangeListener
 */
public class WheelPicker<T> extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<T> dataList = new ArrayList<>();
    /**
     * Sample text used only to measure width; if left empty, the measured width is just the
     * padding.
     */
    private String itemMaximumWidthText = "";
    private int selectedItemTextColor = Color.BLACK;
    /**
     * Rows shown above and below the center row; 2 gives a view five rows tall.
     */
    private int halfVisibleItemCount = 2;
    private int itemHeightSpace;
    private boolean showCurtain;
    private boolean showCurtainBorder = true;
    private int curtainBorderColor = Color.LTGRAY;
    /**
     * Index of the centered item; it changes only on release or through setDataList, which sets it
     * to 0.
     */
    private int currentPosition;
    //手指拖动的距离
    private float scrollOffset;
    private float lastY;
    private OnWheelChangeListener<T> onWheelChangeListener;

    public interface OnWheelChangeListener<T> {
        void onWheelSelected(T item, int position);
    }

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(DimensionUtil.dp2px(context, 16));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeightSpace = DimensionUtil.dp2px(context, 8);
    }

    /**
     * Copies the items into the view's own list, so later changes to the caller's list show only
     * after this is called again.
     */
    public void setDataList(List<T> list) {
        dataList.clear();
        dataList.addAll(list);
        currentPosition = 0;
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setItemMaximumWidthText(String text) {
        itemMaximumWidthText = text;
        requestLayout();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setHalfVisibleItemCount(int count) {
        halfVisibleItemCount = count;
        requestLayout();
    }

    /**
     * @param space 两项之间的间距，单位dp
     */
    public void setItemHeightSpace(int space) {
        // Takes dp and converts it here, while the constructor's 8dp default is already in pixels.
        itemHeightSpace = DimensionUtil.dp2px(getContext(), space);
        requestLayout();
    }

    public void setShowCurtain(boolean showCurtain) {
        this.showCurtain = showCurtain;
        invalidate();
    }

    public void setShowCurtainBorder(boolean showCurtainBorder) {
        this.showCurtainBorder = showCurtainBorder;
        invalidate();
    }

    public void setCurtainBorderColor(int color) {
        curtainBorderColor = color;
        invalidate();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener<T> listener) {
        onWheelChangeListener = listener;
    }

    /**
     * Row height is the font's top-to-bottom box plus the spacing; for example, a 44px box with
     * 22px spacing gives 66px.
     */
    private int itemHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) (metrics.bottom - metrics.top) + itemHeightSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) paint.measureText(itemMaximumWidthText) + getPaddingLeft() + getPaddingRight();
        // The height fits 2 * halfVisibleItemCount + 1 rows, so half 2 with 66px rows gives 330px
        // plus padding; resolveSize lets an exact size from the parent take priority.
        int height = itemHeight() * (halfVisibleItemCount * 2 + 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        // The curtain and its border mark the center band, from top to top + itemHeight.
        float top = centerY - itemHeight / 2f;
        if (showCurtain) {
            paint.setColor(0x11000000);
            canvas.drawRect(0, top, getWidth(), top + itemHeight, paint);
        }
        if (showCurtainBorder) {
            paint.setColor(curtainBorderColor);
            canvas.drawLine(0, top, getWidth(), top, paint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, paint);
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Every item is visited on each draw; items outside the view are skipped inside the loop.
        for (int i = 0; i < dataList.size(); i++) {
            // Item i sits (i - currentPosition) rows from the center, shifted by the live drag:
            // with current 3 and offset -20, item 4 is drawn one row minus 20px below center.
            float y = centerY + (i - currentPosition) * itemHeight + scrollOffset;
            // Items more than a full row outside the view are skipped.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // The selected color is used only while no drag offset remains; during a drag every
            // item is gray.
            paint.setColor(i == currentPosition && scrollOffset == 0 ? selectedItemTextColor : Color.GRAY);
            // Subtracting half of ascent + descent centers the glyphs vertically on y.
            canvas.drawText(String.valueOf(dataList.get(i)), getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops parents such as a scroll view from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging down makes scrollOffset positive, which moves the items down.
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A downward drag moves to earlier items: with 66px rows, an offset of +140 gives
                // round(-2.12) = -2, so the position drops by two and is then clamped to
                // 0..size-1. For an empty list the clamp yields 0, which equals currentPosition,
                // so get is never called.
                int moved = Math.round(-scrollOffset / itemHeight());
                int position = Math.max(0, Math.min(dataList.size() - 1, currentPosition + moved));
                // The offset is cleared at once, so the wheel snaps to the new row without
                // animation.
                scrollOffset = 0;
                invalidate();
                if (position != currentPosition) {
                    currentPosition = position;
                    if (onWheelChangeListener != null) {
                        onWheelChangeListener.onWheelSelected(dataList.get(position), position);
                    }
                }
                return true;
            default:
                // Other actions, such as a second pointer going down, fall through to View's
                // default handling.
                return super.onTouchEvent(event);
        }
    }
}
