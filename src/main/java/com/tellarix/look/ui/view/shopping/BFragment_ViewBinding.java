/*
 * Binds BFragment's view fields to views looked up by id under the given root view, and sends
 * clicks on search_tv and rel_shopping_cart to BFragment.onClick. unbind undoes this, and it may
 * run only once.
 */
package com.tellarix.look.ui.view.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.look.R;
import com.tellarix.look.widget.NoScrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null target here means the bindings are
   * already gone.
   */
  private BFragment target;

  /**
   * These references to the two clickable views are kept so unbind can detach their listeners
   * after the fragment's fields have been set to null.
   */
  private View searchTvView;
  private View relShoppingCartView;

  @UiThread
  public BFragment_ViewBinding(final BFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The message names both the
    // field and the click method so the error can be traced.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onClick'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    // The anonymous listener captures target, so the view holds a reference to the fragment until
    // unbind clears this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast to their type in one call.
    target.myNotifyImg = Utils.findRequiredViewAsType(source, R.id.my_notify_img, "field 'myNotifyImg'", ImageView.class);
    target.myNotify = Utils.findRequiredViewAsType(source, R.id.my_notify, "field 'myNotify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_shopping_cart, "field 'relShoppingCart' and method 'onClick'");
    target.relShoppingCart = Utils.castView(view, R.id.rel_shopping_cart, "field 'relShoppingCart'", RelativeLayout.class);
    relShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview_type, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.a_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.markGridview = Utils.findRequiredViewAsType(source, R.id.mark_gridview, "field 'markGridview'", NoScrollGridView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    target.gridview1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'gridview1'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BFragment target = this.target;
    // Calling unbind a second time throws here instead of failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTv = null;
    target.myNotifyImg = null;
    target.myNotify = null;
    target.relShoppingCart = null;
    target.relativeLayout = null;
    target.listView = null;
    target.refreshLayout = null;
    target.markGridview = null;
    target.gridview = null;
    target.gridview1 = null;

    // Detaching the listeners drops the views' hold on the fragment. This uses the saved
    // references because target.searchTv and target.relShoppingCart are already null.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    relShoppingCartView.setOnClickListener(null);
    relShoppingCartView = null;
  }
}
