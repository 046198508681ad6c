/*
 * Shows the buyer's orders as five swipeable tab pages under a title bar whose back button closes
 * the screen. onCreate binds the views, sets the pager's adapter, links the tab strip to the pager
 * and only then jumps to the requested page. The nested adapter creates each page's fragment from
 * its position and labels the tabs from TITLES, so that one array sets both the page count and the
 * tab text.
 */
package com.tellarix.look.ui.view.my;

import android.os.Bundle;
import android.view.View;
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
import com.tellarix.look.ui.view.my.fragment.MyOrderFragment;
import com.tellarix.look.utils.StatusBarUtil;

/**
 * The buyer's orders: five pages of MyOrderFragment (all, unpaid, awaiting shipment, shipped,
 * finished; the page number is the status the list asks for), opened on the page of the int
 * extra "id".
 */
public class MyOrderActivity extends BaseActivity {
    /**
     * Each title's index is the position passed to MyOrderFragment.newInstance, so reordering or
     * inserting entries changes which list each tab shows.
     */
    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "已完成"};

    private RelativeLayout rlPageTitle;
    private TextView tvLeft;
    private TextView tvTitle;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        rlPageTitle = findViewById(R.id.rl_page_title);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.my_order_tab);
        viewPager = findViewById(R.id.my_order_viewpager);
        // A top padding of the status bar's height keeps the title row below the status bar.
        rlPageTitle.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        tvTitle.setText("我的订单");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager.setAdapter(new OrderPageAdapter(getSupportFragmentManager()));
        // This must follow setAdapter, because the tabs are built from the adapter's count and
        // page titles.
        tabLayout.setupWithViewPager(viewPager);
        // A missing extra gives 0, the first page; ViewPager clamps a value outside the page range
        // to the nearest valid page.
        viewPager.setCurrentItem(getIntent().getIntExtra("id", 0));
    }

    /**
     * The class is static, so it holds no reference to the activity; FragmentPagerAdapter keeps
     * created fragments in the FragmentManager and calls getItem only when none exists there for
     * that position.
     */
    private static class OrderPageAdapter extends FragmentPagerAdapter {
        OrderPageAdapter(FragmentManager fm) {
            // Only the visible page's fragment reaches RESUMED; the others stop at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return MyOrderFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
