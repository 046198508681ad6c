/*
 * Stand-in for Hyphenate EaseUI (com.hyphenate.easeui.adapter.EaseConversationAdapter): one row per
 * conversation: the other party's nick, the last message, and the unread count when there is one.
 * A tap on a row goes to the OnItemClickListener.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.List;

public class EaseConversationAdapter extends ArrayAdapter<EMConversation> {
    private OnItemClickListener onItemClickListener;

    public EaseConversationAdapter(Context context, List<EMConversation> conversations) {
        super(context, 0, conversations);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // A new row is built on every call and convertView is ignored, unlike EaseUI, whose
        // adapter inflates its row layout once and reuses convertView through a view holder; the
        // row here also shows no avatar and no message time.
        LinearLayout row = new LinearLayout(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setBackgroundColor(Color.WHITE);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(context);
        name.setTextColor(Color.BLACK);
        name.setTextSize(15);
        TextView last = new TextView(context);
        last.setTextColor(Color.GRAY);
        last.setSingleLine();
        TextView unread = new TextView(context);
        unread.setTextColor(Color.WHITE);
        unread.setBackgroundColor(Color.RED);
        unread.setPadding(pad / 2, 0, pad / 2, 0);
        texts.addView(name);
        texts.addView(last);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(unread);

        EMConversation conversation = getItem(position);
        name.setText(EaseUI.getInstance().getNick(conversation.conversationId()));
        EMMessage lastMessage = conversation.getLastMessage();
        last.setText(lastMessage == null ? "" : EaseCommonUtils.getMessageDigest(lastMessage, context));
        int count = conversation.getUnreadMsgCount();
        unread.setText(String.valueOf(count));
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position);
                }
            }
        });
        return row;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
