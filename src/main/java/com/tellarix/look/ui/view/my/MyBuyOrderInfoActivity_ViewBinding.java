/*
 * Connects MyBuyOrderInfoActivity's view fields to views found under a given root. Clicks on seven
 * of those views are routed to the activity's single onClick method. The constructor does every
 * lookup at once: it stores each view in the activity's field and keeps a private reference to
 * each clickable view. unbind undoes this by nulling the activity's fields and detaching the seven
 * listeners. Binding must come first, and unbind may run only once, because a second call throws.
 */
package com.tellarix.look.ui.view.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.look.R;
import com.tellarix.look.widget.NoScrollListView;

/**
 * Binds MyBuyOrderInfoActivity's views and click handlers to their layout ids, in the form that ButterKnife
 * generates. Every view is required, so a missing id throws while binding.
 */
public class MyBuyOrderInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind; a null value marks a binding that
     * has already been cleared.
     */
    private MyBuyOrderInfoActivity target;

    /**
     * These seven fields keep the clickable views apart from the activity's fields, because unbind
     * nulls the activity's fields before it detaches the listeners and needs these references to
     * do that.
     */
    private View tvLeftView;
    private View orderCopView;
    private View invoiceorderinfoView;
    private View shopNameView;
    private View lin3View;
    private View okOrderView;
    private View noOrderView;

    @UiThread
    public MyBuyOrderInfoActivity_ViewBinding(MyBuyOrderInfoActivity target) {
        // Uses the window's decor view as the root, so the activity must already have called
        // setContentView or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source can be any view whose subtree holds every id below; each lookup searches under it.
     */
    @UiThread
    public MyBuyOrderInfoActivity_ViewBinding(final MyBuyOrderInfoActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are first fetched as plain View so the listener can be set on them, and
        // only then cast for the typed field; castView throws if the view is not of the expected
        // type.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // Forwards to the activity's shared onClick, which must tell the seven views apart by id.
        // ButterKnife's debouncing listener drops a further click that comes before its posted
        // reset has run, so a fast double tap triggers one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in a single step, and no private
        // reference is kept because unbind has no listener to remove from them.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlPageTitle = Utils.findRequiredViewAsType(source, R.id.rl_page_title, "field 'rlPageTitle'", RelativeLayout.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.myorderCd = Utils.findRequiredViewAsType(source, R.id.myorder_cd, "field 'myorderCd'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
        target.tvPaySlWuliu = Utils.findRequiredViewAsType(source, R.id.tv_pay_sl_wuliu, "field 'tvPaySlWuliu'", TextView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
        target.tvPaySlAddress = Utils.findRequiredViewAsType(source, R.id.tv_pay_sl_address, "field 'tvPaySlAddress'", TextView.class);
        target.tvPaySlNamephone = Utils.findRequiredViewAsType(source, R.id.tv_pay_sl_namephone, "field 'tvPaySlNamephone'", TextView.class);
        target.relAddres = Utils.findRequiredViewAsType(source, R.id.rel_addres, "field 'relAddres'", RelativeLayout.class);
        target.relWuliu = Utils.findRequiredViewAsType(source, R.id.rel_wuliu, "field 'relWuliu'", RelativeLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", NoScrollListView.class);
        target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
        target.goodsMoney = Utils.findRequiredViewAsType(source, R.id.goods_money, "field 'goodsMoney'", TextView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
        // Clickable like tv_left, and its click reaches the same onClick.
        view = Utils.findRequiredView(source, R.id.order_cop, "field 'orderCop' and method 'onClick'");
        target.orderCop = Utils.castView(view, R.id.order_cop, "field 'orderCop'", TextView.class);
        orderCopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.createtime = Utils.findRequiredViewAsType(source, R.id.createtime, "field 'createtime'", TextView.class);
        // shop_name is clickable too, with the same forwarding.
        view = Utils.findRequiredView(source, R.id.shop_name, "field 'shopName' and method 'onClick'");
        target.shopName = Utils.castView(view, R.id.shop_name, "field 'shopName'", TextView.class);
        shopNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        target.cr = Utils.findRequiredViewAsType(source, R.id.cr, "field 'cr'", TextView.class);
        target.fahuotime = Utils.findRequiredViewAsType(source, R.id.fahuotime, "field 'fahuotime'", TextView.class);
        target.wanchengtime = Utils.findRequiredViewAsType(source, R.id.wanchengtime, "field 'wanchengtime'", TextView.class);
        target.takeType = Utils.findRequiredViewAsType(source, R.id.take_type, "field 'takeType'", TextView.class);
        // Another clickable view handled by the shared onClick.
        view = Utils.findRequiredView(source, R.id.invoiceorderinfo, "field 'invoiceorderinfo' and method 'onClick'");
        target.invoiceorderinfo = Utils.castView(view, R.id.invoiceorderinfo, "field 'invoiceorderinfo'", TextView.class);
        invoiceorderinfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The ok_order click goes to the same onClick as the other six.
        view = Utils.findRequiredView(source, R.id.ok_order, "field 'okOrder' and method 'onClick'");
        target.okOrder = Utils.castView(view, R.id.ok_order, "field 'okOrder'", TextView.class);
        okOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // lin3 is a LinearLayout but is still bound with a click handler, so a tap anywhere in it
        // reaches onClick.
        view = Utils.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'onClick'");
        target.lin3 = Utils.castView(view, R.id.lin3, "field 'lin3'", LinearLayout.class);
        lin3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addressSave = Utils.findRequiredViewAsType(source, R.id.address_save, "field 'addressSave'", TextView.class);
        target.invoiceorder = Utils.findRequiredViewAsType(source, R.id.invoiceorder, "field 'invoiceorder'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // no_order is the last of the seven clickable views; its private field is released at the
        // end of unbind.
        view = Utils.findRequiredView(source, R.id.no_order, "field 'noOrder' and method 'onClick'");
        target.noOrder = Utils.castView(view, R.id.no_order, "field 'noOrder'", TextView.class);
        noOrderView = view;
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
        MyBuyOrderInfoActivity target = this.target;
        // Calling unbind a second time throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the target before the other steps, so the binding no longer refers to the
        // activity and a second call hits the check above.
        this.target = null;

        // Nulls every field set by the constructor so the activity keeps no references to its
        // views after unbinding.
        target.tvLeft = null;
        target.tvRight = null;
        target.tvTitle = null;
        target.rlPageTitle = null;
        target.relativeLayout = null;
        target.image = null;
        target.tvPrice = null;
        target.myorderCd = null;
        target.time = null;
        target.iv1 = null;
        target.lin1 = null;
        target.tvPaySlWuliu = null;
        target.iv2 = null;
        target.lin2 = null;
        target.tvPaySlAddress = null;
        target.tvPaySlNamephone = null;
        target.relAddres = null;
        target.relWuliu = null;
        target.listView = null;
        target.payType = null;
        target.goodsMoney = null;
        target.orderNum = null;
        target.orderCop = null;
        target.createtime = null;
        target.shopName = null;
        target.remark = null;
        target.cr = null;
        target.fahuotime = null;
        target.wanchengtime = null;
        target.takeType = null;
        target.invoiceorderinfo = null;
        target.okOrder = null;
        target.lin3 = null;
        target.addressSave = null;
        target.invoiceorder = null;
        target.tvName = null;
        target.noOrder = null;

        // Listeners are removed through the private references, because the matching activity
        // fields were nulled above; the references are then dropped as well.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        orderCopView.setOnClickListener(null);
        orderCopView = null;
        invoiceorderinfoView.setOnClickListener(null);
        invoiceorderinfoView = null;
        shopNameView.setOnClickListener(null);
        shopNameView = null;
        lin3View.setOnClickListener(null);
        lin3View = null;
        okOrderView.setOnClickListener(null);
        okOrderView = null;
        noOrderView.setOnClickListener(null);
        noOrderView = null;
    }
}
