/*
 * Chat screen built on EaseUI's EaseChatFragment, which registers itself as its own helper so the
 * base fragment calls back here. After the base view is set up, it hides the title bar and
 * installs the helper. Most callbacks are empty or return false or null. onSetMessageAttributes
 * stamps each message passed to it with the local user's nickname and avatar from SpUtils, plus
 * the peer's when the fragment arguments carry them. DcHelper reads these attributes back on the
 * receiving side.
 */
package com.tellarix.look.ui.view.message.im.fragment;

import android.view.View;

import com.tellarix.look.utils.SpUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper{

    @Override
    protected void setUpView() {
        super.setUpView();
        hideTitleBar();
        // Installs this fragment as the receiver of the helper callbacks below.
        setChatFragmentHelper(this);
    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onAvatarClick(String username) {

    }

    @Override
    public void onAvatarLongClick(String username) {

    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return false;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return null;
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // DcHelper reads the userNick and userAvatar keys when a message arrives; missing
        // preferences give empty strings.
        message.setAttribute("userNick", SpUtils.getString("name",""));
        message.setAttribute("userAvatar", SpUtils.getString("image",""));
        // Needs non-null fragment arguments. The peer nick is copied only when a peer avatar is
        // present.
        if (getArguments().getString("otherUserAvatar") != null){
            message.setAttribute("otherUserAvatar", getArguments().getString("otherUserAvatar"));
            message.setAttribute("otherUserNick", getArguments().getString("otherUserNick"));
        }
    }

    /**
     * Delegates to the base fragment's setHintShow.
     */
    public void receiveTransferMsg(){
        setHintShow();
    }
}
