/*
 * Connects InforFragment's annotated fields to views found by id under a root view, and routes
 * clicks on the cart area to its onClick. The constructor binds everything in one pass. unbind
 * later nulls every field and detaches the listener, and it may run only once per binding.
 */
package com.tellarix.look.ui.view.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.look.R;
import com.tellarix.look.widget.CustomViewPager;
import com.tellarix.look.widget.SegmentTabLayouts;
import com.google.android.material.tabs.TabLayout;

public class InforFragment_ViewBinding implements Unbinder {
  private InforFragment target;

  private View relShoppingCartView;

  @UiThread
  public InforFragment_ViewBinding(final InforFragment target, View source) {
    this.target = target;

    View view;
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.myNotifyImg = Utils.findRequiredViewAsType(source, R.id.my_notify_img, "field 'myNotifyImg'", ImageView.class);
    target.myNotify = Utils.findRequiredViewAsType(source, R.id.my_notify, "field 'myNotify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_shopping_cart, "field 'relShoppingCart' and method 'onClick'");
    target.relShoppingCart = Utils.castView(view, R.id.rel_shopping_cart, "field 'relShoppingCart'", RelativeLayout.class);
    // Kept separately so unbind can remove the listener after the target's field is cleared.
    relShoppingCartView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables it, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTabLayout_3 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'mTabLayout_3'", SegmentTabLayouts.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.my_order_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_order_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InforFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel1 = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.myNotifyImg = null;
    target.myNotify = null;
    target.relShoppingCart = null;
    target.mTabLayout_3 = null;
    target.vp = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listener drops its reference to the fragment, which it holds through target.
    relShoppingCartView.setOnClickListener(null);
    relShoppingCartView = null;
  }
}
