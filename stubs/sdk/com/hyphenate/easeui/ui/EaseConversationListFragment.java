/*
 * Stand-in for Hyphenate EaseUI (com.hyphenate.easeui.ui.EaseConversationListFragment): a title over the
 * conversation list, reloaded whenever the fragment resumes; the OnRefreshSuccessListener hears of each
 * reload.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.easeui.widget.EaseConversationList;

public class EaseConversationListFragment extends Fragment {
    public EaseConversationList conversationListView;
    protected TextView titleView;
    private OnRefreshSuccessListener onRefreshSuccessListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setText("会话");
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 24, 0, 24);
        conversationListView = new EaseConversationList(context);
        root.addView(titleView);
        root.addView(conversationListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpView();
    }

    protected void setUpView() {
        conversationListView.init();
    }

    public void hideTitleBar() {
        titleView.setVisibility(View.GONE);
    }

    public void setOnRefreshSuccessListener(OnRefreshSuccessListener listener) {
        onRefreshSuccessListener = listener;
    }

    /** Reloads the conversations. */
    public void refresh() {
        // The reload runs at once on the calling thread and the listener is told right after it,
        // whereas EaseUI only posts a refresh message to its main-thread handler and skips this
        // when one is already queued.
        conversationListView.refresh();
        if (onRefreshSuccessListener != null) {
            onRefreshSuccessListener.onRefreshSuccessListener();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public interface OnRefreshSuccessListener {
        void onRefreshSuccessListener();
    }
}
