/*
 * Binds WarehouseActivity's fields to views in its layout and sends clicks on tv_left, tv_right
 * and rel to its onClick method through debouncing listeners. The constructor must run after the
 * content view is set, since each lookup fails on a missing ID. unbind can be called only once; it
 * clears the activity's fields and detaches the three listeners.
 */
package com.tellarix.look.ui.view.my.other;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.look.R;

public class WarehouseActivity_ViewBinding implements Unbinder {
  private WarehouseActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View view7f090393;

  private View view7f0903d2;

  private View view7f090272;

  @UiThread
  public WarehouseActivity_ViewBinding(WarehouseActivity target) {
    // Searches from the window's decor view, so the layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarehouseActivity_ViewBinding(final WarehouseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: it throws, naming the field, if R.id.tv_left is absent, then checks the
    // view's type.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view7f090393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so the activity stays reachable from this view until
        // unbind detaches it.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f0903d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPageTitle = Utils.findRequiredViewAsType(source, R.id.rl_page_title, "field 'rlPageTitle'", RelativeLayout.class);
    target.warehouseUsername = Utils.findRequiredViewAsType(source, R.id.warehouse_username, "field 'warehouseUsername'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.warehousedAdress = Utils.findRequiredViewAsType(source, R.id.warehouse_address, "field 'warehousedAdress'", EditText.class);
    target.warehousePhone = Utils.findRequiredViewAsType(source, R.id.warehouse_phone, "field 'warehousePhone'", EditText.class);
    // In the activity, a click on rel opens the region picker once the city data has loaded.
    view = Utils.findRequiredView(source, R.id.rel, "field 'rel' and method 'onClick'");
    target.rel = Utils.castView(view, R.id.rel, "field 'rel'", RelativeLayout.class);
    view7f090272 = view;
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
    WarehouseActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlPageTitle = null;
    target.warehouseUsername = null;
    target.city = null;
    target.warehousedAdress = null;
    target.warehousePhone = null;
    target.rel = null;

    // Removing the listeners releases the activity captured by each anonymous listener.
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
    view7f0903d2.setOnClickListener(null);
    view7f0903d2 = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
  }
}
