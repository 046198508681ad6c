package com.tellarix.look.ui.view.my;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.my.presenter.DPresenter;
import com.tellarix.look.ui.view.my.viewer.IAgreementViewer;
import com.tellarix.look.utils.StatusBarUtil;

/**
 * Shows one of the app's documents by the "type" extra: "1" user agreement, "2" privacy policy,
 * "3" questions, "4" beginner's guide.
 */
public class BeginnerActivity extends BaseActivity implements IAgreementViewer {
    private TextView tvContent;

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
        int index = Integer.parseInt(type) - 1;
        ((TextView) findViewById(R.id.tv_title)).setText(index >= 0 && index < titles.length ? titles[index] : "");
        showLoading();
        DPresenter.getInstance().getAgreement(type, this);
    }

    @Override
    public void onAgreementSuccess(String content) {
        hideLoading();
        tvContent.setText(content == null ? "" : Html.fromHtml(content));
    }
}
