/*
 * Wires StoreInfoManageActivity's fields to views in its layout and routes clicks on seven of
 * those views to the activity's single onClick method. The constructor looks up each required view
 * by ID and casts it to the field's type. For each clickable view it also keeps the view in a
 * private field and attaches a debouncing listener. unbind reverses this: it clears every field on
 * the activity and detaches the seven listeners, and it can run only once per binding. Binding has
 * to happen after the layout is in place, because every lookup needs its view to exist.
 */
package com.tellarix.look.ui.view.my.other;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.look.R;
import com.tellarix.look.widget.NoScrollGridView;

public class StoreInfoManageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private StoreInfoManageActivity target;

  /**
   * Each clickable view is held in one of these fields only so that unbind can later remove its
   * listener; this one holds the tv_left view.
   */
  private View view7f090393;

  private View view7f0903d2;

  private View view7f0902a5;

  private View view7f0902a0;

  private View view7f090283;

  private View view7f090279;

  private View view7f090247;

  @UiThread
  public StoreInfoManageActivity_ViewBinding(StoreInfoManageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreInfoManageActivity_ViewBinding(final StoreInfoManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent and puts the description string in the error
    // message; castView then checks the view's type. The same view is kept in view7f090393 for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view7f090393 = view;
    // The anonymous listener captures target, which is why unbind has to detach it. Debouncing
    // suppresses rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same onClick, so the passed view is the only thing
        // that tells the sources apart.
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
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
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phoneren = Utils.findRequiredViewAsType(source, R.id.et_phoneren, "field 'et_phoneren'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_companytype, "field 'rl_companytype' and method 'onClick'");
    target.rl_companytype = Utils.castView(view, R.id.rl_companytype, "field 'rl_companytype'", RelativeLayout.class);
    view7f0902a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_companytype = Utils.findRequiredViewAsType(source, R.id.tv_companytype, "field 'tv_companytype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rl_area' and method 'onClick'");
    target.rl_area = Utils.castView(view, R.id.rl_area, "field 'rl_area'", RelativeLayout.class);
    view7f0902a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.rlPageTitle = Utils.findRequiredViewAsType(source, R.id.rl_page_title, "field 'rlPageTitle'", RelativeLayout.class);
    target.imLogo = Utils.findRequiredViewAsType(source, R.id.im_logo, "field 'imLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_logo, "field 'relLogo' and method 'onClick'");
    target.relLogo = Utils.castView(view, R.id.rel_logo, "field 'relLogo'", RelativeLayout.class);
    view7f090283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.im_banner = Utils.findRequiredViewAsType(source, R.id.im_banner, "field 'im_banner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_banner, "field 'rel_banner' and method 'onClick'");
    target.rel_banner = Utils.castView(view, R.id.rel_banner, "field 'rel_banner'", RelativeLayout.class);
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // gvGridview, gradviewFp, gradviewFw and gradviewZf bind to NoScrollGridView, while
    // sendGridview at the end is a plain GridView. If the layout holds a different type, binding
    // fails here rather than at first use.
    target.gvGridview = Utils.findRequiredViewAsType(source, R.id.gv_gridview, "field 'gvGridview'", NoScrollGridView.class);
    target.etYw = Utils.findRequiredViewAsType(source, R.id.et_yw, "field 'etYw'", EditText.class);
    target.gradviewFp = Utils.findRequiredViewAsType(source, R.id.gradview_fp, "field 'gradviewFp'", NoScrollGridView.class);
    target.gradviewFw = Utils.findRequiredViewAsType(source, R.id.gradview_fw, "field 'gradviewFw'", NoScrollGridView.class);
    target.gradviewZf = Utils.findRequiredViewAsType(source, R.id.gradview_zf, "field 'gradviewZf'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.productiontime, "field 'productiontime' and method 'onClick'");
    target.productiontime = Utils.castView(view, R.id.productiontime, "field 'productiontime'", TextView.class);
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sendGridview =Utils.findRequiredViewAsType(source, R.id.send_gridview, "field 'sendGridview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreInfoManageActivity target = this.target;
    // Reading target and then nulling it makes the method single-use: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.et_name = null;
    target.et_phoneren = null;
    target.rl_companytype = null;
    target.tv_companytype = null;
    target.rl_area = null;
    target.tv_area = null;
    target.rlPageTitle = null;
    target.imLogo = null;
    target.relLogo = null;
    target.im_banner = null;
    target.rel_banner = null;
    target.gvGridview = null;
    target.etYw = null;
    target.gradviewFp = null;
    target.gradviewFw = null;
    target.gradviewZf = null;
    target.productiontime = null;
    target.sendGridview = null;

    // Detaching each listener releases the target captured by its anonymous class, and the held
    // view field is then dropped as well.
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
    view7f0903d2.setOnClickListener(null);
    view7f0903d2 = null;
    view7f0902a5.setOnClickListener(null);
    view7f0902a5 = null;
    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
    view7f090283.setOnClickListener(null);
    view7f090283 = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
  }
}
