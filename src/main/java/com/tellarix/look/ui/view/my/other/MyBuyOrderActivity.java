/*
 * Shows the store's received orders in a tabbed pager and passes search text to the pages without
 * holding references to them. onCreate places the title bar below the status bar and wires the
 * back and search controls. It then attaches a FragmentPagerAdapter whose page count and tab
 * titles both come from TITLES, and jumps to the requested page. A search, started from the
 * keyboard's search action or from the search button, posts the trimmed text on the default
 * EventBus. Each page that has subscribed receives the text and filters its own list.
 */
package com.tellarix.look.ui.view.my.other;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tellarix.look.R;
import com.tellarix.look.base.BaseActivity;
import com.tellarix.look.ui.view.my.fragment.MyBuyOrderFragment;
import com.tellarix.look.ui.view.my.fragment.MyBuyOrderFragment1;
import com.tellarix.look.ui.view.my.fragment.MyBuyOrderFragment2;
import com.tellarix.look.ui.view.my.fragment.MyBuyOrderFragment3;
import com.tellarix.look.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The orders the seller's store received: four pages (all, not shipped, shipped, finished),
 * opened on the page of the int extra "id"; the order number typed in the search box is posted to
 * the pages, which list only the orders whose number contains it (empty: all).
 */
public class MyBuyOrderActivity extends BaseActivity {
    /**
     * Tab titles by position; getCount is their count, so a new title adds a page, and getItem
     * builds that page with the default fragment unless a case is added for it.
     */
    private static final String[] TITLES = {"全部", "未发货", "已发货", "已完成"};

    /**
     * Kept as a field because search() reads it at click time, after onCreate has returned.
     */
    private EditText searchEt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_buy_order);
        RelativeLayout rlPageTitle = findViewById(R.id.rl_page_title);
        // Top padding equal to the status bar height keeps the title bar out from under the status
        // bar.
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        ((TextView) findViewById(R.id.tv_title)).setText("我的销售订单");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchEt = findViewById(R.id.search_et);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search; returning true marks it
                // handled so the keyboard does not also run its default action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                // Any other editor action is left to the default handling.
                return false;
            }
        });
        findViewById(R.id.search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        ViewPager viewPager = findViewById(R.id.my_order_viewpager);
        // Uses the activity's own fragment manager, so the pages belong to this activity and are
        // rebuilt with it.
        viewPager.setAdapter(new OrderPageAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.my_order_tab)).setupWithViewPager(viewPager);
        // Runs after the adapter is set, so the page exists; the default 0 opens "全部", and 2 opens
        // "已发货". ViewPager clamps an out-of-range index to the nearest page.
        viewPager.setCurrentItem(getIntent().getIntExtra("id", 0));
    }

    private void search() {
        // Posts a plain String event; every registered subscriber to String events receives it. A
        // blank box posts "" after trimming.
        EventBus.getDefault().post(searchEt.getText().toString().trim());
    }

    private static class OrderPageAdapter extends FragmentPagerAdapter {
        OrderPageAdapter(FragmentManager fm) {
            // With this behavior only the visible page reaches RESUMED, and the other created
            // pages stay at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 and any unlisted position fall to MyBuyOrderFragment. Each fragment gets
            // its own position, so the same class could tell pages apart.
            switch (position) {
                case 1:
                    return MyBuyOrderFragment1.newInstance(position);
                case 2:
                    return MyBuyOrderFragment2.newInstance(position);
                case 3:
                    return MyBuyOrderFragment3.newInstance(position);
                default:
                    return MyBuyOrderFragment.newInstance(position);
            }
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes TITLES directly, relying on positions staying below getCount.
            return TITLES[position];
        }
    }
}
