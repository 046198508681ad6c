/*
 * Conversation list screen built on EaseUI's EaseConversationListFragment. It hides the title bar,
 * enables the context menu on the list, takes over item clicks from the adapter and reports when a
 * refresh has finished. A tap opens ChatActivity with the contact cached in UserTable, after
 * marking that contact as group or one-to-one. A tap on the user's own conversation shows a toast
 * instead, and a conversation with no cached contact does nothing. When the list finishes
 * refreshing, the parent CFragment's refresh layout is told to stop.
 */
package com.tellarix.look.ui.view.message.im.fragment;

import android.widget.Toast;

import com.tellarix.look.R;
import com.tellarix.look.ui.view.message.CFragment;
import com.tellarix.look.ui.view.message.im.activity.ChatActivity;
import com.tellarix.look.ui.view.message.im.db.UserTable;
import com.tellarix.look.ui.view.shopping.bean.UserInfo;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

public class ChatListFragment extends EaseConversationListFragment implements EaseConversationAdapter.OnItemClickListener, EaseConversationListFragment.OnRefreshSuccessListener {
    @Override
    protected void setUpView() {
        super.setUpView();
        hideTitleBar();
        registerForContextMenu(conversationListView);
        ((EaseConversationAdapter) conversationListView.getAdapter()).setOnItemClickListener(this);
        setOnRefreshSuccessListener(this);
    }

    @Override
    public void onItemClickListener(int position) {
        EMConversation emConversation = conversationListView.getItem(position);
        String username = emConversation.conversationId();
        // The conversation id is the peer's name or the group id, compared here with the logged-in
        // account.
        if (username.equals(EMClient.getInstance().getCurrentUser())) {
            Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
        }else{
            // The conversation id is also the UserTable key, filled by DcHelper on incoming
            // messages and by toChatActivity; with no cached row, the tap does nothing.
            UserInfo user = new UserTable().getUserById(username);
            if (user != null) {
                // The flag is set as "1" or "0" only on the returned object; the cached row is not
                // updated.
                if (emConversation.isGroup()){
                    user.setIsGroup("1");
                }else {
                    user.setIsGroup("0");
                }
                // 进入聊天页面
                getActivity().startActivity(ChatActivity.goToIntent(getActivity(), user));
            }
        }

    }

    /**
     * Requires the parent fragment to be a CFragment, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public void onRefreshSuccessListener() {
        ((CFragment)getParentFragment()).refreshLayout.finishRefresh();
    }
}
