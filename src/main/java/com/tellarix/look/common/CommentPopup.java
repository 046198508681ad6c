/*
 * Builds an input dialog anchored to the bottom at full screen width, fills it with optional text
 * and a hint, and asks for the keyboard while constructing it. A tap on the confirm view trims the
 * input. If text is left and a listener is set, it passes the text on and closes the dialog;
 * otherwise the dialog stays open. Callers set the listener and then call show.
 */
package com.tellarix.look.common;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.utils.SoftKeyboardUtil;

public class CommentPopup {
    private Activity context;
    private Dialog dialog;
    public EditText etInput;
    private TextView tvComfirm;

    public CommentPopup(Activity context,String content,String hint) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_comment, null);
        etInput=view.findViewById(R.id.et_input);
        etInput.setFocusable(true);
        etInput.setFocusableInTouchMode(true);
        etInput.requestFocus();
        etInput.setHint(hint);
        // A null or empty content leaves the field empty, so the hint shows.
        if (!TextUtils.isEmpty(content)){
            etInput.setText(content);
        }
        tvComfirm=view.findViewById(R.id.tv_comfirm);
        dialog = new Dialog(context, R.style.PopupDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // The display's width in pixels becomes the dialog's width, so the bottom-anchored window
        // spans the screen.
        Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        params.width = point.x;
        dialog.getWindow().setAttributes(params);
        // Pan mode shifts the window up when the keyboard opens, rather than resizing it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        tvComfirm.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input "  ok " is passed on as "ok". Input made only of spaces, or a missing
                // listener, sends nothing and leaves the dialog open.
                if (onInputComfirmListener!=null&&!TextUtils.isEmpty(etInput.getText().toString().trim())){
                    onInputComfirmListener.onInputComfirm(etInput.getText().toString().trim());
                   dialog.dismiss();
                }
            }
        });
        SoftKeyboardUtil.showInput(etInput, context);
    }

    public void setOnInputComfirmListener(OnInputComfirmListener onInputComfirmListener) {
        this.onInputComfirmListener = onInputComfirmListener;
    }

    /**
     * Stays null until setOnInputComfirmListener is called, which is why the confirm handler
     * checks it.
     */
    private OnInputComfirmListener onInputComfirmListener;

    public void show() {
        dialog.show();
    }

    public interface OnInputComfirmListener {
        void onInputComfirm(String input);
    }
}
