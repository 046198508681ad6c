/*
 * Butterknife binding for StuIdDialogs: the constructor looks up each @BindView id under a source
 * view and stores the typed view in the dialog's field, and unbind sets those fields back to null.
 * Create it only after the dialog's layout is set, because every lookup is required and a missing
 * id such as R.id.lin makes findRequiredViewAsType throw.
 */
package com.tellarix.look.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellarix.look.R;

public class StuIdDialogs_ViewBinding implements Unbinder {
  private StuIdDialogs target;

  @UiThread
  public StuIdDialogs_ViewBinding(StuIdDialogs target) {
    // Uses the dialog window's decor view as the search root, so every view in the content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuIdDialogs_ViewBinding(StuIdDialogs target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the view is missing or has
    // another type.
    target.addressBusNamephone = Utils.findRequiredViewAsType(source, R.id.address_bus_namephone, "field 'addressBusNamephone'", TextView.class);
    target.addressBusDetails = Utils.findRequiredViewAsType(source, R.id.address_bus_details, "field 'addressBusDetails'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuIdDialogs target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressBusNamephone = null;
    target.addressBusDetails = null;
    target.lin = null;
    target.tvCode = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvBank = null;
    target.tvNumber = null;
    target.tvEmail = null;
    target.tvRemark = null;
    target.linearLayout = null;
  }
}
