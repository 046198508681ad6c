/*
 * Binds CjInfoActivity's title bar and web view fields to views found by id, and forwards clicks
 * on the tv_left view to the activity's onClick through a debouncing listener. The one-argument
 * constructor searches the window's decor view, so it works only after the content view is set.
 * unbind nulls every field, detaches the listener, and throws if called again.
 */
package com.tellarix.look.ui.view.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.look.R;

public class CjInfoActivity_ViewBinding implements Unbinder {
  private CjInfoActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View view7f090393;

  @UiThread
  public CjInfoActivity_ViewBinding(CjInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CjInfoActivity_ViewBinding(final CjInfoActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing or has the wrong type, the lookup throws and names the field in its
    // message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view7f090393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlPageTitle = Utils.findRequiredViewAsType(source, R.id.rl_page_title, "field 'rlPageTitle'", RelativeLayout.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CjInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlPageTitle = null;
    target.wvContent = null;

    view7f090393.setOnClickListener(null);
    view7f090393 = null;
  }
}
