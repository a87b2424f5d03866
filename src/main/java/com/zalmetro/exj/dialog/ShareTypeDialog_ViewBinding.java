/*
 * Binds three share options of a ShareTypeDialog to its fields and click methods with ButterKnife.
 * The constructor finds each view in the given source view, stores it on the target, keeps a
 * reference to it, and attaches a debounced click handler that calls the matching target method.
 * unbind reverses all of it: it clears the target's fields and each listener, and it can run only
 * once.
 */
package com.zalmetro.exj.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class ShareTypeDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private ShareTypeDialog target;

  private View view_share_wechat;

  private View view_share_wechat_friends;

  private View view_share_url;

  public ShareTypeDialog_ViewBinding(final ShareTypeDialog target, View source) {
    this.target = target;

    View view;
    // If the view is missing, this fails with the given description instead of returning null.
    view = Utils.findRequiredView(source, R.id.share_url, "field 'shareUrl' and method 'shareUrl'");
    target.shareUrl = Utils.castView(view, R.id.share_url, "field 'shareUrl'", LinearLayout.class);
    view_share_url = view;
    // DebouncingOnClickListener drops taps that arrive too close together, so a fast double tap
    // starts only one share call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat_friends, "field 'shareWeFriends' and method 'shareWeFriends'");
    target.shareWeFriends = Utils.castView(view, R.id.share_wechat_friends, "field 'shareWeFriends'", LinearLayout.class);
    view_share_wechat_friends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWeFriends();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat, "field 'shareWechat' and method 'shareWechat'");
    target.shareWechat = Utils.castView(view, R.id.share_wechat, "field 'shareWechat'", LinearLayout.class);
    view_share_wechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWechat();
      }
    });
  }

  @Override
  public void unbind() {
    ShareTypeDialog target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareUrl = null;
    target.shareWeFriends = null;
    target.shareWechat = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // handlers.
    view_share_wechat.setOnClickListener(null);
    view_share_wechat = null;
    view_share_wechat_friends.setOnClickListener(null);
    view_share_wechat_friends = null;
    view_share_url.setOnClickListener(null);
    view_share_url = null;
  }
}
