/*
 * Stand-in for Hyphenate EaseUI (com.hyphenate.easeui.widget.chatrow.EaseChatRow): one message in the
 * chat screen, the sender's nick over the text, sent ones on the right. setUserInfo sets the nick and
 * avatar of the signed-in user's own messages.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;

public class EaseChatRow extends LinearLayout {
    /**
     * Stored but never drawn: this stub's row has no avatar view, unlike EaseUI's chat rows, which
     * show the sender's avatar.
     */
    private static String myAvatar;
    private static String myNick;
    private final TextView nickView;
    private final TextView textView;

    public static void setUserInfo(String avatar, String nick) {
        myAvatar = avatar;
        myNick = nick;
    }

    public EaseChatRow(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad * 2, pad, pad * 2, pad);
        nickView = new TextView(context);
        nickView.setTextColor(Color.GRAY);
        nickView.setTextSize(12);
        textView = new TextView(context);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(15);
        textView.setPadding(pad, pad / 2, pad, pad / 2);
        addView(nickView);
        addView(textView);
    }

    public void setUpView(EMMessage message) {
        boolean sent = message.direct() == EMMessage.Direct.SEND;
        String nick;
        if (sent) {
            nick = myNick == null || myNick.isEmpty() ? message.getFrom() : myNick;
        } else {
            try {
                nick = message.getStringAttribute("userNick");
            } catch (HyphenateException e) {
                nick = EaseUI.getInstance().getNick(message.getFrom());
            }
        }
        setGravity(sent ? Gravity.END : Gravity.START);
        textView.setBackgroundColor(sent ? Color.parseColor("#CFE0FF") : Color.WHITE);
        nickView.setText(nick);
        // Every message kind shows as its text digest here; EaseUI gives images and voice their
        // own rows.
        textView.setText(EaseCommonUtils.getMessageDigest(message, getContext()));
    }
}
