// Stand-in for jeek calendar (com.jeek.calendar.widget.calendar.OnCalendarClickListener), not served on Maven
// Central: months are 0-based as in java.util.Calendar.
package com.jeek.calendar.widget.calendar;

public interface OnCalendarClickListener {

    /** A day was tapped. */
    void onClickDate(int year, int month, int day);

    /** Another month was paged to; day is the selected day, kept within that month. */
    void onPageChange(int year, int month, int day);
}
