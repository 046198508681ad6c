/*
 * Shows a month calendar in a dialog that can't be cancelled, with a header naming the chosen day,
 * previous and next arrows, and a close icon. The calendar's click and page-change callbacks
 * rewrite the header, and a date tap also hands a formatted date string to the
 * OnTopBarClickListener. The arrows move the calendar's pager one page at a time within its
 * adapter's range. The close icon only dismisses the dialog.
 */
package com.tellarix.look.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tellarix.look.R;
import com.jeek.calendar.widget.calendar.OnCalendarClickListener;
import com.jeek.calendar.widget.calendar.month.MonthCalendarView;

import java.util.Calendar;

//日历dialog
public class CalendarsDialog extends Dialog {

    public MonthCalendarView mcvCalendar;
    public ImageView ivLast;
    public TextView tvMonth;
    public ImageView ivNext;
    public ImageView ivClose;
    private OnTopBarClickListener mListener;

    /**
     * Assigns the listener after the delegated constructor has built the layout and attached the
     * handlers. This still works because the handlers read mListener only when a date is tapped.
     */
    public CalendarsDialog(@NonNull Context context , OnTopBarClickListener listener) {
        this(context, R.style.LoadingDialog);
        mListener=listener;
    }

    public CalendarsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        setContentView(R.layout.dialog_calendar);
        setCancelable(false);

        ivLast = findViewById(R.id.iv_last);
        tvMonth = findViewById(R.id.tv_month);
        ivNext = findViewById(R.id.iv_next);
        mcvCalendar = findViewById(R.id.mcv_calendar);
        ivClose = findViewById(R.id.iv_close);

        // Calendar.MONTH counts from zero, so one is added: a month value of 0 is shown as 1月.
        tvMonth.setText( Calendar.getInstance().get(Calendar.YEAR) + "年"
                + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月"
                + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "日");


        mcvCalendar.setOnCalendarClickListener(new OnCalendarClickListener() {
            @Override
            public void onClickDate(int year, int month, int day) {
                tvMonth.setText(year + "年" + (month + 1) + "月" + day + "日");

                // The string passed out has a space after 年 and after 月, unlike the header text,
                // so a listener that parses it must expect those spaces.
                mListener.leftClick(year + "年 "+  (month + 1) + "月 " +  day + "日");
            }

            @Override
            public void onPageChange(int year, int month, int day) {
                tvMonth.setText(year + "年" + (month + 1) + "月" + day + "日");
            }
        });

        ivLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = mcvCalendar.getCurrentItem();
                // On page 0 a tap does nothing, so the pager is never given a negative index.
                if (currentItem - 1 >= 0) {
                    mcvCalendar.setCurrentItem(currentItem - 1);
                }
            }
        });

        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = mcvCalendar.getCurrentItem();
                // With an adapter of N pages, a tap on page N-1 does nothing, keeping the index
                // below N.
                if (currentItem + 1 < mcvCalendar.getAdapter().getCount()) {
                    mcvCalendar.setCurrentItem(currentItem + 1);
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }



    /**
     * Receives the tapped date as text, and onClickDate is its only caller here.
     */
    public interface OnTopBarClickListener {
        void leftClick(String text);
    }
}
