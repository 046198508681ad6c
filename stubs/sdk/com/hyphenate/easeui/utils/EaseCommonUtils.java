/* Stand-in for Hyphenate EaseUI (com.hyphenate.easeui.utils.EaseCommonUtils): the digest of a message for lists and notifications. */
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {
    public static String getMessageDigest(EMMessage message, Context context) {
        // Non-text messages give an empty digest here, unlike EaseUI, which names the message
        // type.
        return message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
    }
}
