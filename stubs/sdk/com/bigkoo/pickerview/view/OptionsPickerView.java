// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView), not served on Maven
// Central: a dialog with one to three linked columns (platform NumberPickers; a column's rows follow the
// row chosen in the column before it) and the buttons 取消 and 确定. 确定 calls the OnOptionsSelectListener
// with the chosen indices; with nothing to choose (an empty first column) it only closes.
// Items are shown by IPickerViewData.getPickerViewText(), other objects by String.valueOf.
// The columns (NumberPickers) carry the tags "options1", "options2", "options3"; the linked columns follow
// a row change made by a scroll or by setValue.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final Integer cancelColor;
    private final Typeface typeface;

    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private boolean linking;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, Integer cancelColor, Typeface typeface) {
        this.context = context;
        this.listener = listener;
        this.cancelColor = cancelColor;
        this.typeface = typeface;
    }

    /** One column. */
    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /** Three linked columns: options2.get(i) are the rows under row i of the first, options3.get(i).get(j) under row j of the second. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1 = options1Items != null ? options1Items : Collections.<T>emptyList();
        this.options2 = options2Items;
        this.options3 = options3Items;
    }

    public void show() {
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        final Column picker1 = addColumn(columns, "options1");
        final Column picker2 = options2 != null ? addColumn(columns, "options2") : null;
        final Column picker3 = options3 != null ? addColumn(columns, "options3") : null;

        Runnable link = new Runnable() {
            @Override
            public void run() {
                refreshLinked(picker1, picker2, picker3);
            }
        };
        fill(picker1, options1);
        refreshLinked(picker1, picker2, picker3);
        picker1.onChange = link;
        if (picker2 != null) {
            picker2.onChange = link;
        }

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(columns)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (options1.isEmpty() || listener == null) {
                            return;
                        }
                        int i1 = clamp(picker1.getValue(), options1.size());
                        int i2 = picker2 != null ? clamp(picker2.getValue(), size(level2(i1))) : 0;
                        int i3 = picker3 != null ? clamp(picker3.getValue(), size(level3(i1, i2))) : 0;
                        listener.onOptionsSelect(i1, i2, i3, null);
                    }
                })
                .create();
        dialog.show();
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (cancelColor != null) {
            cancel.setTextColor(cancelColor);
        }
        if (typeface != null) {
            cancel.setTypeface(typeface);
            confirm.setTypeface(typeface);
        }
    }

    private Column addColumn(LinearLayout columns, String tag) {
        Column picker = new Column(context);
        picker.setTag(tag);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        columns.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Refills the second and third columns for the rows chosen before them, keeping the chosen rows where they still exist. */
    private void refreshLinked(NumberPicker picker1, NumberPicker picker2, NumberPicker picker3) {
        if (linking) {
            return;
        }
        linking = true;
        try {
            fillLinked(picker1, picker2, picker3);
        } finally {
            linking = false;
        }
    }

    private void fillLinked(NumberPicker picker1, NumberPicker picker2, NumberPicker picker3) {
        int i1 = clamp(picker1.getValue(), options1.size());
        if (picker2 != null) {
            fill(picker2, level2(i1));
        }
        if (picker3 != null) {
            int i2 = picker2 != null ? clamp(picker2.getValue(), size(level2(i1))) : 0;
            fill(picker3, level3(i1, i2));
        }
    }

    private List<T> level2(int i1) {
        if (options2 == null || i1 >= options2.size() || options2.get(i1) == null) {
            return Collections.emptyList();
        }
        return options2.get(i1);
    }

    private List<T> level3(int i1, int i2) {
        if (options3 == null || i1 >= options3.size() || options3.get(i1) == null
                || i2 >= options3.get(i1).size() || options3.get(i1).get(i2) == null) {
            return Collections.emptyList();
        }
        return options3.get(i1).get(i2);
    }

    private static void fill(NumberPicker picker, List<?> items) {
        int keep = picker.getValue();
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            texts[i] = text(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setWrapSelectorWheel(false);
        picker.setValue(clamp(keep, texts.length));
    }

    private static String text(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    private static int clamp(int index, int size) {
        return Math.max(0, Math.min(index, size - 1));
    }

    /** A column that tells onChange when its row changes, by a scroll or by setValue. */
    private static class Column extends NumberPicker {

        Runnable onChange;

        Column(Context context) {
            super(context);
            setOnValueChangedListener(new OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (onChange != null) {
                        onChange.run();
                    }
                }
            });
        }

        @Override
        public void setValue(int value) {
            super.setValue(value);
            if (onChange != null) {
                onChange.run();
            }
        }
    }
}
