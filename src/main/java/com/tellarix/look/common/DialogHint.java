/*
 * Builder collects the message and up to two button labels with their listeners, and create()
 * builds the dialog from R.layout.dialog_hint in the DialogTheme style. The dialog comes back
 * unshown, so the caller shows it.
 */
package com.tellarix.look.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tellarix.look.R;

/**
 * A question with a cancel and a confirm button; each button's listener dismisses the dialog itself.
 */
public class DialogHint extends Dialog {

    public DialogHint(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String negativeText, positiveText;
        private DialogInterface.OnClickListener negativeListener, positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /**
         * The setters can be called in any order before this; each create() builds a new dialog
         * from the values set so far.
         */
        public DialogHint create() {
            final DialogHint dialog = new DialogHint(context);
            dialog.setContentView(R.layout.dialog_hint);
            ((TextView) dialog.findViewById(R.id.tv_hint_message)).setText(message);
            // The button's which value, BUTTON_NEGATIVE or BUTTON_POSITIVE, is handed to the
            // listener, so one listener can serve both buttons.
            bind(dialog, R.id.tv_hint_cancel, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            bind(dialog, R.id.tv_hint_confirm, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            return dialog;
        }

        private void bind(final DialogHint dialog, int id, String text, final DialogInterface.OnClickListener listener, final int which) {
            TextView button = dialog.findViewById(id);
            // A button whose text was never set is removed from the layout.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a label but no listener, the button stays visible and a click leaves
                    // the dialog open, since nothing dismisses it.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
