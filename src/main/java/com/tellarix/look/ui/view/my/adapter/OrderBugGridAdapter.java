/*
 * Binds buyer-side order records to item_bug_g_order rows and turns the row's buttons into actions
 * chosen by the order's status strings. Statuses "2", "3" and "4" each set the status text and
 * colors and the action button's caption and background. The invoice button gets an "issue" look
 * or an "issued" look from invoiceorder_status. Taps open an activity (order detail, evaluation)
 * or post a ResouresInfoEvent on the default EventBus, whose anInt marks the source: 2 for the
 * ship action, 1 for the invoice dialog. Listeners are re-created on every bind so they act on the
 * current row's bean.
 */
package com.tellarix.look.ui.view.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.adapter.BasicAdapter;
import com.tellarix.look.common.StuIdDialogList;
import com.tellarix.look.ui.view.home.order.EvaluateInfoActivity;
import com.tellarix.look.ui.view.my.MyBuyOrderInfoActivity;
import com.tellarix.look.ui.view.my.bean.BuyOrederLisrBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderBugGridAdapter extends BasicAdapter<BuyOrederLisrBean.ListBean> {
    public OrderBugGridAdapter(List<BuyOrederLisrBean.ListBean> list, Context context) {
        super(list, context);
    }

    /**
     * Child views found once per inflated row and stored as its tag.
     */
    class ViewHolder{
        TextView shop_name,status,createtime,tv_jiesuan;
        com.tellarix.look.widget.HorizontalListView list_view;
        TextView tv_l;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
         if(convertView==null){
             convertView= LayoutInflater.from(context).inflate(R.layout.item_bug_g_order,null);
             holder=new ViewHolder();
             holder.list_view=(com.tellarix.look.widget.HorizontalListView)convertView.findViewById(R.id.listView);
             holder.shop_name=(TextView) convertView.findViewById(R.id.shop_name);
             holder.status=(TextView)convertView.findViewById(R.id.status);
             holder.createtime=(TextView)convertView.findViewById(R.id.createtime);
             holder.tv_jiesuan=(TextView)convertView.findViewById(R.id.tv_jiesuan);
             holder.tv_l=(TextView)convertView.findViewById(R.id.tv_l);
             convertView.setTag(holder);
         }else{
             holder=(ViewHolder)convertView.getTag();
         }

        // The bean is held in a final local so the anonymous listeners below can close over this
        // row's order.
        final BuyOrederLisrBean.ListBean listBean=list.get(position);
        holder.shop_name.setText("编号：" + listBean.getOrder_num());
        holder.createtime.setText("下单时间："+listBean.getCreatetime());
        // a recycled row may have been hidden by status "3"
        holder.tv_jiesuan.setVisibility(View.VISIBLE);
        // A String switch calls equals on the status, so a null status throws. Statuses other than
        // "2", "3" and "4" leave the status text and button text unchanged.
        switch (listBean.getStatus()) {
            case "2"://未发货   3已发货
                holder.status.setText("未发货");
                holder.status.setTextColor(context.getResources().getColor(R.color.color_7E));
                holder.tv_jiesuan.setTextColor(context.getResources().getColor(R.color.color_7E));
                holder.tv_jiesuan.setText("立即发货");
                holder.tv_jiesuan.setBackgroundResource(R.drawable.int_f3_circle_bg);
                break;
            case "3":

                holder.status.setText("已发货");
                holder.status.setTextColor(context.getResources().getColor(R.color.color_2e5a));
                holder.tv_jiesuan.setTextColor(context.getResources().getColor(R.color.colorBlack));
                holder.tv_jiesuan.setText("查看物流");
                holder.tv_jiesuan.setBackgroundResource(R.drawable.sel_black_bg);
                // INVISIBLE keeps the button's space in the row, so shipped orders keep the same
                // layout as other orders.
                holder.tv_jiesuan.setVisibility(View.INVISIBLE);
                break;

            case "4":
                holder.status.setText("已完成");
                holder.status.setTextColor(context.getResources().getColor(R.color.colorHintText));
                holder.tv_jiesuan.setTextColor(context.getResources().getColor(R.color.colorBlack));
                holder.tv_jiesuan.setText("查看评论");
                holder.tv_jiesuan.setBackgroundResource(R.drawable.sel_black_bg);
                break;
            default:
                break;
        }

        // Any invoice status other than "1", including "0", gets the "issue" style;
        // getInvoiceorder_status must be non-null.
        if(!listBean.getInvoiceorder_status().equals("1")){
            holder.tv_l.setBackgroundResource(R.drawable.sel_blue_bg);
            holder.tv_l.setTextColor(context.getResources().getColor(R.color.color2E5ABF));
            holder.tv_l.setText("开票");
        }else{
            holder.tv_l.setTextColor(context.getResources().getColor(R.color.colorD9));
            holder.tv_l.setBackgroundResource(R.drawable.sel_d9_bg);
            holder.tv_l.setText("已开票");
        }



        listBean.getGoods_list();
        holder.tv_jiesuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (listBean.getStatus()){

                    case "2":
                        // Both pickup branches post the same event: empty content and code, the
                        // order id in the invoiceorder_id slot, and anInt 2.
                        if(listBean.getTake_type().equals("1")){
                             //只能门店自提
                            EventBus.getDefault().post(new OrderBugGridAdapter.ResouresInfoEvent("",listBean.getId(),"",2));
                        }else{
                            EventBus.getDefault().post(new OrderBugGridAdapter.ResouresInfoEvent("",listBean.getId(),"",2));
                        }
                        break;
                    case "3":
                        break;
                    case "4":
                        // Completed orders open the evaluation screen for this order with ab set
                        // to false.
                        context.startActivity(new Intent(context, EvaluateInfoActivity.class).putExtra("order_id", list.get(position).getId()).putExtra("ab",false));
                        break;
                    default:
                        break;
                }

            }
        });

        holder.tv_l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only when an invoice order exists (id not "0") and its status
                // is "0". Issued invoices and orders without one do nothing on tap.
                if(!listBean.getInvoiceorder_id().equals("0")){
                    if(listBean.getInvoiceorder_status().equals("0")){
                        // StuIdDialogList receives "2" and the invoice data; its onCancel callback
                        // posts the invoice event with anInt 1 and the invoice order id.
                        new StuIdDialogList(context, "2", listBean.getInvoiceorder_data(), new StuIdDialogList.OnConfirmListener() {
                            @Override
                            public void onCancel() {
                                EventBus.getDefault().post(new OrderBugGridAdapter.ResouresInfoEvent("",listBean.getInvoiceorder_id(),"",1));
                            }
                        }).show();
                    }

                }

            }
        });

     // Tapping the row outside the buttons opens MyBuyOrderInfoActivity for this order's id.
     convertView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             context.startActivity(new Intent(context, MyBuyOrderInfoActivity.class).putExtra("order_id", listBean.getId()));
         }
     });

        return convertView;
    }

    /**
     * Event payload that this adapter posts on EventBus. As a non-static inner class, each
     * instance holds a reference to the adapter that created it. The content field is reachable
     * only through its getter and setter, while the other fields are public.
     */
    public class ResouresInfoEvent {
        private Object content;
        public String invoiceorder_id;
        public String code;
        public int anInt;

        /**
         * Arguments are stored as given; the calls in this adapter always pass an empty string for
         * content and code.
         */
        public ResouresInfoEvent(Object content, String invoiceorder_id,String code, int anInt) {
            this.content = content;
            this.invoiceorder_id=invoiceorder_id;
            this.anInt=anInt;
            this.code=code;
        }

        /**
         * Leaves every field at its default: null references and anInt 0.
         */
        public ResouresInfoEvent() {
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }
    }
}
