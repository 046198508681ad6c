/* Stand-in for the Hyphenate helpdesk SDK (com.hyphenate.helpdesk.easeui.util.UserUtil): shows the agent of a customer-service message. */
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.Message;

public class UserUtil {
    public static void setAgentNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView) {
        // Only the sender id is shown here. The helpdesk SDK prefers the agent's nickname and also
        // loads the avatar.
        if (usernickView != null) {
            usernickView.setText(message.from());
        }
    }
}
