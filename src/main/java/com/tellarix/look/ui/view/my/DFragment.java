/*
 * Shows the user's "my" page in one of two roles, chosen by the global flag
 * CmApplication.sellerCentre, which this fragment sets and reads. initView, onResume,
 * onHiddenChanged and the role switch all call getData, which asks the shared DPresenter for the
 * user index, the order counts for the current role, a download link and the about list. The
 * results come back through the IGetMyindexViewer and IAboutViewer callbacks below, which store
 * userBean, url and list and fill the header and order badges. One ButterKnife click handler
 * routes every tap. Several branches act only once a callback has stored its data, and some first
 * request storage, camera and audio permissions.
 */
package com.tellarix.look.ui.view.my;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseFragment;
import com.tellarix.look.base.CmActivityManager;
import com.tellarix.look.common.DialogHint;
import com.tellarix.look.ui.login.IdentityActivity;
import com.tellarix.look.ui.login.LoginActivity;
import com.tellarix.look.ui.login.bean.UserBean;
import com.tellarix.look.ui.view.message.im.help.DcHelper;
import com.tellarix.look.ui.view.my.bean.AboutlistBean;
import com.tellarix.look.ui.view.my.bean.MyOrderNumberBean;
import com.tellarix.look.ui.view.my.other.CommodityManagementActivity;
import com.tellarix.look.ui.view.my.other.MyBuyOrderActivity;
import com.tellarix.look.ui.view.my.other.StoreInfoManageActivity;
import com.tellarix.look.ui.view.my.other.WarehouseActivity;
import com.tellarix.look.ui.view.my.presenter.DPresenter;
import com.tellarix.look.ui.view.my.viewer.IAboutViewer;
import com.tellarix.look.ui.view.my.viewer.IGetMyindexViewer;
import com.tellarix.look.ui.view.shopping.bean.UserInfo;
import com.tellarix.look.utils.GlideUtils;
import com.tellarix.look.utils.LogUtil;
import com.tellarix.look.utils.SpUtils;
import com.tellarix.look.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class DFragment extends BaseFragment implements IGetMyindexViewer,IAboutViewer {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_my_order)
    TextView tvMyOrder;
    @BindView(R.id.tv_my_order1)
    TextView tvMyOrder1;
    @BindView(R.id.tv_my_order2)
    TextView tvMyOrder2;
    @BindView(R.id.tv_my_order3)
    TextView tvMyOrder3;
    @BindView(R.id.tv_my_order4)
    TextView tvMyOrder4;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.tv_commodity)
    TextView tvCommodity;
    @BindView(R.id.tv_my_store)
    TextView tvMyStore;
    @BindView(R.id.my_notify1)
    TextView myNotify1;
    @BindView(R.id.my_notify2)
    TextView myNotify2;
    @BindView(R.id.my_notify3)
    TextView myNotify3;
    @BindView(R.id.my_notify4)
    TextView myNotify4;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_beginner)
    TextView tvBeginner;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_my_address)
    TextView tvMyAddress;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.tv_cut)
    TextView tvCut;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.my_notify12)
    TextView myNotify12;
    @BindView(R.id.my_notify13)
    TextView myNotify13;
    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_uesr_info)
    TextView tvUesrInfo;
    /**
     * linBuyer and linSeller are switched as a pair by initView and the tv_cut branch, so exactly
     * one of the two is visible in each role.
     */
    @BindView(R.id.lin_buyer)
    LinearLayout linBuyer;
    @BindView(R.id.lin_seller)
    LinearLayout linSeller;
    @BindView(R.id.buy_my)
    TextView buyMy;
    @BindView(R.id.my_notify11)
    TextView myNotify11;
    @BindView(R.id.tv_m_order)
    TextView tvMOrder;
    @BindView(R.id.tv_m_order1)
    TextView tvMOrder1;
    @BindView(R.id.tv_m_order2)
    TextView tvMOrder2;
    @BindView(R.id.tv_m_order3)
    TextView tvMOrder3;
    /**
     * linMM and linMyM are also switched as a pair: linMyM shows while sellerCentre is false and
     * linMM while it is true.
     */
    @BindView(R.id.lin_m_m)
    LinearLayout linMM;
    @BindView(R.id.lin_my_m)
    LinearLayout linMyM;
    @BindView(R.id.tv_about1)
    TextView tv_about1;
    @BindView(R.id.tv_xzhtmb)
    TextView tv_xzhtmb;
    @BindView(R.id.tv_qawenti)
    TextView tv_qawenti;
    @BindView(R.id.tv_buywallet)
    TextView tv_buywallet;
    @BindView(R.id.tv_callphone)
    TextView tv_callphone;
    @BindView(R.id.tv_zhanghu)
    TextView tvZhanghu;
    @BindView(R.id.contact_service_tv)
    TextView contactServiceTv;
    /**
     * Starts true and is changed only by onHiddenChanged.
     */
    private boolean mUserVisibleHint = true;//是否可见状态为true
    /**
     * Holds the index for whichever role was fetched last; the status and store_status read by the
     * click branches come from it, so after a role switch they describe the new role only once its
     * response arrives.
     */
    private UserBean userBean;
    /**
     * Starts empty and is replaced only by a non-null list from onAboutListSuccess, so it is never
     * null; the phone branch searches it for entries of type "5".
     */
    private ArrayList<AboutlistBean> list = new ArrayList<>();
    /**
     * Download address from onDowmloadfireSuccess, opened with ACTION_VIEW by the tv_xzhtmb
     * branch.
     */
    String url;

    /**
     * Builds the fragment with id stored in its arguments under the key "str".
     */
    public static DFragment newInstance(String id) {
        DFragment fragment = new DFragment();
        Bundle bundle = new Bundle();
        bundle.putString("str", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
            // The fragment always starts in buyer mode: the role flag, the buy id "1" and the
            // views, so getData() loads the buyer's index.
            CmApplication.sellerCentre = false;
            CmApplication.getInstance().setBuyId("1");
            linBuyer.setVisibility(View.VISIBLE);
            linSeller.setVisibility(View.GONE);
            tvCut.setText("切换卖家中心");
            iv.setBackgroundResource(R.drawable.icon_navbg);
            linMyM.setVisibility(View.VISIBLE);
            linMM.setVisibility(View.GONE);
        getData();
    }

    /**
     * Sends four requests through the DPresenter singleton, and each result arrives later in one
     * of this fragment's callbacks. Index type "1" is paired with getMyOrderNUmber and type "2"
     * with getMyBuyOrderNUmber. The badge callback reads sellerCentre again, so the flag must not
     * change between the request and its answer.
     */
    private void getData() {
        // The index, order-count and download callbacks call hideLoading; onAboutListSuccess does
        // not.
        showLoading();
        if (!CmApplication.sellerCentre) {
            DPresenter.getInstance().getMyIndex("1", this);
            DPresenter.getInstance().getMyOrderNUmber( this);
        } else {
            DPresenter.getInstance().getMyIndex("2", this);
            DPresenter.getInstance().getMyBuyOrderNUmber( this);
        }
        DPresenter.getInstance().getDowmloadfire( this);
        DPresenter.getInstance().getAboutlist("", this);
    }

    //Fragment的可见状态改变时调用
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Becoming visible again reloads all four requests, so status and counts changed on other
        // screens show up; hiding only records the state and logs it.
        super.onHiddenChanged(hidden);
        if (hidden) { //不可见
            mUserVisibleHint = false;
            LogUtil.iYx("不可见");
        } else {//显示
            mUserVisibleHint = true;
            LogUtil.iYx("可见");
            getData();
        }
    }

    /**
     * Reloads on every resume, for example after returning from an order, wallet or identity
     * screen opened by onClick.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Dispatches by view id. The branches fall into three kinds: plain navigation, where an extra
     * tells the target which type or tab to show; branches that depend on data stored by callbacks
     * (userBean, url, list); and branches that go through requestPermission first.
     */
    @OnClick({R.id.tv_about1, R.id.tv_xzhtmb, R.id.tv_m_order, R.id.tv_m_order1, R.id.tv_m_order2, R.id.tv_m_order3, R.id.tv_status,
            R.id.tv_my_order, R.id.tv_my_order1, R.id.tv_my_order2, R.id.tv_my_order3, R.id.tv_my_order4, R.id.tv_warehouse, R.id.tv_cut,
            R.id.tv_my_store, R.id.buy_my, R.id.tv_wallet, R.id.tv_beginner, R.id.tv_invoice, R.id.tv_my_address, R.id.tv_about, R.id.tv_set,
            R.id.tv_out, R.id.tv_uesr_info, R.id.tv_commodity, R.id.tv_qawenti, R.id.tv_buywallet, R.id.tv_callphone, R.id.tv_zhanghu, R.id.contact_service_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contact_service_tv:
                // Position 10 tells requestPermission to open the customer-service chat instead of
                // an order list.
                requestPermission(10);
                break;
            case R.id.tv_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.tv_about1:
                // BeginnerActivity is opened from three entries, told apart by the "type" extra:
                // "2" here, "4" for tv_beginner and "3" for tv_qawenti.
                startActivity(new Intent(getActivity(), BeginnerActivity.class).putExtra("type", "2"));
                break;
            case R.id.tv_set:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.tv_my_store://我的店铺
                // userBean is set only by onGetMyIndexSuccess. A tap before that response arrives
                // does nothing here, nor in the tv_status, tv_uesr_info and tv_commodity branches.
                // A status other than "0" to "3" does nothing.
                switch (userBean == null ? "" : userBean.getStatus()) {
                    case "0":
                        showToast("公司未认证");
                        break;
                    case "1":
                        startActivity(new Intent(getActivity(), StoreInfoManageActivity.class));
                        break;
                    case "2":
                        showToast("公司认证待审核");
                        break;
                    case "3":
                        showToast("公司认证未通过");
                        break;
                }
                break;
            case R.id.tv_status://认证
                // Opens identity verification for any status except "1", passing the current role
                // as "aBoolean". For example, status "2" opens it and "1" does not.
                if (userBean != null && !userBean.getStatus().equals("1"))
                    startActivity(new Intent(getActivity(), IdentityActivity.class).putExtra("id", "1").putExtra("aBoolean", CmApplication.sellerCentre));
                break;
            case R.id.tv_beginner://新手指引
                startActivity(new Intent(getActivity(), BeginnerActivity.class).putExtra("type", "4"));
                break;
            case R.id.tv_qawenti://问题
                startActivity(new Intent(getActivity(), BeginnerActivity.class).putExtra("type", "3"));
                break;
            case R.id.tv_buywallet://钱包
                // WalletActivity gets type "1" from tv_buywallet and type "2" from tv_wallet.
                startActivity(new Intent(getActivity(), WalletActivity.class).putExtra("type", "1"));
                break;
            case R.id.tv_wallet://钱包
                startActivity(new Intent(getActivity(), WalletActivity.class).putExtra("type", "2"));
                break;
            case R.id.tv_warehouse://库存
                startActivity(new Intent(getActivity(), WarehouseActivity.class));
                break;
            // buy_my and tv_uesr_info share this branch, which passes the company name, status,
            // name and image from the last index to UserInfoActivity.
            case R.id.buy_my:
            case R.id.tv_uesr_info:
                if (userBean != null)
                    startActivity(new Intent(getActivity(), UserInfoActivity.class).putExtra("storeName", userBean.getCompany_name()).
                            putExtra("status", userBean.getStatus()).putExtra("name", userBean.getName()).putExtra("image", userBean.getImage()));
                break;
            case R.id.tv_invoice:
                startActivity(new Intent(getActivity(), InvoiceManagementActivity.class));
                break;
            case R.id.tv_commodity:
                // Follows the same pattern as tv_my_store but reads store_status instead of
                // status. Each value is checked on its own field, so the two branches can give
                // different answers for the same index.
                switch (userBean == null ? "" : userBean.getStore_status()) {
                    case "0":
                        showToast("店铺未认证");
                        break;
                    case "1":
                        startActivity(new Intent(getActivity(), CommodityManagementActivity.class));
                        break;
                    case "2":
                        showToast("店铺认证待审核");
                        break;
                    case "3":
                        showToast("店铺认证未通过");
                        break;
                }
                break;
            case R.id.tv_my_address:
                startActivity(new Intent(getActivity(), MyAddressActivity.class));
                break;
            case R.id.tv_callphone://电话
                // Calls callPhone for each about entry whose type is "5" and uses that entry's
                // title as the number. If no entry has type "5", the tap does nothing.
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getType().equals("5")) {
                            String customerTel = list.get(i).getTitle();
                            callPhone(customerTel);
                        }
                    }
                }
                break;
            case R.id.tv_my_order://订单
                // The five order buttons pass the int 0 to 4 as the "id" extra to MyOrderActivity.
                startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("id", 0));
                break;
            case R.id.tv_my_order1:
                startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("id", 1));
                break;
            case R.id.tv_my_order2:
                startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("id", 2));
                break;
            case R.id.tv_my_order3:
                startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("id", 3));
                break;
            case R.id.tv_my_order4:
                startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("id", 4));
                break;
            case R.id.tv_m_order://买家 订单
                // The tv_m_order buttons pass 0 to 3 through requestPermission, which opens
                // MyBuyOrderActivity with that id only after all four permissions are granted.
                requestPermission(0);
                break;
            case R.id.tv_m_order1:
                requestPermission(1);
                break;
            case R.id.tv_m_order2:
                requestPermission(2);
                break;
            case R.id.tv_m_order3:
                requestPermission(3);
                break;
            case R.id.tv_cut:
                if (!CmApplication.sellerCentre) {
                    //      切换卖家
                    CmApplication.sellerCentre = true;
                    CmApplication.getInstance().setBuyId("2");
                    linBuyer.setVisibility(View.GONE);
                    linSeller.setVisibility(View.VISIBLE);
                    tvCut.setText("切换买家中心");
                    // Switching roles sets the global flag and buy id first, then calls getData(),
                    // which reads CmApplication.sellerCentre to choose the "2" index and buyer
                    // order counts. Reversing that order would fetch data for the role being left.
                    iv.setBackgroundResource(R.drawable.mnavbg);
                    linMyM.setVisibility(View.GONE);
                    linMM.setVisibility(View.VISIBLE);
                } else {
                    // Switching back applies the same settings as initView: flag false, buy id
                    // "1", buyer layouts and background.
                    CmApplication.sellerCentre = false;
                    CmApplication.getInstance().setBuyId("1");
                    linBuyer.setVisibility(View.VISIBLE);
                    linSeller.setVisibility(View.GONE);
                    tvCut.setText("切换卖家中心");
                    iv.setBackgroundResource(R.drawable.icon_navbg);
                    linMyM.setVisibility(View.VISIBLE);
                    linMM.setVisibility(View.GONE);
                }
                // Both directions end here, so the page reloads for the new role. Until the
                // callbacks arrive, the header and badges still show the previous role's values.
                getData();
                break;
            case R.id.tv_xzhtmb:
                // url stays null until onDowmloadfireSuccess has run; a tap before that does nothing.
                if (url != null)
                    dowmloadfire(url);
                break;
            case R.id.tv_out:
                // Sign-out happens only through the positive button; the negative button just
                // closes the dialog.
                DialogHint.Builder builder = new DialogHint.Builder(getActivity());
                builder.setMessage("确认退出登陆吗?");
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Clears the in-memory user and the stored token, calls
                                // CmActivityManager.exitApp, then starts LoginActivity.
                                // onMyDelSuccess runs the same sequence.
                                CmApplication.getInstance().setUserInfo(null);
                                SpUtils.remove("token");
                                CmActivityManager.getInstance().exitApp();
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        });
                builder.create().show();
                break;
        }
    }
    //联系客服
    @SuppressLint("CheckResult")
    public void requestPermissionq() {
        // Requests storage, camera and audio together. When all are granted, it opens a chat with
        // a UserInfo whose id is "demo_service" and whose group flag is "0".
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions.request emits a single Boolean, which is true only if every listed
        // permission is granted.
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {//已经授权
                            UserInfo userInfo = new UserInfo();
                            userInfo.setId("demo_service");
                            userInfo.setName("客服");
                            userInfo.setImage("");
                            userInfo.setPhone("");
                            userInfo.setIsGroup("0");
                            DcHelper.getInstance().toChatActivity(getActivity(), userInfo);
                        } else {
                            ToastUtils.showToastApplication("拒绝授权!");
                        }
                    }
                });
    }
    /**
     * position has two uses: 10 opens the customer-service chat, and any other value goes to
     * MyBuyOrderActivity as the int "id" extra, as with 0 to 3 from the tv_m_order branches.
     */
    @SuppressLint("CheckResult")
    public void requestPermission(final int position) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // A single denial among the four permissions makes granted false, so the
                        // chat and the order list both need all four permissions.
                        if (granted) {//已经授权
                            if (position==10){//联系客服
                                UserInfo userInfo = new UserInfo();
                                userInfo.setId("kefu");
                                DcHelper.getInstance().toChatActivity(getActivity(), userInfo);
                            }else {
                                startActivity(new Intent(getActivity(), MyBuyOrderActivity.class).putExtra("id", position));
                            }
                        } else {
                            // Shown through the application context, so the toast does not depend
                            // on this fragment still being attached.
                            ToastUtils.showToastApplication("拒绝授权!");
                        }
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_d;
    }

    /**
     * Stores the index for later taps, saves the store id for both roles, and fills the avatar,
     * name and status label.
     */
    @Override
    public void onGetMyIndexSuccess(UserBean userBean) {
        hideLoading();
        this.userBean = userBean;
        CmApplication.getInstance().setStoreId(userBean.getStore_id());
        // The store status is only recorded while sellerCentre is false, that is, for the index
        // fetched with "1". The index fetched with "2" leaves the stored status as it was.
        if (!CmApplication.sellerCentre) {
            CmApplication.getInstance().setStorestatus(userBean.getStatus());
        }
        GlideUtils.setImageCircle(userBean.getImage(), ivHead);
        tvName.setText(userBean.getName());
        // A status outside "0" to "3" leaves tvStatus with the text it had before.
        switch (userBean.getStatus()) {
            case "0":
                tvStatus.setText("未认证");
                break;
            case "1":
                tvStatus.setText("已认证");
                break;
            case "2":
                tvStatus.setText("待审核");
                break;
            case "3":
                tvStatus.setText("未通过");
                break;
        }
    }

    /**
     * Keeps only the latest link; nothing opens it until tv_xzhtmb is tapped.
     */
    @Override
    public void onDowmloadfireSuccess(String t) {
        hideLoading();
        url = t;
    }

    /**
     * Signs out without asking, with the same steps as the logout dialog's confirm button.
     */
    @Override
    public void onMyDelSuccess(String t) {
        CmApplication.getInstance().setUserInfo(null);
        SpUtils.remove("token");
        CmActivityManager.getInstance().exitApp();
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    /**
     * 打开拨号界面
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // phoneNum is appended after "tel:" unchanged.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 打开下载链接
     */
    public void dowmloadfire(String url) {
        // Hands the link to whatever app handles ACTION_VIEW for it; if no app does, startActivity
        // throws ActivityNotFoundException.
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Handles the order counts for either role, choosing the badges by reading sellerCentre at the
     * time the response arrives.
     */
    @Override
    public void onGetMyOrderNUmberSuccess(MyOrderNumberBean t) {
        hideLoading();
        // All seven badges are hidden first, so no count from the other role or from an earlier
        // load stays visible. Each badge below is then shown only for a non-zero count.
        myNotify1.setVisibility(View.GONE);
        myNotify2.setVisibility(View.GONE);
        myNotify3.setVisibility(View.GONE);
        myNotify4.setVisibility(View.GONE);
        myNotify11.setVisibility(View.GONE);
        myNotify12.setVisibility(View.GONE);
        myNotify13.setVisibility(View.GONE);
        // The bindings are named the other way round from the role flag. When sellerCentre is
        // true, linSeller is shown, but getData() calls getMyBuyOrderNUmber, and the counts go to
        // myNotify11 through myNotify13. Count 1 has no badge in that mode.
        if (!CmApplication.sellerCentre) {
            // Counts arrive as strings, and only the exact string "0" hides a badge. For example,
            // an order_count1 of "3" shows "3" on myNotify1 in buyer mode.
            if (!t.getOrder_count1().equals("0")) {
                myNotify1.setText(t.getOrder_count1());
                myNotify1.setVisibility(View.VISIBLE);
            } else {
                myNotify1.setVisibility(View.GONE);
            }
        }
        // Example: an order_count2 of "5" puts "5" on myNotify2 in buyer mode and on myNotify11 in
        // seller mode.
        if (!t.getOrder_count2().equals("0")) {
            if (CmApplication.sellerCentre) {
                myNotify11.setText(t.getOrder_count2());
                myNotify11.setVisibility(View.VISIBLE);
            } else {
                myNotify2.setText(t.getOrder_count2());
                myNotify2.setVisibility(View.VISIBLE);
            }

        } else {
            myNotify2.setVisibility(View.GONE);
        }
        if (!t.getOrder_count3().equals("0")) {
            if (CmApplication.sellerCentre) {
                myNotify12.setText(t.getOrder_count3());
                myNotify12.setVisibility(View.VISIBLE);
            } else {
                myNotify3.setText(t.getOrder_count3());
                myNotify3.setVisibility(View.VISIBLE);
            }

        } else {
            myNotify3.setVisibility(View.GONE);
        }
        if (!t.getOrder_count4().equals("0")) {
            if (CmApplication.sellerCentre) {
                myNotify13.setText(t.getOrder_count4());
                myNotify13.setVisibility(View.VISIBLE);
            } else {
                myNotify4.setText(t.getOrder_count4());
                myNotify4.setVisibility(View.VISIBLE);
            }

        } else {
            myNotify4.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the about entries that the phone branch searches.
     */
    @Override
    public void onAboutListSuccess(ArrayList<AboutlistBean> list) {
        // A null response keeps the previous entries, so the phone branch still uses data from an
        // earlier load.
        if (list!=null){
            this.list=list;
        }
    }
}
