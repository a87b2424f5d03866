/*
 * Binds MemberSystemActivity's eight view fields and attaches its four @OnClick methods to their
 * views through ButterKnife. Each clickable view is also kept in its own field so unbind can later
 * remove its listener. unbind nulls the target first, so a second call throws, then clears the
 * activity fields and detaches all four listeners.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.HeadView2;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberSystemActivity_ViewBinding implements Unbinder {
    private MemberSystemActivity target;

    /**
     * Held only so unbind can detach the listener from the same view.
     */
    private View view7f08023a;
    private View view7f08044e;
    private View view7f0801df;
    private View view7f080357;

    public MemberSystemActivity_ViewBinding(MemberSystemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberSystemActivity_ViewBinding(MemberSystemActivity target, View source) {
        this.target = target;

        // Reused for each of the four clickable views in turn.
        View view;
        target.teamNumber = Utils.findRequiredViewAsType(source, R.id.team_number,
                "field 'teamNumber'", TextView.class);
        target.userIntegral = Utils.findRequiredViewAsType(source, R.id.user_integral,
                "field 'userIntegral'", TextView.class);
        target.allAmount = Utils.findRequiredViewAsType(source, R.id.all_amount,
                "field 'allAmount'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name,
                "field 'userName'", TextView.class);
        target.userGrade = Utils.findRequiredViewAsType(source, R.id.grade,
                "field 'userGrade'", TextView.class);
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.circleImageView,
                "field 'userAvatar'", CircleImageView.class);
        target.integralFreezeTv = Utils.findRequiredViewAsType(source, R.id.integral_freeze,
                "field 'integralFreezeTv'", TextView.class);
        target.headView2 = Utils.findRequiredViewAsType(source, R.id.headview,
                "field 'headView2'", HeadView2.class);

        // findRequiredView throws at bind time, naming the quoted method, if the id is missing.
        view = Utils.findRequiredView(source, R.id.member_rule,
                "method 'memberRule'");
        view7f08023a = view;
        // DebouncingOnClickListener forwards a tap to doClick and suppresses rapid repeated
        // clicks, so a quick double tap does not open the rules screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.memberRule();
            }
        });

        // Same pattern for withdraw, integral detail and team detail, each calling its own
        // activity method.
        view = Utils.findRequiredView(source, R.id.withdraw_deposit,
                "method 'withdrawDeposit'");
        view7f08044e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.withdrawDeposit();
            }
        });

        view = Utils.findRequiredView(source, R.id.integral_detail,
                "method 'integralDetail'");
        view7f0801df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.integralDetail();
            }
        });

        view = Utils.findRequiredView(source, R.id.team_detail,
                "method 'teamDetail'");
        view7f080357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.teamDetail();
            }
        });
    }

    @Override
    public void unbind() {
        MemberSystemActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the activity's fields are nulled here; the four stored views are still held, so
        // their listeners can be removed below.
        target.teamNumber = null;
        target.userIntegral = null;
        target.allAmount = null;
        target.userName = null;
        target.userGrade = null;
        target.userAvatar = null;
        target.integralFreezeTv = null;
        target.headView2 = null;

        // Removing each listener drops that anonymous listener's reference to the target, and then
        // the stored view is released.
        view7f08023a.setOnClickListener(null);
        view7f08023a = null;
        view7f08044e.setOnClickListener(null);
        view7f08044e = null;
        view7f0801df.setOnClickListener(null);
        view7f0801df = null;
        view7f080357.setOnClickListener(null);
        view7f080357 = null;
    }
}
