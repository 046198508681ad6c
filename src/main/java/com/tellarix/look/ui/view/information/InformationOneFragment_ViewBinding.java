/*
 * Fills the fragment's listView and refreshLayout fields from the given root view and sets them
 * back to null in unbind. Both lookups are required, so a layout that lacks either id, or holds
 * another view type there, throws while binding. A second unbind finds target null and throws
 * IllegalStateException.
 */
package com.tellarix.look.ui.view.information;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellarix.look.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InformationOneFragment_ViewBinding implements Unbinder {
  private InformationOneFragment target;

  @UiThread
  public InformationOneFragment_ViewBinding(InformationOneFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
  }
}
