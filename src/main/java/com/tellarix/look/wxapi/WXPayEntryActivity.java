/*
 * Receives WeChat SDK payment results: onCreate and onNewIntent hand the incoming intent to the
 * IWXAPI, which calls back onResp. onResp shows a toast, posts an OrderweixinEvent on the default
 * EventBus for subscribers elsewhere, and then always finishes the activity.
 */
package com.tellarix.look.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tellarix.look.CmApplication;
import com.tellarix.look.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/** 微信支付回调 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";


    private IWXAPI api;

    /**
     * Event posted on the EventBus after a payment result; message holds the text shown and status
     * the result code as text.
     */
    public class OrderweixinEvent {
        /**
         * Every event posted here sets content to an empty string; as a non-static inner class,
         * each event also holds a reference to the activity that posted it.
         */
        private Object content;
        public String message;
        public String status;

        public OrderweixinEvent(Object content, String message, String status) {
            this.content = content;
            this.message = message;
            this.status = status;
        }

        public OrderweixinEvent() {
        }



        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent returning the newest intent rather than the one that first created the
		// activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@SuppressLint("LongLogTag")
	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
		System.out.println("qqqqqqqqqqqqqqqqqqqqqqqqqqqq"+resp.errCode);
		
		// Status codes: success gives 3 when CmApplication.wechatRecharge is set and 1 otherwise.
		// Failure and cancel both give 2, so only message tells them apart. Any other errCode
		// shows no toast and posts no event.
		if (resp.errCode == 0) { // 支付成功
		    Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
            if (CmApplication.wechatRecharge){
                EventBus.getDefault().post(new OrderweixinEvent( "", "支付成功", "3"));
                // Cleared after one use, so a later success reports 1 unless the flag is set
                // again.
                CmApplication.wechatRecharge = false;
            }else {
                EventBus.getDefault().post(new OrderweixinEvent( "", "支付成功", "1"));
            }
        } else if (resp.errCode == -1) { // 支付失败
            Toast.makeText(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new OrderweixinEvent( "", "支付失败", "2"));
        } else if (resp.errCode == -2) { //支付取消
            Toast.makeText(WXPayEntryActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new OrderweixinEvent( "", "取消支付", "2"));
        }

		finish();
	}

    @Override
    public void onReq(BaseReq baseReq) {

    }
}
