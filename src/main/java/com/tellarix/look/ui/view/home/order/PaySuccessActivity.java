/*
 * Shows the payment-success screen. onCreate fills the amount and order-number labels from the
 * ScuuessageBean passed in the intent. onClick handles three clickable views, and each one ends in
 * CmActivityManager's homeExitApp; the order button first opens MyOrderActivity.
 */
package com.tellarix.look.ui.view.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.base.CmActivityManager;
import com.tellarix.look.ui.view.home.order.bean.ScuuessageBean;
import com.tellarix.look.ui.view.my.MyOrderActivity;
import com.tellarix.look.utils.StatusBarUtil;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.order)
    TextView order;
    private ScuuessageBean scuuessageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        // Pushes the title bar below the status bar, using the height StatusBarUtil holds.
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        tvTitle.setText("支付成功");
        // The intent must carry a ScuuessageBean under "scuuessageBean", because the two lines
        // below read it with no null check; a missing extra causes a NullPointerException in
        // onCreate.
        scuuessageBean = (ScuuessageBean) getIntent().getSerializableExtra("scuuessageBean");
        money.setText("金额：￥"+scuuessageBean.getMoney());
        number.setText("订单号："+scuuessageBean.getNumber());
    }

    @OnClick({R.id.tv_left, R.id.tv_home,R.id.order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // The back arrow and the home button run the same call, so both behave the same.
                CmActivityManager.getInstance().homeExitApp();
                break;
            case R.id.tv_home:
                CmActivityManager.getInstance().homeExitApp();
                break;
            case R.id.order:
                // MyOrderActivity is started with extra "id" set to 2 before homeExitApp runs, the
                // same call the other two buttons make.
                startActivity(new Intent(this, MyOrderActivity.class).putExtra("id", 2));
                CmActivityManager.getInstance().homeExitApp();

                break;
            default:
                break;

        }
    }
}
