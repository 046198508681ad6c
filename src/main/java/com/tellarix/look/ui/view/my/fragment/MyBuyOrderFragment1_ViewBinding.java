/*
 * Connects MyBuyOrderFragment1's listView and refreshLayout fields to the views with ids list_view
 * and refresh_layout under the given root, and sets them back to null on unbind.
 */
package com.tellarix.look.ui.view.my.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellarix.look.R;
import com.tellarix.look.ui.view.my.other.util.MyListview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBuyOrderFragment1_ViewBinding implements Unbinder {
  private MyBuyOrderFragment1 target;

  @UiThread
  public MyBuyOrderFragment1_ViewBinding(MyBuyOrderFragment1 target, View source) {
    this.target = target;

    // These are required lookups, so a missing view or one of the wrong type throws here instead
    // of leaving the field null.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListview.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBuyOrderFragment1 target = this.target;
    // Each binding can be unbound only once. After that, refreshLayout is null, which is what the
    // fragment's onGetMyIndexSuccess checks for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
  }
}
