/*
 * Binds each order in a list to a card row showing the store name, total, creation time, a nested
 * list of the order's items, a status line and up to two buttons. The status string, "1" to "4",
 * sets each button's label and what a tap does. A tap either calls the supplied OnClickListener,
 * posts an OrderInfoEvent with an action code on the default EventBus, or starts an activity, so
 * most actions are handled by whoever subscribes to those events. A row whose order awaits payment
 * gets a CountDownTimer. The timer is stored on that row's status view, so a rebind cancels it,
 * and in countDownCounters, so clearTimer can stop every timer. A private helper builds a bottom
 * payment dialog whose rows post a pay event carrying a channel index.
 */
package com.tellarix.look.ui.view.my.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.ui.view.home.order.EvaluateActivity;
import com.tellarix.look.ui.view.home.order.EvaluateInfoActivity;
import com.tellarix.look.ui.view.my.bean.MyOrderListBean;
import com.tellarix.look.ui.view.shopping.StoreInfoActivity;
import com.tellarix.look.utils.LogUtil;
import com.tellarix.look.widget.NoScrollListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderGridAdapter extends BasicAdapter<MyOrderListBean.ListBeanX> {


    private OnClickListener mOnClickListener;
    /**
     * onClick receives the order id, order number and money when the main button of a status "1"
     * order is tapped. onClicks receives the order id and two empty strings when the main button
     * of a status "2" order is tapped.
     */
    public interface  OnClickListener{
        void onClick(String id, String orderCode, String money);
        void onClicks(String id,String msg,String address);
    }


    private int type;
    private  List<String> mTimes=new ArrayList<>();
    /**
     * Every timer started by setViewTime, in start order. It grows by one each time a status "1"
     * row is bound, and only clearTimer empties it.
     */
    private List<CountDownTimer> countDownCounters;

    public OrderGridAdapter(List<MyOrderListBean.ListBeanX> list, Context context, int type, OnClickListener mOnClickListener) {
        super(list, context);
        mTimes.add("1792000");
        mTimes.add("28000");
        countDownCounters=new ArrayList<>();
        this.type = type;
        this.mOnClickListener = mOnClickListener;
        // The list was just created, so this call finds nothing to cancel.
        clearTimer();

    }

    @Override
    public int getCount() {
        return list.size();
    }


    /**
     * Cancels each stored timer, including ones a rebind already cancelled, which is harmless,
     * then empties the list so later calls do nothing.
     */
    public  void clearTimer(){
        if(countDownCounters!=null && countDownCounters.size()>0){
            for(int i=0;i<countDownCounters.size();i++){
                countDownCounters.get(i).cancel();
            }
            countDownCounters.clear();

        }
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up only when a row is first inflated and are kept in the tag, so
        // recycled rows skip the findViewById calls.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.item_g_order, null);
            holder = new ViewHolder();
            holder.list_view = (NoScrollListView) contentView.findViewById(R.id.list_view);
            holder.shop_name = (TextView) contentView.findViewById(R.id.shop_name);
            holder.myorder_cd = (TextView) contentView.findViewById(R.id.item_myorder_cd);
            holder.createtime = (TextView) contentView.findViewById(R.id.createtime);
            holder.myorder_payment = (TextView) contentView.findViewById(R.id.item_myorder_payment);
            holder.money = (TextView) contentView.findViewById(R.id.money);
            holder.myorder_cancel = (TextView) contentView.findViewById(R.id.item_myorder_cancel);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }


        List<MyOrderListBean.ListBeanX.ListBean> getlist = list.get(position).getList();

        holder.shop_name.setText(list.get(position).getBuyerseller_name());

        holder.money.setText("总金额："+"¥"+list.get(position).getMoney());


        // A new child adapter is built on every bind from the order's item lines and its id. The
        // nested NoScrollListView then lists those items inside this row.
        OrderChildAdapter orderChildAdapter = new OrderChildAdapter(getlist, context,list.get(position).getId());
        holder.list_view.setAdapter(orderChildAdapter);
        orderChildAdapter.notifyDataSetChanged();

        // A recycled row stops the countdown of the order it showed before and shows its status
        // text again, which a finished countdown hid.
        if (holder.myorder_cd.getTag() != null) ((CountDownTimer) holder.myorder_cd.getTag()).cancel();
        holder.myorder_cd.setVisibility(View.VISIBLE);
        // Sets labels, colours and visibility from the status. It must run after the visibility
        // reset above. For status "1" it sets no status text, because the countdown fills that in.
        setViewType(holder, position);

        // Status "1" is the only case that starts a timer. getCountdown gives the remaining time
        // in seconds, which setViewTime turns into a mm:ss display.
        if (list.get(position).getStatus().equals("1")) {//可支付状态显示订单倒计时
            holder.myorder_cd.setVisibility(View.VISIBLE);
            setViewTime(holder.myorder_cd, list.get(position).getCountdown(), holder.myorder_payment);
        }



        // getCreatetime is a count of seconds since the epoch, as stampToDate expects.
        String createtime = stampToDate(list.get(position).getCreatetime());
        holder.createtime.setText(createtime);
        // Listeners are replaced on every bind and call list.get(position) only when tapped, so
        // they act on whichever order sits at that position at tap time.
        holder.myorder_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "1" posts action 1 with the order id, and status "3" posts action 5.
                // Statuses "2" and "4" and any other value do nothing.
                switch (list.get(position).getStatus()) {
                    case "1"://待支付
                        EventBus.getDefault().post(new OrderInfoEvent("", list.get(position).getId(),"","", "", 1));
                        break;
                    case "2"://待发货
                        break;
                    case "3"://待收货
                        EventBus.getDefault().post(new OrderInfoEvent("", list.get(position).getId(),"","", "", 5));
                        break;
                    case "4"://待评价
                        break;
                    default:
                        break;
                }
            }
        });


        holder.myorder_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "1" hands off to the listener. Status "2" posts action 3 and also calls
                // onClicks. Status "3" posts action 4. Status "4" opens an activity chosen by
                // comments_id.
                switch (list.get(position).getStatus()) {
                    case "1"://待支付
                        mOnClickListener.onClick(list.get(position).getId(),list.get(position).getOrder_num(),list.get(position).getMoney());
                        break;
                    case "2"://待发货
                        EventBus.getDefault().post(new OrderInfoEvent("", list.get(position).getId(),"","", "", 3));
                        mOnClickListener.onClicks(list.get(position).getId(),"","");
                        break;
                    case "3"://待收货
                        EventBus.getDefault().post(new OrderInfoEvent("", list.get(position).getId(),"","", "", 4));
                        break;
                    case "4"://待评价
                        // A comments_id of "0" opens EvaluateActivity with "ab" set to true. Any
                        // other value opens EvaluateInfoActivity with "ab" set to false.
                        // setViewType makes the same test to choose the label.
                        if(list.get(position).getComments_id().equals("0")){
                            context.startActivity(new Intent(context, EvaluateActivity.class).putExtra("order_id",list.get(position).getId()).putExtra("ab",true));
                        }else{
                            context.startActivity(new Intent(context, EvaluateInfoActivity.class).putExtra("order_id",list.get(position).getId()).putExtra("ab",false));
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        holder.shop_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store screen gets the order's buyerseller id under the key "store_id".
                context.startActivity(new Intent(context, StoreInfoActivity.class).putExtra("store_id",list.get(position).getBuyerseller_id()));
            }
        });

        return contentView;
    }

    /**
     *
     * @param marketing_order_id 订单ID
     * @param OrderNum 订单编号
     * @param money 金额
     */
    private void getInitView(final String marketing_order_id, final String OrderNum, final String money) {
        // Builds a bottom-sheet dialog that shows the order number and amount, with one row per
        // payment channel. Each row posts a pay event, and the subscriber receives the id, number
        // and money passed in here.
        final Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_popuwins, null,false);
        TextView order= contentView.findViewById(R.id.order);
        TextView tv_money= contentView.findViewById(R.id.tv_money);
        TextView tv_on = contentView.findViewById(R.id.tv_on);
        RelativeLayout rel_wecat = contentView.findViewById(R.id.rel_wecat);//微信
        RelativeLayout rel_zfb = contentView.findViewById(R.id.rel_zfb);//支付宝
        RelativeLayout rel_yl = contentView.findViewById(R.id.rel_yl);//银联
        RelativeLayout rel_line = contentView.findViewById(R.id.rel_line);//线下

        // The rel_line row is made visible explicitly, whatever its visibility in the layout.
        rel_line.setVisibility(View.VISIBLE);
        tv_money.setText("￥"+money);

        order.setText("订单编号："+OrderNum);


        tv_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        //微信
        rel_wecat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // Every channel row dismisses the dialog first, then posts action 2 with a channel
                // index. This row sends "2", rel_zfb sends "1", rel_yl sends "3" and rel_line
                // sends "4".
                EventBus.getDefault().post(new OrderInfoEvent("", marketing_order_id,OrderNum,money, "2", 2));
            }
        });
        //支付宝
        rel_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                EventBus.getDefault().post(new OrderInfoEvent("", marketing_order_id,OrderNum,money, "1", 2));//支付宝
            }
        });

        rel_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                EventBus.getDefault().post(new OrderInfoEvent("", marketing_order_id,OrderNum,money, "3", 2));//银联
            }
        });

        //线下
        rel_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                EventBus.getDefault().post(new OrderInfoEvent("", marketing_order_id,OrderNum,money, "4", 2));//线下
            }
        });
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Sets the sheet's width to the full screen width in pixels, so it spans the display edge
        // to edge at the bottom.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels ;
        contentView.setLayoutParams(layoutParams);
        // A tap outside the sheet or on tv_on closes it without posting any event.
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

    }


    /**
     * Changes only the status text, the two buttons' text, colours and backgrounds, and their
     * visibility. The status view's visibility is reset by getView before this runs.
     */
    private void setViewType(ViewHolder holder, int position) {
        switch (list.get(position).getStatus()) {
            case "1"://待支付

                // Only the colour is set here. The countdown's onTick writes the text.
                holder.myorder_cd.setTextColor(context.getResources().getColor(R.color.color_FFE44833));

                holder.myorder_payment.setText("立即付款");
                holder.myorder_payment.setTextColor(context.getResources().getColor(R.color.color_FFE44833));
                holder.myorder_payment.setBackgroundResource(R.drawable.int_f3_circle_bg);
                holder.myorder_payment.setVisibility(View.VISIBLE);

                holder.myorder_cancel.setVisibility(View.VISIBLE);
                holder.myorder_cancel.setText("取消订单");

                break;
            case "2"://待发货
                holder.myorder_cd.setText("等待卖家发货");
                holder.myorder_cd.setTextColor(context.getResources().getColor(R.color.colorBlack));

                holder.myorder_payment.setVisibility(View.VISIBLE);
                holder.myorder_payment.setText("提醒发货");
                holder.myorder_payment.setTextColor(context.getResources().getColor(R.color.color_2e5a));
                holder.myorder_payment.setBackgroundResource(R.drawable.sel_blue_bg);

                holder.myorder_cancel.setVisibility(View.GONE);
                break;
            case "3"://待收货
                holder.myorder_cd.setText("卖家已发货");
                holder.myorder_cd.setTextColor(context.getResources().getColor(R.color.colorBlack));
                holder.myorder_payment.setVisibility(View.VISIBLE);

                holder.myorder_payment.setText("确认收货");
                holder.myorder_payment.setTextColor(context.getResources().getColor(R.color.color_2e5a));
                holder.myorder_payment.setBackgroundResource(R.drawable.sel_blue_bg);

                holder.myorder_cancel.setText("查看物流");
                // INVISIBLE keeps the button's space in the layout, while statuses "2" and "4" use
                // GONE and remove it.
                holder.myorder_cancel.setVisibility(View.INVISIBLE);
                break;
            case "4"://待评价

                // The button shows either way: 去评价 with comments_id "0", else 查看评价.
                if(list.get(position).getComments_id().equals("0")){
                    holder.myorder_payment.setVisibility(View.VISIBLE);
                    holder.myorder_payment.setText("去评价");
                }else{
                    holder.myorder_payment.setVisibility(View.VISIBLE);
                    holder.myorder_payment.setText("查看评价");
                }

                holder.myorder_cd.setText("已完成");
                holder.myorder_cd.setTextColor(context.getResources().getColor(R.color.colorBlack));
                holder.myorder_payment.setTextColor(context.getResources().getColor(R.color.color_2e5a));
                holder.myorder_payment.setBackgroundResource(R.drawable.sel_blue_bg);

                holder.myorder_cancel.setVisibility(View.GONE);
                break;
            // Any other status leaves the views as a previous bind left them, since rows are
            // recycled.
            default:
                break;
        }
    }

    /**
     * Reads the string as seconds since the epoch and formats it in the device's default time
     * zone. For example, "60" becomes 60000 ms, one minute past the epoch. A null or non-numeric
     * string throws NumberFormatException.
     */
    public static String stampToDate(String timeStamp) {
        // A new formatter is made on each call because SimpleDateFormat instances are not
        // thread-safe to share.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String res;
        long lt = new Long(timeStamp);
        Date date = new Date(lt * 1000L);
        res = simpleDateFormat.format(date);
        return res;
    }


    /**
     * Carries an order action to EventBus subscribers. In the shown code, anInt is 1 for
     * cancelling a pending order and 2 for paying through a channel. It is 3 from the status "2"
     * button, 4 from the status "3" main button and 5 from the status "3" cancel button. index is
     * non-empty only for payments.
     */
    public class OrderInfoEvent {
        public String invoiceorder_id;//订单id
        public int anInt;  //1对应取消订单、2对应支付
        public String code;
        public String money;
        public String index;

        /**
         * The arguments run content, id, code, money, index, then anInt last. Callers here always
         * pass "" as content.
         */
        public OrderInfoEvent(Object content, String invoiceorder_id, String code, String money, String index, int anInt) {
            this.content = content;
            this.invoiceorder_id = invoiceorder_id;
            this.anInt = anInt;
            this.code = code;
            this.money = money;
            this.index = index;
        }

        public OrderInfoEvent() {
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        private Object content;

    }

    /**
     * Holds one row's looked-up views so that recycled rows can skip the lookups.
     */
    class ViewHolder {
        NoScrollListView list_view;
        TextView shop_name, myorder_cd, myorder_payment, createtime, money, myorder_cancel;


    }
    /**
     * Starts a one-second countdown over countTime seconds that writes "剩余mm:ss" into tvOvertime.
     * When it ends, it hides both the status text and the payment button. Callbacks run on the
     * thread that created the timer, here the one calling getView.
     */
    private void setViewTime(final TextView tvOvertime, String countTime, final TextView myorder_payment) {
        // Seconds are turned into milliseconds for CountDownTimer. A value of "0" makes start()
        // call onFinish at once. A non-numeric string throws before any timer exists.
        long l = Long.parseLong(countTime) * 1000;
        LogUtil.iYx("--倒计时开始：" + l);
        CountDownTimer countDownTimer = new CountDownTimer(l, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Whole seconds left, rounded down. For example, 125400 ms gives 125 seconds, so
                // minute is 2, second is 5 and the text is "剩余02:05".
                long secondsall = millisUntilFinished / 1000;

                // Minutes are not wrapped into hours, so 3725 seconds shows as "62:05". Padding
                // only adds a leading zero to single digits.
                long minute = secondsall / 60;// 分钟
                long second = secondsall % 60;// 秒
                String min = minute + "";
                String s = second + "";
                String msg;
                if (min.length() == 1) {
                    min = "0" + min;
                }
                if (s.length() == 1) {
                    s = "0" + s;
                }
                msg = "剩余" + min + ":" + s;
                tvOvertime.setText(msg);
            }


            @Override
            public void onFinish() {
                tvOvertime.setText("剩余00:00");
                // Hiding the payment button stops payment on an expired order. A later rebind
                // calls setViewType, which shows the button again.
                myorder_payment.setVisibility(View.INVISIBLE);
                tvOvertime.setVisibility(View.INVISIBLE);
            }
        };
        countDownTimer.start();
        // Kept on its text view, so a new bind of the row cancels it, and so clearTimer can cancel
        // it later.
        tvOvertime.setTag(countDownTimer);
        countDownCounters.add(countDownTimer);

    }
}
