/*
 * Builds the about-us page. On create it shows loading and asks DPresenter for the about list;
 * onAboutListSuccess then hides loading and rebuilds lin_about with one item_about row per entry.
 * Each row shows the title above the content rendered from HTML.
 */
package com.tellarix.look.ui.view.my;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.my.bean.AboutlistBean;
import com.tellarix.look.ui.view.my.presenter.DPresenter;
import com.tellarix.look.ui.view.my.viewer.IAboutViewer;
import com.tellarix.look.utils.StatusBarUtil;

import java.util.ArrayList;

/**
 * 关于我们: the app's information entries, each its title over its text; the type "5" entry is the
 * customer-service phone.
 */
public class AboutActivity extends BaseActivity implements IAboutViewer {
    private LinearLayout linAbout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The title bar is padded by the status bar's height, so its content starts below the
        // status bar.
        findViewById(R.id.rl_page_title).setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linAbout = findViewById(R.id.lin_about);
        showLoading();
        DPresenter.getInstance().getAboutlist("", this);
    }

    @Override
    public void onAboutListSuccess(ArrayList<AboutlistBean> aboutlistBeans) {
        hideLoading();
        // Old rows are removed before anything else, so a repeated callback replaces the list
        // instead of adding to it. A null list leaves the section empty.
        linAbout.removeAllViews();
        if (aboutlistBeans == null) {
            return;
        }
        for (AboutlistBean bean : aboutlistBeans) {
            View row = LayoutInflater.from(this).inflate(R.layout.item_about, linAbout, false);
            TextView title = row.findViewById(R.id.tv_name);
            TextView content = row.findViewById(R.id.tv_content);
            if ("5".equals(bean.getType())) {
                title.setText("客服电话：" + bean.getTitle());
            } else {
                title.setText(bean.getTitle());
            }
            // A null content becomes an empty string instead of going to Html.fromHtml. If the
            // rendered text is empty, the content view is hidden, so an entry with only a title
            // leaves no empty space below it.
            content.setText(bean.getContent() == null ? "" : Html.fromHtml(bean.getContent()));
            content.setVisibility(content.length() == 0 ? View.GONE : View.VISIBLE);
            linAbout.addView(row);
        }
    }
}
