/*
 * Connects AddAddressActivity's annotated view fields and click handlers to views found under a
 * root view, and undoes this on unbind. The one-argument constructor uses the activity window's
 * decor view as the root. Each required lookup fails with the given field description if the id is
 * missing or the view has the wrong type. The three clickable views get debouncing listeners that
 * call editAddress, selectProvince and submitAddress. These views are kept in fields so that
 * unbind can remove their listeners.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.CustomHeadView;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AddAddressActivity target;

  /**
   * These views are held only so unbind can detach their click listeners.
   */
  private View editorFinishView;
  private View addressProvinceView;
  private View addressSubmitView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", CustomHeadView.class);
    // Clickable views are found first and cast afterwards, because the same view object is needed
    // both for the field and as the listener's host.
    view = Utils.findRequiredView(source, R.id.editor_finish, "field 'editorFinish' and method 'editAddress'");
    target.editorFinish = Utils.castView(view, R.id.editor_finish, "field 'editorFinish'", TextView.class);
    editorFinishView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap sends one edit request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAddress();
      }
    });
    target.deleteAddress = Utils.findRequiredViewAsType(source, R.id.address_delete, "field 'deleteAddress'", TextView.class);
    target.consigneeNameEt = Utils.findRequiredViewAsType(source, R.id.consignee_name, "field 'consigneeNameEt'", EditText.class);
    target.consigneePhoneEt = Utils.findRequiredViewAsType(source, R.id.consignee_phone, "field 'consigneePhoneEt'", EditText.class);
    target.addressDetailEt = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetailEt'", EditText.class);
    target.radioHome = Utils.findRequiredViewAsType(source, R.id.radio_home, "field 'radioHome'", CheckBox.class);
    target.radioCompany = Utils.findRequiredViewAsType(source, R.id.radio_company, "field 'radioCompany'", CheckBox.class);
    target.radioSchool = Utils.findRequiredViewAsType(source, R.id.radio_school, "field 'radioSchool'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.address_province, "field 'addressProvinceTv' and method 'selectProvince'");
    target.addressProvinceTv = Utils.castView(view, R.id.address_province, "field 'addressProvinceTv'", TextView.class);
    addressProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectProvince();
      }
    });
    target.isDefaultAddressSw = Utils.findRequiredViewAsType(source, R.id.is_default_address, "field 'isDefaultAddressSw'", Switch.class);
    view = Utils.findRequiredView(source, R.id.address_submit, "field 'addressSubmit' and method 'submitAddress'");
    target.addressSubmit = Utils.castView(view, R.id.address_submit, "field 'addressSubmit'", TextView.class);
    addressSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitAddress();
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so any later use of them in the activity will see null.
    target.headView = null;
    target.editorFinish = null;
    target.deleteAddress = null;
    target.consigneeNameEt = null;
    target.consigneePhoneEt = null;
    target.addressDetailEt = null;
    target.radioHome = null;
    target.radioCompany = null;
    target.radioSchool = null;
    target.addressProvinceTv = null;
    target.isDefaultAddressSw = null;
    target.addressSubmit = null;

    // Removing the listeners stops the views from keeping references to the target.
    editorFinishView.setOnClickListener(null);
    editorFinishView = null;
    addressProvinceView.setOnClickListener(null);
    addressProvinceView = null;
    addressSubmitView.setOnClickListener(null);
    addressSubmitView = null;
  }
}
