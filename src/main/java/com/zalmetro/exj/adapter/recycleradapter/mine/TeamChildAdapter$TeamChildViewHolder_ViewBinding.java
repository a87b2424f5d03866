/*
 * Finds the avatar, the nickname and two total views of a TeamChildViewHolder by id and assigns
 * them, and nulls them on unbind, which is allowed once.
 */
package com.zalmetro.exj.adapter.recycleradapter.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamChildAdapter$TeamChildViewHolder_ViewBinding implements Unbinder {
  private TeamChildAdapter.TeamChildViewHolder target;

  public TeamChildAdapter$TeamChildViewHolder_ViewBinding(TeamChildAdapter.TeamChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another class, so the item layout must
    // contain all four ids.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView3, "field 'circleImageView'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.textView46, "field 'nickName'", TextView.class);
    target.allNumber = Utils.findRequiredViewAsType(source, R.id.textView44, "field 'allNumber'", TextView.class);
    target.allAmount = Utils.findRequiredViewAsType(source, R.id.textView40, "field 'allAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamChildAdapter.TeamChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields so that a second unbind fails on the check above.
    this.target = null;

    target.circleImageView = null;
    target.nickName = null;
    target.allNumber = null;
    target.allAmount = null;
  }
}
