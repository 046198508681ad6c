/*
 * Binds the address-edit screen's views to fields on an AddressEditActivity and sends clicks on
 * four of them to that activity's single onClick method. The constructor looks up each required
 * view by id under a source view, casts it and stores it on the target. It also keeps its own
 * reference to each clickable view. unbind reverses this by clearing the target's fields and then
 * detaching the listeners through those kept references. unbind may run only once after binding,
 * because the first call sets target to null and a second call throws.
 */
package com.tellarix.look.ui.view.home.order;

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

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  /**
   * These four views are kept only because they have click listeners: unbind needs them to remove
   * the listeners after the target's fields have been set to null.
   */
  private View viewTvLeft;

  private View viewAddressEditArea;

  private View viewAddressEditOpen;

  private View viewAddressSave;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Searches the whole window's decor view, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method only for that error message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // The debouncing listener filters quick repeat clicks, then passes the clicked view on;
    // onClick has to tell the four clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlPageTitle = Utils.findRequiredViewAsType(source, R.id.rl_page_title, "field 'rlPageTitle'", RelativeLayout.class);
    target.addressEditName = Utils.findRequiredViewAsType(source, R.id.address_edit_name, "field 'addressEditName'", EditText.class);
    target.addressEditPhone = Utils.findRequiredViewAsType(source, R.id.address_edit_phone, "field 'addressEditPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_edit_area, "field 'addressEditArea' and method 'onClick'");
    target.addressEditArea = Utils.castView(view, R.id.address_edit_area, "field 'addressEditArea'", TextView.class);
    viewAddressEditArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressEditDetail = Utils.findRequiredViewAsType(source, R.id.address_edit_detail, "field 'addressEditDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_edit_open, "field 'addressEditOpen' and method 'onClick'");
    target.addressEditOpen = Utils.castView(view, R.id.address_edit_open, "field 'addressEditOpen'", ImageView.class);
    viewAddressEditOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_save, "field 'addressSave' and method 'onClick'");
    target.addressSave = Utils.castView(view, R.id.address_save, "field 'addressSave'", TextView.class);
    viewAddressSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit null references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlPageTitle = null;
    target.addressEditName = null;
    target.addressEditPhone = null;
    target.addressEditArea = null;
    target.addressEditDetail = null;
    target.addressEditOpen = null;
    target.addressSave = null;

    // Listeners are removed through the binding's own fields because the target's fields were
    // already cleared above.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewAddressEditArea.setOnClickListener(null);
    viewAddressEditArea = null;
    viewAddressEditOpen.setOnClickListener(null);
    viewAddressEditOpen = null;
    viewAddressSave.setOnClickListener(null);
    viewAddressSave = null;
  }
}
