/*
 * Connects InvoiceActivity's annotated fields to views in its layout and sends clicks on four of
 * them to its onClick. The constructor looks up each view by id, and Utils fails if a view is
 * missing or has the wrong type. The clickable views are kept so unbind can detach their
 * listeners. unbind nulls the target, every field and every kept view, and a second call throws.
 */
package com.tellarix.look.ui.view.home.invoice;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.look.R;
import com.tellarix.look.widget.NoScrollListView;

public class InvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so null means the bindings have been released.
   */
  private InvoiceActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View tvLeftView;

  private View tvAddView;

  private View addressAddView;

  private View tvNoFpView;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // Uses the window's decor view as the root, so ids are resolved across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Utils uses the description string in its error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's frame has
    // finished, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in a single step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlPageTitle = Utils.findRequiredViewAsType(source, R.id.rl_page_title, "field 'rlPageTitle'", RelativeLayout.class);
    target.addressRecycler = Utils.findRequiredViewAsType(source, R.id.address_recycler, "field 'addressRecycler'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_add, "field 'addressAdd' and method 'onClick'");
    target.addressAdd = Utils.castView(view, R.id.address_add, "field 'addressAdd'", TextView.class);
    addressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_fp, "field 'tvNoFp' and method 'onClick'");
    target.tvNoFp = Utils.castView(view, R.id.tv_no_fp, "field 'tvNoFp'", TextView.class);
    tvNoFpView = view;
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
    InvoiceActivity target = this.target;
    // Stops a second unbind, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlPageTitle = null;
    target.addressRecycler = null;
    target.tvAdd = null;
    target.addressAdd = null;
    target.tvNoFp = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // the activity through the anonymous listener.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    addressAddView.setOnClickListener(null);
    addressAddView = null;
    tvNoFpView.setOnClickListener(null);
    tvNoFpView = null;
  }
}
