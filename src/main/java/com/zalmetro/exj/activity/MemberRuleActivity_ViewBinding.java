/*
 * Binds MemberRuleActivity's header view field from the layout, using the window decor view as the
 * default search root, and clears it on unbind; a second unbind throws because the target is
 * already null.
 */
package com.zalmetro.exj.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.HeadView2;

public class MemberRuleActivity_ViewBinding implements Unbinder {
    private MemberRuleActivity target;

    public MemberRuleActivity_ViewBinding(MemberRuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberRuleActivity_ViewBinding(MemberRuleActivity target, View source) {
        this.target = target;

        // Fails at bind time if the headview id is missing or is not a HeadView2.
        target.headView2 = Utils.findRequiredViewAsType(source, R.id.headview,
                "field 'headView2'", HeadView2.class);
    }

    @Override
    public void unbind() {
        MemberRuleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.headView2 = null;
    }
}
