// Stand-in for jeek calendar (com.jeek.calendar.widget.calendar.month.MonthCalendarView), not served on Maven
// Central: a ViewPager of month grids (MonthView), 100 years before and after the current month, which
// opens on today. Tapping a day selects it and calls onClickDate; paging calls onPageChange.
package com.jeek.calendar.widget.calendar.month;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jeek.calendar.widget.calendar.OnCalendarClickListener;

import java.util.Calendar;

public class MonthCalendarView extends ViewPager {

    private static final int MONTH_COUNT = 2400;
    private static final int TODAY_PAGE = MONTH_COUNT / 2;

    private final int todayYear;
    private final int todayMonth;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private OnCalendarClickListener listener;
    private final SparseArray<MonthView> pages = new SparseArray<>();

    public MonthCalendarView(Context context) {
        this(context, null);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        // The attributes reach ViewPager only: this stub reads none of the calendar's own XML
        // attributes, such as its colors, which jeek calendar reads from them.
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        todayYear = today.get(Calendar.YEAR);
        todayMonth = today.get(Calendar.MONTH);
        selectedYear = todayYear;
        selectedMonth = todayMonth;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
        setAdapter(new MonthAdapter());
        setCurrentItem(TODAY_PAGE, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Calendar month = monthOf(position);
                selectedYear = month.get(Calendar.YEAR);
                selectedMonth = month.get(Calendar.MONTH);
                selectedDay = Math.min(selectedDay, month.getActualMaximum(Calendar.DAY_OF_MONTH));
                refreshPages();
                if (listener != null) {
                    listener.onPageChange(selectedYear, selectedMonth, selectedDay);
                }
            }
        });
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    /** The first day of the month shown on a page. */
    private Calendar monthOf(int position) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(todayYear, todayMonth, 1);
        month.add(Calendar.MONTH, position - TODAY_PAGE);
        return month;
    }

    void onDayClick(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        refreshPages();
        if (listener != null) {
            listener.onClickDate(year, month, day);
        }
    }

    private void refreshPages() {
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).showSelected(selectedYear, selectedMonth, selectedDay);
        }
    }

    private class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return MONTH_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Calendar month = monthOf(position);
            MonthView page = new MonthView(getContext(), MonthCalendarView.this,
                    month.get(Calendar.YEAR), month.get(Calendar.MONTH));
            page.showSelected(selectedYear, selectedMonth, selectedDay);
            pages.put(position, page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            pages.remove(position);
            container.removeView((View) object);
        }
    }
}
