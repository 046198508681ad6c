// Stand-in for jeek calendar (com.jeek.calendar.widget.calendar.month.MonthView), not served on Maven Central:
// one month as a grid of 7 columns (Sunday first) under a row of weekday names; days are tappable.
package com.jeek.calendar.widget.calendar.month;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

public class MonthView extends LinearLayout {

    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final int year;
    private final int month;
    private final TextView[] days;

    public MonthView(Context context, final MonthCalendarView calendar, final int year, final int month) {
        super(context);
        this.year = year;
        this.month = month;
        setOrientation(VERTICAL);

        LinearLayout header = row();
        for (String weekday : WEEKDAYS) {
            TextView cell = cell();
            cell.setText(weekday);
            cell.setTextColor(Color.parseColor("#999999"));
            header.addView(cell, cellParams());
        }
        addView(header, rowParams());

        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month, 1);
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int count = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        days = new TextView[count];
        LinearLayout week = null;
        for (int slot = 0; slot < 42; slot++) {
            if (slot % 7 == 0) {
                week = row();
                addView(week, rowParams());
            }
            TextView cell = cell();
            final int day = slot - offset + 1;
            if (day >= 1 && day <= count) {
                // Each day shows only its number here; jeek calendar's month view can also show
                // the lunar date under it.
                cell.setText(String.valueOf(day));
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        calendar.onDayClick(year, month, day);
                    }
                });
                days[day - 1] = cell;
            }
            week.addView(cell, cellParams());
        }
    }

    /** Marks the selected day when it falls in this month. */
    void showSelected(int selectedYear, int selectedMonth, int selectedDay) {
        for (int i = 0; i < days.length; i++) {
            boolean selected = selectedYear == year && selectedMonth == month && selectedDay == i + 1;
            days[i].setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
            days[i].setBackgroundColor(selected ? Color.parseColor("#2E5AA8") : Color.TRANSPARENT);
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView cell() {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(14);
        return cell;
    }

    private static LayoutParams rowParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
    }

    private static LayoutParams cellParams() {
        return new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
    }
}
