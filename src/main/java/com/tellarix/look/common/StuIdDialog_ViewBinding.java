/*
 * Fills the @BindView fields of a StuIdDialog from a view tree and later clears them. Each lookup
 * is by resource id and must find a view of the stated class; the quoted field name appears only
 * in the error raised when the lookup fails. The binding keeps its target until unbind, which
 * nulls every bound field and may be called only once.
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

public class StuIdDialog_ViewBinding implements Unbinder {
  private StuIdDialog target;

  @UiThread
  public StuIdDialog_ViewBinding(StuIdDialog target) {
    // Searches from the dialog window's decor view, so this works only after the StuIdDialog
    // constructor has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuIdDialog_ViewBinding(StuIdDialog target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException if no view has this id or the view
    // is not a TextView.
    target.addressBusNamephone = Utils.findRequiredViewAsType(source, R.id.address_bus_namephone, "field 'addressBusNamephone'", TextView.class);
    target.addressBusDetails = Utils.findRequiredViewAsType(source, R.id.address_bus_details, "field 'addressBusDetails'", TextView.class);
    // lin and linearLayout are cast to LinearLayout, so dialog_stu_id must give those ids to
    // LinearLayout views.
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

  /**
   * A subclass overriding unbind must call this version so the fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    StuIdDialog target = this.target;
    // The binding's own reference is cleared right after this check, so calling unbind twice
    // throws instead of silently clearing again.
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
