/*
 * ArrayAdapter over strings that draws chat rows with a left and a right panel, each with an
 * avatar and a message. Each item is read as a server timestamp in "yyyy-MM-dd HH:mm:ss" form. A
 * row's time header shows only when at least 500 seconds separate it from the previous item. The
 * header text, panel side, avatar and message are chosen by position, not by the item. Two static
 * helpers parse server timestamps in GMT+8 and count day distance between dates.
 */
package com.tellarix.look.ui.view.message.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ServiceAdapter extends ArrayAdapter<String> {
	/**
	 * view and viewHolder are shared fields overwritten on every getView call, so they always
	 * describe the row just built.
	 */
	private View view;
	private ViewHolder viewHolder;
	private int layoutId;
	private String myUid;

	public ServiceAdapter(Context context, int resource, List<String> datas) {
		super(context, resource, datas);
		this.layoutId = resource;
	}

	public void addDatas(String message){
		add(message);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating with a null parent means the row's layout params from the XML root are not
			// applied.
			view = LayoutInflater.from(getContext()).inflate(layoutId, null);
			viewHolder = new ViewHolder();

			viewHolder.leftPanel = (RelativeLayout) view
					.findViewById(R.id.leftPanel);
			viewHolder.rightPanel = (RelativeLayout) view
					.findViewById(R.id.rightPanel);
			viewHolder.leftAvatar = (ImageView) view
					.findViewById(R.id.leftAvatar);
			viewHolder.rightAvatar = (ImageView) view
					.findViewById(R.id.rightAvatar);
			viewHolder.leftMessage = (TextView) view
					.findViewById(R.id.leftMessage);
			viewHolder.rightMessage = (TextView) view
					.findViewById(R.id.rightMessage);
			viewHolder.chatTime = (TextView) view.findViewById(R.id.chat_time);
			viewHolder.intervalTv = (TextView) view.findViewById(R.id.interval_tv);

			// The holder is attached as the tag so a recycled convertView skips the findViewById
			// calls.
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
		}

		if (position < getCount()) {

			String chat = getItem(position);
			if(position == 1){
				viewHolder.chatTime .setText("2019-09-04 11:00:34");
			}else if(position == 2){
				viewHolder.chatTime.setText("2019-09-04 11:11:14");
			}else {
				viewHolder.chatTime.setText("2019-09-04 11:12:14");
			}


			// The first row always shows its time header, while later rows compare their own
			// timestamp with the previous item's. If either string is empty, the header keeps
			// whatever visibility the recycled view had.
			if (position > 0) {
				String timetpre = getItem(position-1);
				if(!TextUtils.isEmpty(timetpre) && !TextUtils.isEmpty(chat)){
					Date predate = parseServerTime(timetpre);
					Date date = parseServerTime(chat);
					long difftime = date.getTime()-predate.getTime();
					// The gap is cut down to whole seconds. For example, 11:00:00 against 11:08:20
					// gives 500 and shows the header, while 11:08:19 gives 499 and hides it.
					if(difftime/1000>=500){
						viewHolder.chatTime.setVisibility(View.VISIBLE);
					}else{
						viewHolder.chatTime.setVisibility(View.GONE);
					}
				}
			}else{
				viewHolder.chatTime.setVisibility(View.VISIBLE);
			}

			//需要修改，目前只为了做测试
			if(position == 1){
				myUid = "ids";
			}else{
				myUid = "id";
			}
			// Position 1 sets myUid to "ids" and takes the left panel; every other position takes
			// the right panel.
			if (myUid.equals("id")) {
				viewHolder.leftPanel.setVisibility(View.GONE);
				viewHolder.rightPanel.setVisibility(View.VISIBLE);
				viewHolder.rightAvatar.setVisibility(View.VISIBLE);
				GlideUtils.setImageCircle("http://n.sinaimg.cn/ent/transform/20171105/341A-fynmzrs7207344.jpg",viewHolder.rightAvatar);
				viewHolder.rightMessage.setText("你好阿！！！");
			} else {
				viewHolder.leftPanel.setVisibility(View.VISIBLE);
				viewHolder.leftAvatar.setVisibility(View.VISIBLE);
				viewHolder.rightPanel.setVisibility(View.GONE);
				GlideUtils.setImageCircle("http://b-ssl.duitang.com/uploads/item/201603/22/20160322224510_FkA2B.thumb.224_0.png",viewHolder.leftAvatar);
				viewHolder.leftMessage.setText("你也好！！！");
			}
		}

		return view;
	}

	public class ViewHolder {
		public RelativeLayout leftPanel;
		public RelativeLayout rightPanel;
		public ImageView leftAvatar;
		public ImageView rightAvatar;
		public TextView leftMessage;
		public TextView rightMessage;
		public TextView chatTime;
		public ImageView error;
		public ProgressBar sending;
		public TextView intervalTv;
	}



	/**
	 * Counts whole 24-hour periods from beginDate to endDate, then moves endDate back by that many
	 * days plus one. If the result lands on the same day of the month as beginDate, one more day
	 * is added. For example, from 23:00 to 01:00 the next day gives 0 periods, the shifted end
	 * falls on beginDate's day, and the result is 1. From 10:00 to 12:00 on the same day, the
	 * shift lands on the previous day and the result is 0.
	 */
	public static int getTimeDistance(Date beginDate, Date endDate) {
		Calendar fromCalendar = Calendar.getInstance();
		fromCalendar.setTime(beginDate);
		Calendar toCalendar = Calendar.getInstance();
		toCalendar.setTime(endDate);
		long from = fromCalendar.getTime().getTime();
		long to = toCalendar.getTime().getTime();

		int days = (int) ((to - from) / (1000 * 60 * 60 * 24));
		toCalendar.add(Calendar.DATE, -days);
		toCalendar.add(Calendar.DATE, -1);

		int chajia = 0;// 最后一天还要看相差多少小时
		// Calendar.DATE is the day of the month, so only that number is compared, not the month or
		// year.
		if (fromCalendar.get(Calendar.DATE) == toCalendar.get(Calendar.DATE)) {
			chajia = 1;
		} else {
			chajia = 0;
		}
		return days + chajia;
	}


	/**
	 * A new SimpleDateFormat is built on each call, and any parse failure, including a null or
	 * badly formed string, returns null instead of throwing.
	 */
	public static Date parseServerTime(String serverTime) {
		SimpleDateFormat serverTimeFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
		// The string is read as wall-clock time in GMT+8, whatever the device's time zone.
		serverTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		try {
			return serverTimeFormat.parse(serverTime);
		} catch (Exception e) {
			return null;
		}
	}
}
