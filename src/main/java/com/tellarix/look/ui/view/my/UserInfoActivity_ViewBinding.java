/*
 * Connects UserInfoActivity's bound fields and its onClick handler to the views of its layout, in
 * the form ButterKnife.bind expects. The constructor finds each view by id under the source view,
 * by default the window's decor view, and assigns it to the activity's package-visible field. For
 * the six clickable ids it keeps the view in a field of its own and attaches a debouncing listener
 * that forwards to target.onClick. unbind undoes all of this, nulling the activity's fields and
 * removing the listeners, and can run only once.
 */
package com.tellarix.look.ui.view.my;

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

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which marks the bindings as cleared.
   */
  private UserInfoActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View tvLeftView;

  private View tvRightView;

  private View userInforIvView;

  private View tvChangePhoneView;

  private View relChangePasswordView;

  private View tvZhanghuView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view is the lookup root, so the search covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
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
    view = Utils.findRequiredView(source, R.id.user_infor_iv, "field 'userInforIv' and method 'onClick'");
    target.userInforIv = Utils.castView(view, R.id.user_infor_iv, "field 'userInforIv'", ImageView.class);
    userInforIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "field 'tvChangePhone' and method 'onClick'");
    target.tvChangePhone = Utils.castView(view, R.id.tv_change_phone, "field 'tvChangePhone'", TextView.class);
    tvChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_change_password, "field 'relChangePassword' and method 'onClick'");
    target.relChangePassword = Utils.castView(view, R.id.rel_change_password, "field 'relChangePassword'", RelativeLayout.class);
    relChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zhanghu, "field 'tvZhanghu' and method 'onClick'");
    target.tvZhanghu = Utils.castView(view, R.id.tv_zhanghu, "field 'tvZhanghu'", RelativeLayout.class);
    tvZhanghuView = view;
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
    UserInfoActivity target = this.target;
    // A second unbind fails here instead of running on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlPageTitle = null;
    target.userInforIv = null;
    target.tvChangePhone = null;
    target.relChangePassword = null;
    target.tvStore = null;
    target.name = null;
    target.tvZhanghu = null;

    // Removing the listeners stops these views from keeping references to the activity through the
    // anonymous listener classes.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    userInforIvView.setOnClickListener(null);
    userInforIvView = null;
    tvChangePhoneView.setOnClickListener(null);
    tvChangePhoneView = null;
    relChangePasswordView.setOnClickListener(null);
    relChangePasswordView = null;
    tvZhanghuView.setOnClickListener(null);
    tvZhanghuView = null;
  }
}
