/*
 * Picks its mode from the "type" extra. Type "3" hides the scroll view and shows a ListView of
 * questions loaded by HelpPresenter through HelpCenterAdapter. Every other type loads one document
 * through DPresenter and shows it as HTML in tv_content. Both paths show loading first and hide it
 * in their success callback. The questions list belongs to the activity and is shared with the
 * adapter, so each refresh changes it in place and then calls notifyDataSetChanged.
 */
package com.tellarix.look.ui.view.my;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.my.adapter.HelpCenterAdapter;
import com.tellarix.look.ui.view.my.bean.HelpBean;
import com.tellarix.look.ui.view.my.presenter.DPresenter;
import com.tellarix.look.ui.view.my.presenter.HelpPresenter;
import com.tellarix.look.ui.view.my.viewer.HelpViewer;
import com.tellarix.look.ui.view.my.viewer.IAgreementViewer;
import com.tellarix.look.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one of the app's documents by the "type" extra: "1" user agreement, "2" privacy policy,
 * "3" questions (the help centre's list, each answer opening under its question), "4" beginner's
 * guide.
 */
public class BeginnerActivity extends BaseActivity implements IAgreementViewer, HelpViewer {
    private TextView tvContent;
    private final List<HelpBean> questions = new ArrayList<>();
    private HelpCenterAdapter helpAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beginner);
        RelativeLayout rlPageTitle = findViewById(R.id.rl_page_title);
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvContent = findViewById(R.id.tv_content);
        String type = getIntent().getStringExtra("type");
        String[] titles = getResources().getStringArray(R.array.beginner_titles);
        // The title is taken from the beginner_titles array at type minus one, so "2" gives index
        // 1, and an index out of range shows an empty title. The extra must hold an integer
        // string, because Integer.parseInt throws on anything else.
        int index = Integer.parseInt(type) - 1;
        ((TextView) findViewById(R.id.tv_title)).setText(index >= 0 && index < titles.length ? titles[index] : "");
        showLoading();
        if ("3".equals(type)) {
            findViewById(R.id.sv_content).setVisibility(View.GONE);
            ListView listView = findViewById(R.id.list_view);
            listView.setVisibility(View.VISIBLE);
            helpAdapter = new HelpCenterAdapter(questions, this, new HelpCenterAdapter.OnLookBarClickListener() {
                @Override
                public void leftClick(int position) {
                    // Flips the tapped question's aBoolean flag in the shared list and redraws.
                    // The adapter sees the change because it holds this same list.
                    questions.get(position).aBoolean = !questions.get(position).aBoolean;
                    helpAdapter.notifyDataSetChanged();
                }
            });
            listView.setAdapter(helpAdapter);
            HelpPresenter.getInstance().getHelp(this);
        } else {
            // Any type other than "3" goes to DPresenter as given, and the reply comes back in
            // onAgreementSuccess.
            DPresenter.getInstance().getAgreement(type, this);
        }
    }

    @Override
    public void onHelp(List<HelpBean> helpBean) {
        hideLoading();
        // The list is cleared and refilled rather than replaced, because the adapter keeps a
        // reference to this same list object. A null reply leaves the list empty.
        questions.clear();
        if (helpBean != null) {
            questions.addAll(helpBean);
        }
        helpAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAgreementSuccess(String content) {
        hideLoading();
        // A null document shows as empty text instead of being passed to Html.fromHtml.
        tvContent.setText(content == null ? "" : Html.fromHtml(content));
    }
}
