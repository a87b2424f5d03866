/*
 * Binds the title TextView of its holder by id when constructed and releases it on unbind. The
 * required lookup throws if the id is absent or has the wrong type, and unbinding a second time
 * throws IllegalStateException.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class BannerDetailsRcvAdapter$TitleTextViewHolder_ViewBinding implements Unbinder {
  private BannerDetailsRcvAdapter.TitleTextViewHolder target;

  public BannerDetailsRcvAdapter$TitleTextViewHolder_ViewBinding(
      BannerDetailsRcvAdapter.TitleTextViewHolder target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.banner_details_rcv_title, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    BannerDetailsRcvAdapter.TitleTextViewHolder target = this.target;
    // The null target shows that an earlier unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
  }
}
