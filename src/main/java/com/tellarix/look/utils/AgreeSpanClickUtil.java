/*
 * Makes the titles 《用户协议》 and 《隐私政策》 inside a text into coloured, non-underlined links on a
 * TextView. setClickTextViews finds the first occurrence of each title and attaches a TextClick
 * span over it, giving the user-agreement span index 1 and the privacy-policy span index 2. It
 * then sets LinkMovementMethod, which the TextView needs so that taps reach the spans. A tap opens
 * BeginnerActivity, with the extra "type" set to "1" or "2" according to the index.
 */
package com.tellarix.look.utils;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tellarix.look.R;
import com.tellarix.look.ui.view.my.BeginnerActivity;

public class AgreeSpanClickUtil {
    public static void setClickTextViews(final Context context, String str, TextView textView, final int whichAgree) {
        int selectionStart = 0, selectionEnd = 0;
        int selectionStart1 = 0, selectionEnd1 = 0;

        // A title that is missing gives -1 from indexOf, and its span is left out.
        if (str != null && !"".equals(str)) {
            selectionStart = str.indexOf("《用户协议》");
            // The end is the start plus the title length of 6. For "同意《用户协议》和《隐私政策》" the first
            // span covers 2 to 8 and the second covers 9 to 15.
            selectionEnd = selectionStart + ("《用户协议》".length());

            selectionStart1 = str.indexOf("《隐私政策》");
            selectionEnd1 = selectionStart1 + ("《隐私政策》".length());
        }

        // A null text becomes an empty builder, so setText is never given null.
        SpannableStringBuilder builder = new SpannableStringBuilder(str == null ? "" : str);
        // 设置部分文字颜色
        if (selectionStart >= 0) {
            // Both spans use the same colour resource; only the index, which decides the target
            // page, differs.
            builder.setSpan(new TextClick(context, R.color.module_dialog_highlighted_color, 1), selectionStart, selectionEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (selectionStart1 >= 0) {
            builder.setSpan(new TextClick(context, R.color.module_dialog_highlighted_color, 2), selectionStart1, selectionEnd1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 配置给TextView
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Clickable span that draws in the given colour resource and, when tapped, opens the page
     * selected by mIndex. Any index other than 1 or 2 draws as a link but does nothing when
     * tapped.
     */
    private static class TextClick extends ClickableSpan {

        private int mColor;
        private Context mContext;
        private int mIndex;

        public TextClick(Context context, int color, int index) {
            mContext = context;
            mColor = color;
            mIndex = index;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // mColor is a resource id, so it is resolved to an actual colour through the context
            // each time the span is drawn.
            ds.setColor(ContextCompat.getColor(mContext, mColor));
            // Turns off the underline that the superclass call turned on, so the link shows only
            // its colour.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View view) {
            if (mIndex == 1) {
                mContext.startActivity(new Intent(mContext, BeginnerActivity.class).putExtra("type", "1"));
            } else if (mIndex == 2) {
                mContext.startActivity(new Intent(mContext, BeginnerActivity.class).putExtra("type", "2"));
            }
        }
    }



}
