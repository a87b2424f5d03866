/*
 * Connects EditPersonInfoActivity's annotated fields to views in its layout. Clicks on the name,
 * sex and change-icon views are routed to changeUserName, changeUserSex and changeUserIcon. The
 * one-argument constructor binds against the activity's window decor view, while the two-argument
 * form takes any root. Every lookup is required, so a missing id fails during binding with the
 * quoted field or method description. unbind clears every field and listener and may run only
 * once.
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

public class EditPersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind. unbind uses null here to detect a second
     * call.
     */
    private EditPersonInfoActivity target;

    /**
     * Kept so that unbind can detach the click listeners this class installed.
     */
    private View userNameView;
    private View userSexView;
    private View changeUserIconView;

    public EditPersonInfoActivity_ViewBinding(EditPersonInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditPersonInfoActivity_ViewBinding(final EditPersonInfoActivity target, View source) {
        this.target = target;

        target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
        target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);

        // user_name is both a bound field and a click target, so it is looked up once and then
        // cast. The debouncing listener ignores clicks that arrive before an earlier one has been
        // handled.
        View userNameView = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'changeUserName'");
        target.userName = Utils.castView(userNameView, R.id.user_name, "field 'userName'", TextView.class);
        this.userNameView = userNameView;
        userNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeUserName();
            }
        });

        View userSexView = Utils.findRequiredView(source, R.id.user_sex, "field 'userSex' and method 'changeUserSex'");
        target.userSex = Utils.castView(userSexView, R.id.user_sex, "field 'userSex'", TextView.class);
        this.userSexView = userSexView;
        userSexView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeUserSex();
            }
        });

        target.headView2 = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headView2'", HeadView2.class);

        // change_user_icon has only a click handler and no matching field, so it is looked up
        // without a cast.
        View changeUserIconView = Utils.findRequiredView(source, R.id.change_user_icon, "method 'changeUserIcon'");
        this.changeUserIconView = changeUserIconView;
        changeUserIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeUserIcon();
            }
        });
    }

    @Override
    public void unbind() {
        EditPersonInfoActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userIcon = null;
        target.userId = null;
        target.userName = null;
        target.userSex = null;
        target.headView2 = null;

        userNameView.setOnClickListener(null);
        userNameView = null;
        userSexView.setOnClickListener(null);
        userSexView = null;
        changeUserIconView.setOnClickListener(null);
        changeUserIconView = null;
    }
}
