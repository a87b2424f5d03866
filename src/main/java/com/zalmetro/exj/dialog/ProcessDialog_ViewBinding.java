/*
 * Looks up ProcessDialog's Lottie view, message TextView and container LinearLayout by id and
 * assigns them to its fields. It throws if an id is absent or the view has the wrong type. unbind
 * nulls the fields and may run only once; a second call throws.
 */
package com.zalmetro.exj.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmetro.exj.R;

public class ProcessDialog_ViewBinding implements Unbinder {
  private ProcessDialog target;

  @UiThread
  public ProcessDialog_ViewBinding(ProcessDialog target, View source) {
    this.target = target;

    // This view must be assigned before onCreateView calls playAnimation on it.
    target.loadingLa = Utils.findRequiredViewAsType(source, R.id.la_loading, "field 'loadingLa'", LottieAnimationView.class);
    target.loadingMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_loading_message, "field 'loadingMsgTv'", TextView.class);
    target.processDialogLl = Utils.findRequiredViewAsType(source, R.id.ll_process_dialog, "field 'processDialogLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLa = null;
    target.loadingMsgTv = null;
    target.processDialogLl = null;
  }
}
