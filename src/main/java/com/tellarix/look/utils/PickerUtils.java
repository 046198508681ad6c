/*
 * Shows two modal pickers and reports the choice through a callback. The list picker comes from
 * the pickerview library and hands back only the first column's index. The date picker is a
 * platform DatePickerDialog that reports through that library's OnTimeSelectListener.
 */
package com.tellarix.look.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.Calendar;
import java.util.List;

/**
 * Pickers: one column of texts (the chosen position indexes the list as passed), and a date.
 */
public class PickerUtils {

    public interface OnSelectedListener {
        void onSelectd(int position);
    }

    public static void showSinglPickers(Activity context, List<String> items, final OnSelectedListener listener) {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // There is only one column, so options2 and options3 carry nothing and are
                // dropped.
                listener.onSelectd(options1);
            }
        }).build();
        picker.setPicker(items);
        picker.show();
    }

    /** A date picker opening on today. */
    public static void showBirthdayPicker(Activity context, final OnTimeSelectListener listener) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                // Clearing first zeroes the time fields, so picking a day yields its local
                // midnight rather than that day at the current time.
                chosen.clear();
                // month is zero-based in both DatePicker and Calendar, so March arrives as 2 and
                // is passed on unchanged.
                chosen.set(year, month, dayOfMonth);
                listener.onTimeSelect(chosen.getTime(), view);
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
