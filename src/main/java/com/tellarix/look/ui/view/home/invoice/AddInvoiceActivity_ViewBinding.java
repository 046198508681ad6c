/*
 * Connects AddInvoiceActivity's annotated fields and click handler to the views of its layout.
 * Each view is looked up as required and cast to the field's type, and the lookup fails with the
 * field name in its message if the view is missing or has the wrong type. The five clickable views
 * get a DebouncingOnClickListener that forwards to target.onClick, and the binder keeps its own
 * reference to each of them. unbind sets every field to null, removes those five listeners and can
 * run only once.
 */
package com.tellarix.look.ui.view.home.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.look.R;

public class AddInvoiceActivity_ViewBinding implements Unbinder {
  private AddInvoiceActivity target;

  /**
   * These five view references exist so that unbind can still detach the listeners after the
   * activity's fields have been set to null.
   */
  private View tvLeftView;

  private View addressEditOpenView;

  private View addressAddView;

  private View status1View;

  private View status2View;

  @UiThread
  public AddInvoiceActivity_ViewBinding(AddInvoiceActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    // AddInvoiceActivity does this by calling ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInvoiceActivity_ViewBinding(final AddInvoiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive in a quick burst, so a
    // fast double tap reaches onClick once. The same applies to the save button below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlPageTitle = Utils.findRequiredViewAsType(source, R.id.rl_page_title, "field 'rlPageTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.address_edit_open, "field 'addressEditOpen' and method 'onClick'");
    target.addressEditOpen = Utils.castView(view, R.id.address_edit_open, "field 'addressEditOpen'", ImageView.class);
    addressEditOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Save button: a single forwarded click runs validation and then one getInvoiceAdd call.
    view = Utils.findRequiredView(source, R.id.address_add, "field 'addressAdd' and method 'onClick'");
    target.addressAdd = Utils.castView(view, R.id.address_add, "field 'addressAdd'", TextView.class);
    addressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.status1, "field 'status1' and method 'onClick'");
    target.status1 = Utils.castView(view, R.id.status1, "field 'status1'", TextView.class);
    status1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status2, "field 'status2' and method 'onClick'");
    target.status2 = Utils.castView(view, R.id.status2, "field 'status2'", TextView.class);
    status2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so any later call fails the check above instead
    // of touching a released activity.
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlPageTitle = null;
    target.addressEditOpen = null;
    target.addressAdd = null;
    target.name = null;
    target.code = null;
    target.address = null;
    target.phone = null;
    target.bank = null;
    target.remark = null;
    target.status1 = null;
    target.status2 = null;
    target.number = null;
    target.email = null;

    // Listeners are removed through the saved views because the activity's own fields were just
    // set to null.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    addressEditOpenView.setOnClickListener(null);
    addressEditOpenView = null;
    addressAddView.setOnClickListener(null);
    addressAddView = null;
    status1View.setOnClickListener(null);
    status1View = null;
    status2View.setOnClickListener(null);
    status2View = null;
  }
}
