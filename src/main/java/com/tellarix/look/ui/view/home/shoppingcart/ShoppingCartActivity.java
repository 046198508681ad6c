/*
 * Shows the user's shopping cart as an expandable list of groups with their item rows. It keeps
 * check marks, quantities and the selected total in step, and starts checkout or deletion. Each
 * onResume asks ShoppingCartPresenter for the list, and the success callback replaces dataBeanList
 * and calls showExpandData, which builds a fresh adapter and wires its click callbacks. Every
 * check, quantity or check-all change edits dataBeanList in place, refreshes the adapter and
 * reruns showCommodityCalculation, which stores price, num and priceGoods for the bottom button to
 * read. Deletes go through the presenter and reload the list on success, and the right title
 * button toggles between checkout and delete mode.
 */
package com.tellarix.look.ui.view.home.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.home.order.ConfirmOrderActivity;
import com.tellarix.look.ui.view.home.shoppingcart.adapter.CartExpandAdapter;
import com.tellarix.look.ui.view.home.shoppingcart.bean.ShoppingCartListBean;
import com.tellarix.look.ui.view.home.shoppingcart.callback.OnClickAddCloseListenter;
import com.tellarix.look.ui.view.home.shoppingcart.callback.OnClickDeleteListenter;
import com.tellarix.look.ui.view.home.shoppingcart.callback.OnClickListenterModel;
import com.tellarix.look.ui.view.home.shoppingcart.callback.OnViewItemClickListener;
import com.tellarix.look.ui.view.home.shoppingcart.presenter.ShoppingCartPresenter;
import com.tellarix.look.ui.view.home.shoppingcart.viewer.IGetShoppingCartViewer;
import com.tellarix.look.utils.StatusBarUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartActivity extends BaseActivity implements IGetShoppingCartViewer {

    @BindView(R.id.cart_expandablelistview)
    ExpandableListView cartExpandablelistview;
    /**
     * A new instance is created on each list load, and it stays null until the first load
     * succeeds, so handlers that can run earlier must check it.
     */
    private CartExpandAdapter cartExpandAdapter;
    @BindView(R.id.cart_num)
    TextView cartNum;
    @BindView(R.id.cart_money)
    TextView cartMoney;
    @BindView(R.id.cart_shopp_moular)
    Button cartShoppMoular;
    /**
     * Cart groups, each holding its item rows in getList(). It is passed to each new adapter, and
     * the handlers edit it in place and then call notifyDataSetChanged. It is replaced by the
     * presenter's list on each load.
     */
    private List<ShoppingCartListBean> dataBeanList = new ArrayList<>();
    private List<ShoppingCartListBean> itemsBeanList = new ArrayList<>();
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * The last check-all state chosen in onClick, reset to false on each list load.
     */
    private boolean aBoolean = false;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;
    @BindView(R.id.tv_check_all)
    TextView tvCheckAll;
    /**
     * price, num and priceGoods are written by showCommodityCalculation and read by the checkout
     * branch of onClick. num counts checked rows, not units.
     */
    private BigDecimal price;
    private int num;
    private String priceGoods = "";
    /**
     * True while in manage mode, where the bottom button deletes the checked rows instead of going
     * to checkout.
     */
    private boolean rBoolean = false;
    @BindView(R.id.tv1)
    TextView tv1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);
        // Pushes the title bar down by the status bar height so it sits below the status bar.
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight,0,0);
        tvTitle.setText("购物车");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("管理商品");
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        // Reloads on every resume, so the cart is refreshed after returning from another screen.
        // hideLoading runs in the list or failure callbacks of the presenter.
        ShoppingCartPresenter.getInstance().getShoppingCartList(CmApplication.getInstance().getUid(),  this);
    }

    private void showExpandData() {
        cartExpandAdapter = new CartExpandAdapter(this, cartExpandablelistview, dataBeanList);
        cartExpandablelistview.setAdapter(cartExpandAdapter);
        // The count is read once, before any group of the new adapter is expanded, so expanding
        // groups inside the loop does not move the bound.
        int count = cartExpandablelistview.getCount();
        for (int i = 0; i < count; i++) {
            cartExpandablelistview.expandGroup(i);
        }
        //一级列表监听事件
        cartExpandAdapter.setOnItemClickListener(new OnViewItemClickListener() {
            @Override
            public void onItemClick(boolean isCheck, View view, int position) {
                //设置一级的默认值
                dataBeanList.get(position).setIscheck(isCheck);
                //设置二级的状态，根据一级列表
                int size = dataBeanList.get(position).getList().size();
                for (int i = 0; i < size; i++) {
                    dataBeanList.get(position).getList().get(i).ischeck = isCheck;
                }
                //判断是否需要直接将全选按钮改为是
                //如果是单个商品，则需要改为false ，如果是全部商品，则判断需要判断整理商品是否全为true
                //如果商品全都勾选，将全选按钮改为true ，如果商品没有全勾选，则将全选按钮改为false
                tvCheckAll.setSelected(true);
                // Check-all starts selected and is cleared if any group is unchecked, so it ends
                // selected only when every group flag is true.
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (!dataBeanList.get(i).isIscheck()) {
                        tvCheckAll.setSelected(false);
                    }
                }
                cartExpandAdapter.notifyDataSetChanged();
                //价格计算
                showCommodityCalculation();
            }
        });
        //二级列表监听事件
        cartExpandAdapter.setOnClickListenterModel(new OnClickListenterModel() {
            @Override
            public void onItemClick(boolean isCheck, View view, int groupPosition, int childPosition) {
                //通过一二级布局，来判断二级列表点击事件
                dataBeanList.get(groupPosition).getList().get(childPosition).ischeck = isCheck;
                // Scans the group's rows. The first unchecked row means the group is not fully
                // checked, and the group flag is cleared only when this click unchecked a row. If
                // the scan reaches the last row with all rows checked, isCheck must be true, and
                // the group becomes checked.
                int size = dataBeanList.get(groupPosition).getList().size();
                for (int i = 0; i < size; i++) {
                    if (!dataBeanList.get(groupPosition).getList().get(i).ischeck) {
                        //不等于全部 设置为false
                        if (!isCheck) {
                            dataBeanList.get(groupPosition).setIscheck(isCheck);
                        }
                        //判断是否需要直接将全选按钮改为是
                        //如果是单个商品，则需要改为false ，如果是全部商品，则判断需要判断整理商品是否全为true
                        //如果商品全都勾选，将全选按钮改为true ，如果商品没有全勾选，则将全选按钮改为false
                        tvCheckAll.setSelected(true);
                        for (int j = 0; j < dataBeanList.size(); j++) {
                            if (!dataBeanList.get(j).isIscheck()) {
                                tvCheckAll.setSelected(false);
                            }
                        }
                        cartExpandAdapter.notifyDataSetChanged();
                        //价格计算
                        showCommodityCalculation();
                        // Returns after its own price calculation, so the call after the loop does
                        // not run twice.
                        return;
                    } else {
                        if (i == (size - 1)) {
                            //等于全部 设为true
                            dataBeanList.get(groupPosition).setIscheck(isCheck);
                            //判断是否需要直接将全选按钮改为是
                            //如果是单个商品，则需要改为false ，如果是全部商品，则判断需要判断整理商品是否全为true
                            //如果商品全都勾选，将全选按钮改为true ，如果商品没有全勾选，则将全选按钮改为false
                            tvCheckAll.setSelected(true);
                            for (int j = 0; j < dataBeanList.size(); j++) {
                                if (!dataBeanList.get(j).isIscheck()) {
                                    tvCheckAll.setSelected(false);
                                }
                            }
                            // No price calculation here, because the call after the loop handles
                            // this path.
                            cartExpandAdapter.notifyDataSetChanged();
                        }
                    }
                }
                //价格计算
                showCommodityCalculation();
            }
        });
        //商品删除事件
        cartExpandAdapter.setOnClickDeleteListenter(new OnClickDeleteListenter() {
            @Override
            public void onItemClick(View view, int groupPosition, int childPosition) {
                //购物车删除
                showLoading();
                // Deletes only this row by its id, and onGetShoppingCartDelSuccess then reloads
                // the whole list.
                ShoppingCartPresenter.getInstance().getShoppingCartDel(CmApplication.getInstance().getUid(), dataBeanList.get(groupPosition).getList().get(childPosition).getId(), ShoppingCartActivity.this);
            }
        });
        //商品数量加减
        cartExpandAdapter.setOnClickAddCloseListenter(new OnClickAddCloseListenter() {
            @Override
            public void onItemClick(View view, int type, int groupPosition, int childPosition, int number) {
                //减法
                if (type == 1) {
                    // Type 1 decrements and any other value increments. A decrement at quantity 1
                    // does nothing, so the quantity stays at least 1. For example, number 3 with
                    // type 1 sends "2" and sets the row to 2.
                    if (number > 1) {
                        //购物车编辑
                        ShoppingCartPresenter.getInstance().getShoppingCartEdit(CmApplication.getInstance().getUid(),(number-1)+"", dataBeanList.get(groupPosition).getList().get(childPosition).getId(), ShoppingCartActivity.this);
                        // The row is updated locally as soon as the request is sent, without
                        // waiting for a reply, since onGetShoppingCartEditSuccess does nothing.
                        dataBeanList.get(groupPosition).getList().get(childPosition).setNumber(number - 1);
                        cartExpandAdapter.notifyDataSetChanged();
                    }
                } else {
                    //加法
                    //购物车编辑
                    ShoppingCartPresenter.getInstance().getShoppingCartEdit(CmApplication.getInstance().getUid(), (number+1)+"", dataBeanList.get(groupPosition).getList().get(childPosition).getId(), ShoppingCartActivity.this);
                    dataBeanList.get(groupPosition).getList().get(childPosition).setNumber(number + 1);
                    cartExpandAdapter.notifyDataSetChanged();
                }
                // Recalculates even when nothing changed, such as a decrement at quantity 1.
                showCommodityCalculation();
            }
        });
        //价格计算
        showCommodityCalculation();
    }

    /**
     * Sums quantity times unit money over every checked row and counts those rows. For example,
     * rows of 2 × 15.5 and 1 × 4 give price 35.0 and num 2, which is shown as "35.00".
     */
    private void showCommodityCalculation() {
        price = BigDecimal.ZERO;
        num = 0;
        for (int i = 0; i < dataBeanList.size(); i++) {
            for (int j = 0; j < dataBeanList.get(i).getList().size(); j++) {
                if (dataBeanList.get(i).getList().get(j).ischeck) {
                    //计算总价格
                    price = price.add(new BigDecimal(dataBeanList.get(i).getList().get(j).getNumber()).multiply(new BigDecimal(dataBeanList.get(i).getList().get(j).getMoney())));
                    //计算商品个数
                    num++;
                }
            }
        }
        // A zero total shows a fixed zero display and returns before priceGoods is updated, so it
        // keeps its earlier value.
        if (price.signum() == 0) {
            // num keeps the count of checked rows computed above, even though zero items are shown
            // here.
            cartNum.setText("共" + 0 + "件商品");
            cartMoney.setText("¥ " + 0+".00");
            return;
        }
        try {
            cartNum.setText("共" + num + "件商品");
            // The exact total with two decimals: 4 × 2560000.00 plus 3 × 3507.35 gives "10250522.05".
            priceGoods = price.setScale(2, RoundingMode.HALF_UP).toPlainString();
            cartMoney.setText("¥ " + priceGoods);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_check_all, R.id.tv_right, R.id.cart_shopp_moular})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                this.finish();
                break;
            case R.id.tv_check_all:
                //全选按钮
                aBoolean = !tvCheckAll.isSelected();      //根据全选按钮，判断一、二级列表的状态
                // Check-all flips its selected state and applies the new state to every group flag
                // and every row.
                if (aBoolean) {
                    tvCheckAll.setSelected(true);
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        dataBeanList.get(i).setIscheck(true);
                        for (int j = 0; j < dataBeanList.get(i).getList().size(); j++) {
                            dataBeanList.get(i).getList().get(j).ischeck = true;
                        }
                    }
                } else {
                    tvCheckAll.setSelected(false);
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        dataBeanList.get(i).setIscheck(false);
                        for (int j = 0; j < dataBeanList.get(i).getList().size(); j++) {
                            dataBeanList.get(i).getList().get(j).ischeck = false;
                        }
                    }
                }
                // the adapter exists only after the cart list has been loaded
                if (cartExpandAdapter != null) {
                    cartExpandAdapter.notifyDataSetChanged();
                }
                //价格计算
                showCommodityCalculation();
                break;
            case R.id.tv_right:
                // Each tap toggles between manage mode and checkout mode. In manage mode the total
                // and its label are hidden, and the check marks are kept.
                rBoolean = !rBoolean;
                if (rBoolean) {
                    tvRight.setText("完成");
                    cartShoppMoular.setText("删除");
                    tv1.setVisibility(View.INVISIBLE);
                    cartMoney.setVisibility(View.INVISIBLE);
                } else {
                    tvRight.setText("管理商品");
                    cartShoppMoular.setText("去结算");
                    tv1.setVisibility(View.VISIBLE);
                    cartMoney.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cart_shopp_moular:
                  // Ids are joined with commas in both modes. Delete builds the string with a
                  // leading comma and strips it, while checkout never adds one.
                  String shopCartId = "";
                if (rBoolean) {
                    //删除
                    String delshopcartid = "";
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        for (int j = 0; j < dataBeanList.get(i).getList().size(); j++) {
                            if (dataBeanList.get(i).getList().get(j).ischeck) {
                                delshopcartid = delshopcartid + "," + dataBeanList.get(i).getList().get(j).getId();
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(delshopcartid)){
                        // Drops the leading comma: rows 7 and 9 give ",7,9", which is sent as
                        // "7,9". Nothing is sent when no row is checked.
                        String substring = delshopcartid.substring(1,delshopcartid.length());
                        //购物车删除
                        showLoading();
                        ShoppingCartPresenter.getInstance().getShoppingCartDel(CmApplication.getInstance().getUid(), substring, this);
                    }
                } else {
                    // num > 0 means at least one row was checked at the last calculation.
                    if (num > 0) {
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            for (int j = 0; j < dataBeanList.get(i).getList().size(); j++) {
                                if (dataBeanList.get(i).getList().get(j).ischeck) {
                                    if (TextUtils.isEmpty(shopCartId))
                                        shopCartId = dataBeanList.get(i).getList().get(j).getId();
                                    else
                                        shopCartId = shopCartId + ("," + dataBeanList.get(i).getList().get(j).getId());
                                }
                            }
                        }

                        // Passes the last computed total text, the row count as text and the
                        // joined ids. For this path goods_id is empty and type is "2".
                        startActivity(new Intent(this, ConfirmOrderActivity.class).putExtra("priceGoods",priceGoods).putExtra("num",num+"").putExtra("shopcart_id",shopCartId).putExtra("goods_id","").putExtra("type","2"));
                    }
                }

                break;
        }
    }

    @Override
    public void onGetShoppingCartListSuccess(List<ShoppingCartListBean> shoppingCartListBeans) {
        hideLoading();
        // Clears the old list before swapping in the new one, so a null result leaves the cleared,
        // empty list.
        dataBeanList.clear();
        // Removes the default expand indicator from the groups.
        cartExpandablelistview.setGroupIndicator(null);
        if (shoppingCartListBeans != null)
            dataBeanList = shoppingCartListBeans;
        // Check-all is reset on each load, whatever check states the new rows carry.
        aBoolean = false;
        tvCheckAll.setSelected(false);
        // Rebuilds the adapter and its listeners and recalculates the total for the new list.
        showExpandData();
    }

    @Override
    public void onGetAddShoppingCartSuccess(String s) {

    }

    @Override
    public void onGetShoppingCartEditSuccess(String s) {

    }

    @Override
    public void onGetShoppingCartDelSuccess(String s) {
        hideLoading();
        // Reloads the list after any delete, single or batch, which rebuilds the adapter.
        // hideLoading has already run, so no loading indicator is shown for this reload.
        ShoppingCartPresenter.getInstance().getShoppingCartList(CmApplication.getInstance().getUid(), this);
    }

    @Override
    public void onGetShoppingCartCountSuccess(String count) {

    }
}
