/*
 * A ButterKnife view binder for the city chooser. It fills the dialog's five view fields from the
 * inflated layout and routes clicks on the province, city and county labels and on the confirm
 * button to the matching dialog methods. unbind later undoes both the fields and the click
 * listeners.
 */
package com.zalmetro.exj.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class CitySelectorDialog_ViewBinding implements Unbinder {
  private CitySelectorDialog target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View provinceClickView;
  private View cityClickView;
  private View countyClickView;
  private View citySelectClickView;

  public CitySelectorDialog_ViewBinding(CitySelectorDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the message names both the field and the click
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.province, "field 'provinceTv' and method 'getProvince'");
    target.provinceTv = Utils.castView(view, R.id.province, "field 'provinceTv'", TextView.class);
    provinceClickView = view;
    // DebouncingOnClickListener drops a second tap that arrives in quick succession, so a double
    // tap does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getProvince();
      }
    });
    view = Utils.findRequiredView(source, R.id.city, "field 'cityTv' and method 'getCity'");
    target.cityTv = Utils.castView(view, R.id.city, "field 'cityTv'", TextView.class);
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.county, "field 'countyTv' and method 'getCounty'");
    target.countyTv = Utils.castView(view, R.id.county, "field 'countyTv'", TextView.class);
    countyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCounty();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_select, "field 'btnCitySelected' and method 'callBackAddress'");
    target.btnCitySelected = Utils.castView(view, R.id.city_select, "field 'btnCitySelected'", TextView.class);
    citySelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callBackAddress();
      }
    });
    target.cityList = Utils.findRequiredViewAsType(source, R.id.city_list, "field 'cityList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectorDialog target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even a repeated call is caught by the check above.
    this.target = null;

    target.provinceTv = null;
    target.cityTv = null;
    target.countyTv = null;
    target.btnCitySelected = null;
    target.cityList = null;

    // Removing the listeners stops these views from keeping a reference to the dialog after
    // unbinding.
    provinceClickView.setOnClickListener(null);
    provinceClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    countyClickView.setOnClickListener(null);
    countyClickView = null;
    citySelectClickView.setOnClickListener(null);
    citySelectClickView = null;
  }
}
