package com.tellarix.look.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The amount field of the withdrawal page (its filter is set by the page). */
public class MoneyEditText extends EditText {
    /**
     * Adds nothing to EditText; the type exists so the withdrawal page can find the amount field
     * and set its filter.
     */
    public MoneyEditText(Context context) {
        super(context);
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
