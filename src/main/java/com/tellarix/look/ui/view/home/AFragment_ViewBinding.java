/*
 * Connects AFragment to the views of its inflated layout. The constructor looks up each required
 * view in source by resource id, casts it to the declared type and stores it in a field of the
 * fragment. For five of those views it also installs a click listener that forwards to
 * target.onClick, and it keeps those five views in fields of this object so unbind can later
 * detach their listeners. unbind must run exactly once: afterwards the fragment's view fields are
 * null and this object holds no references, and a second call throws.
 */
package com.tellarix.look.ui.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.look.R;
import com.tellarix.look.widget.Banner;
import com.tellarix.look.widget.NoScrollGridView;
import com.tellarix.look.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private AFragment target;

  /**
   * Clickable views kept only so unbind can clear their listeners; this field and the next four
   * each hold one such view.
   */
  private View view7f0902d0;

  private View view7f09039a;

  private View view7f090286;

  private View view7f090191;

  private View view7f090187;

  @UiThread
  public AFragment_ViewBinding(final AFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is fetched once as a plain View, then cast
    // for the field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onClick'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    view7f0902d0 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // handled, then calls doClick; all five listeners pass the clicked view straight to the same
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step and are not kept by this
    // object.
    target.myNotifyImg = Utils.findRequiredViewAsType(source, R.id.my_notify_img, "field 'myNotifyImg'", ImageView.class);
    target.myNotify = Utils.findRequiredViewAsType(source, R.id.my_notify, "field 'myNotify'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.scrollable = Utils.findRequiredViewAsType(source, R.id.scrollable, "field 'scrollable'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vpContent'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics' and method 'onClick'");
    target.tvLogistics = Utils.castView(view, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    view7f09039a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_shopping_cart, "field 'relShoppingCart' and method 'onClick'");
    target.relShoppingCart = Utils.castView(view, R.id.rel_shopping_cart, "field 'relShoppingCart'", RelativeLayout.class);
    view7f090286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noscrolllistView = Utils.findRequiredViewAsType(source, R.id.noscrolllistView, "field 'noscrolllistView'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view7f090191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_boot, "field 'ivBoot' and method 'onClick'");
    target.ivBoot = Utils.castView(view, R.id.iv_boot, "field 'ivBoot'", ImageView.class);
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relImage = Utils.findRequiredViewAsType(source, R.id.rel_image, "field 'relImage'", RelativeLayout.class);
    target.relImage1 = Utils.findRequiredViewAsType(source, R.id.rel_image1, "field 'relImage1'", RelativeLayout.class);
    target.gvStudent = Utils.findRequiredViewAsType(source, R.id.gv_student, "field 'gvStudent'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before touching the fields makes a second call hit the null check above
    // and throw, instead of running twice.
    this.target = null;

    // Nulling the fragment's fields keeps it from holding on to the view tree after unbind.
    target.searchTv = null;
    target.myNotifyImg = null;
    target.myNotify = null;
    target.relativeLayout = null;
    target.homeBanner = null;
    target.rel = null;
    target.scrollable = null;
    target.refreshLayout = null;
    target.vpContent = null;
    target.linearLayout = null;
    target.gridview = null;
    target.tvLogistics = null;
    target.relShoppingCart = null;
    target.noscrolllistView = null;
    target.ivHead = null;
    target.ivBoot = null;
    target.relImage = null;
    target.relImage1 = null;
    target.gvStudent = null;

    // Removing the listeners breaks the link from each view back to the fragment through the
    // anonymous listener classes.
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
    view7f090286.setOnClickListener(null);
    view7f090286 = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
  }
}
