/*
 * ButterKnife binding for AddBankVerifyPwd. It finds each required view by id, casts it, stores it
 * in the activity's field, and wires two buttons to the activity's addBank and selectBankType
 * methods. unbind undoes this by nulling every field and detaching both listeners. unbind may run
 * only once per binding.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.CustomHeadView;

public class AddBankVerifyPwd_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and doubles as the guard against a second unbind.
   */
  private AddBankVerifyPwd target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View view_add_bank;

  private View view_select_bank_type;

  public AddBankVerifyPwd_ViewBinding(AddBankVerifyPwd target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddBankVerifyPwd_ViewBinding(final AddBankVerifyPwd target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the message names the field, for
    // debugging.
    target.headView = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headView'", CustomHeadView.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", EditText.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", EditText.class);
    target.cardBranch = Utils.findRequiredViewAsType(source, R.id.card_branch, "field 'cardBranch'", EditText.class);
    // The button is found and cast in two steps because the same view is also needed as the click
    // target below.
    view = Utils.findRequiredView(source, R.id.add_bank, "field 'addBank' and method 'addBank'");
    target.addBank = Utils.castView(view, R.id.add_bank, "field 'addBank'", TextView.class);
    view_add_bank = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap triggers
    // addBank only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBank();
      }
    });
    target.userNameLl = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'userNameLl'", LinearLayout.class);
    target.numLl = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'numLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_bank_type, "field 'selectBankType' and method 'selectBankType'");
    target.selectBankType = Utils.castView(view, R.id.select_bank_type, "field 'selectBankType'", TextView.class);
    view_select_bank_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBankType();
      }
    });
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'userNameTv'", TextView.class);
    target.bankTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'bankTypeTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numTv'", TextView.class);
    target.branchLl = Utils.findRequiredViewAsType(source, R.id.ll_branch, "field 'branchLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddBankVerifyPwd target = this.target;
    // A second call fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.cardNum = null;
    target.cardName = null;
    target.cardBranch = null;
    target.addBank = null;
    target.userNameLl = null;
    target.numLl = null;
    target.selectBankType = null;
    target.userNameTv = null;
    target.bankTypeTv = null;
    target.numTv = null;
    target.branchLl = null;

    // Removing the anonymous listeners stops the views from keeping a reference to the activity
    // after unbinding.
    view_add_bank.setOnClickListener(null);
    view_add_bank = null;
    view_select_bank_type.setOnClickListener(null);
    view_select_bank_type = null;
  }
}
