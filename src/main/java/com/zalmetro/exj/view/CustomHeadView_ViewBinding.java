/*
 * Binds CustomHeadView's three view fields from a source view and routes btn_back clicks to
 * backBtnClick through a DebouncingOnClickListener. The back view is kept in view7f08008a so
 * unbind can detach its click listener. unbind nulls every field and throws if called twice.
 */
package com.zalmetro.exj.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class CustomHeadView_ViewBinding implements Unbinder {
    private CustomHeadView target;

    private View view7f08008a;

    public CustomHeadView_ViewBinding(CustomHeadView target) {
        this(target, target);
    }

    public CustomHeadView_ViewBinding(final CustomHeadView target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, and the description names both
        // if the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'backBtn' and method 'backBtnClick'");
        target.backBtn = Utils.castView(view, R.id.btn_back, "field 'backBtn'", ImageView.class);
        view7f08008a = view;
        // The debouncing listener ignores clicks that follow too closely, so backBtnClick is not
        // run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backBtnClick();
            }
        });
        target.centreTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_centre_title, "field 'centreTitleTv'", TextView.class);
        target.customHeadCl = Utils.findRequiredViewAsType(source, R.id.bg_custom_head, "field 'customHeadCl'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        CustomHeadView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind call throw.
        this.target = null;

        target.backBtn = null;
        target.centreTitleTv = null;
        target.customHeadCl = null;

        // Detaching the listener stops clicks from reaching a target whose bindings have been
        // cleared.
        view7f08008a.setOnClickListener(null);
        view7f08008a = null;
    }
}
