/*
 * Connects CFragment's fields to the views under its root and routes taps on the news row, the
 * order row and the shopping-cart row to CFragment.onClick. Every lookup is required, so a missing
 * id or a view of another type throws while binding. The three clickable views are also kept in
 * fields of this class, so unbind can remove their listeners after the fragment's fields are set
 * to null. unbind also drops the target, and a second call throws IllegalStateException.
 */
package com.tellarix.look.ui.view.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.look.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CFragment_ViewBinding implements Unbinder {
  private CFragment target;

  /**
   * view7f090212 holds the news_layout view, view7f090284 holds rel_order and view7f090286 holds
   * rel_shopping_cart; each is kept only so unbind can remove its click listener.
   */
  private View view7f090212;

  private View view7f090284;

  private View view7f090286;

  @UiThread
  public CFragment_ViewBinding(final CFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view. It is first found as a plain View, then cast
    // into the fragment's field, stored for unbind and given a listener.
    View view;
    target.newsTv = Utils.findRequiredViewAsType(source, R.id.news_tv, "field 'newsTv'", TextView.class);
    target.newsContentTv = Utils.findRequiredViewAsType(source, R.id.news_content_tv, "field 'newsContentTv'", TextView.class);
    target.newsDateTv = Utils.findRequiredViewAsType(source, R.id.news_date_tv, "field 'newsDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.news_layout, "field 'newsLayout' and method 'onClick'");
    target.newsLayout = Utils.castView(view, R.id.news_layout, "field 'newsLayout'", RelativeLayout.class);
    view7f090212 = view;
    // The listener calls the target captured by the constructor, not this.target; removing the
    // listener in unbind is what stops taps from reaching the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_order, "field 'relOrder' and method 'onClick'");
    target.relOrder = Utils.castView(view, R.id.rel_order, "field 'relOrder'", RelativeLayout.class);
    view7f090284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chatListFrame = Utils.findRequiredViewAsType(source, R.id.chat_list_frame, "field 'chatListFrame'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.myNotifyImg = Utils.findRequiredViewAsType(source, R.id.my_notify_img, "field 'myNotifyImg'", ImageView.class);
    target.myNotify = Utils.findRequiredViewAsType(source, R.id.my_notify, "field 'myNotify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_shopping_cart, "field 'relShoppingCart' and method 'onClick'");
    target.relShoppingCart = Utils.castView(view, R.id.rel_shopping_cart, "field 'relShoppingCart'", RelativeLayout.class);
    view7f090286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.createtime2 = Utils.findRequiredViewAsType(source, R.id.createtime2, "field 'createtime2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsTv = null;
    target.newsContentTv = null;
    target.newsDateTv = null;
    target.newsLayout = null;
    target.orderTv = null;
    target.relOrder = null;
    target.chatListFrame = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.myNotifyImg = null;
    target.myNotify = null;
    target.relShoppingCart = null;
    target.name2 = null;
    target.createtime2 = null;

    // Removing each listener cuts that view's link to the fragment through its click handler; the
    // stored view reference is then released.
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
    view7f090284.setOnClickListener(null);
    view7f090284 = null;
    view7f090286.setOnClickListener(null);
    view7f090286 = null;
  }
}
