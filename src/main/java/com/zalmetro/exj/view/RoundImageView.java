/*
 * Image view that clips its drawing to a rounded rectangle with fixed 6dp corners.
 */
package com.zalmetro.exj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalmetro.exj.utils.DimensionUtil;

/**
 * 圆角图片
 */
public class RoundImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = DimensionUtil.dp2px(context, 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip shape is rebuilt from the current size on every draw, so it follows size
        // changes. path and rect are reused fields, so onDraw allocates nothing. The clip must be
        // set before super.onDraw so the image is drawn inside it.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
