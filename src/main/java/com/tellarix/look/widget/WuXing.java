/*
 * Three static helpers that each call FiveView2.setColor with white as the first color and a
 * different color resource, resolved through the given context, as the second.
 */
package com.tellarix.look.widget;

import android.content.Context;
import android.graphics.Color;

import com.tellarix.look.R;

public class WuXing {
    public static void start(Context context,FiveView2 fiveView2){
       fiveView2.setColor(Color.WHITE,context.getResources().getColor(R.color.colorFF77));
    }
    public static void start1(Context context,FiveView2 fiveView2){
        fiveView2.setColor(Color.WHITE,context.getResources().getColor(R.color.color_ffc656));
    }
    public static void starts(Context context,FiveView2 fiveView2){
        fiveView2.setColor(Color.WHITE,context.getResources().getColor(R.color.colorC3C3));
    }
}
