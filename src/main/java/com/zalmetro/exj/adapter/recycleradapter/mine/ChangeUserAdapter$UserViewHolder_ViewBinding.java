/*
 * Fills a ChangeUserAdapter.UserViewHolder's five view fields from the row's view tree by id, and
 * nulls them on unbind. Each lookup throws, with the field name in the message, if the id is
 * absent or the view has another type.
 */
package com.zalmetro.exj.adapter.recycleradapter.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChangeUserAdapter$UserViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; nulled there to mark the bindings as cleared.
   */
  private ChangeUserAdapter.UserViewHolder target;

  @UiThread
  public ChangeUserAdapter$UserViewHolder_ViewBinding(ChangeUserAdapter.UserViewHolder target,
      View source) {
    this.target = target;

    target.userAvaterCiv = Utils.findRequiredViewAsType(source, R.id.civ_user_avater, "field 'userAvaterCiv'", CircleImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTv'", TextView.class);
    target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone, "field 'userPhoneTv'", TextView.class);
    target.isLogin = Utils.findRequiredViewAsType(source, R.id.is_login, "field 'isLogin'", TextView.class);
    target.deleteAccountbtn = Utils.findRequiredViewAsType(source, R.id.btn_delete_account, "field 'deleteAccountbtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeUserAdapter.UserViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvaterCiv = null;
    target.userNameTv = null;
    target.userPhoneTv = null;
    target.isLogin = null;
    target.deleteAccountbtn = null;
  }
}
