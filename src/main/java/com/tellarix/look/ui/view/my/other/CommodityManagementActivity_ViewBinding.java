/*
 * Connects CommodityManagementActivity's twelve view fields to its layout by id. Taps on the back,
 * add and category views are sent to the activity's onClick. unbind later nulls those fields,
 * removes the three listeners and clears the target. It works only once.
 */
package com.tellarix.look.ui.view.my.other;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.look.R;
import com.tellarix.look.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityManagementActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is cleared by unbind and checked there to reject a second call.
   */
  private CommodityManagementActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * activity fields are nulled.
   */
  private View tvLeftView;

  private View tvRightView;

  private View cancelTvView;

  /**
   * Searches from the window's decor view, so the activity must have set its content view first.
   */
  @UiThread
  public CommodityManagementActivity_ViewBinding(CommodityManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong widget class throws IllegalStateException here, naming the field in
   * the message.
   */
  @UiThread
  public CommodityManagementActivity_ViewBinding(final CommodityManagementActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPageTitle = Utils.findRequiredViewAsType(source, R.id.rl_page_title, "field 'rlPageTitle'", RelativeLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // cancel is looked up as a plain View with no cast, so any widget at that id binds, and it
    // gets no listener.
    target.cancel = Utils.findRequiredView(source, R.id.cancel, "field 'cancel'");
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // A tap on cancelTv reaches onClick, which opens the category picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.noscrolllistView = Utils.findRequiredViewAsType(source, R.id.noscrolllistView, "field 'noscrolllistView'", NoScrollListView.class);
    target.emptyResultTv = Utils.findRequiredViewAsType(source, R.id.empty_result_tv, "field 'emptyResultTv'", TextView.class);
    target.scrollable2 = Utils.findRequiredViewAsType(source, R.id.scrollable2, "field 'scrollable2'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * The target is cleared first, so a repeat call throws before any view is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommodityManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlPageTitle = null;
    target.searchEt = null;
    target.cancel = null;
    target.cancelTv = null;
    target.relativeLayout = null;
    target.noscrolllistView = null;
    target.emptyResultTv = null;
    target.scrollable2 = null;
    target.refreshLayout = null;

    // The listeners captured the activity. Clearing them stops the views from holding it after
    // unbind.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
