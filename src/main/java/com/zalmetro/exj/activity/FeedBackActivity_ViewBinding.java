/*
 * Binds FeedBackActivity's content box, form, success panel, header and submit button to views in
 * its layout, and routes submit clicks to addFeedback. The add_feedback view is found once and
 * serves both as the add field and as the click source. unbind clears all five fields and the
 * listener, and throws if it is called twice.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.HeadView2;

public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private FeedBackActivity target;

    private View addFeedbackView;

    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Uses the window's decor view as the root, so every bound id must be somewhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", LinearLayout.class);
        target.feedbackSuccess = Utils.findRequiredViewAsType(source, R.id.feedback_success, "field 'feedbackSuccess'", ConstraintLayout.class);

        View addFeedbackView = Utils.findRequiredView(source, R.id.add_feedback, "field 'add' and method 'addFeedback'");
        target.add = Utils.castView(addFeedbackView, R.id.add_feedback, "field 'add'", TextView.class);
        this.addFeedbackView = addFeedbackView;
        // Each debounced click on add_feedback calls addFeedback, which validates the text and
        // sends it.
        addFeedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addFeedback();
            }
        });

        target.headView2 = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headView2'", HeadView2.class);
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.feedback = null;
        target.feedbackSuccess = null;
        target.add = null;
        target.headView2 = null;

        // Detaches the listener before dropping the reference, so a click after unbind cannot
        // reach the cleared activity.
        addFeedbackView.setOnClickListener(null);
        addFeedbackView = null;
    }
}
