/*
 * Shows one page of goods categories in a non-scrolling grid. getInstance stores a page index and
 * the full category list, and initView copies that page's slice of at most ten entries into the
 * fragment's own list, then binds it to an ANewfragmentAdapter. Instances should come from
 * getInstance: the plain constructor leaves listqer null, and initView would then throw on
 * listqer.size().
 */
package com.tellarix.look.ui.view.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.Unbinder;

import com.tellarix.look.R;
import com.tellarix.look.base.BaseFragment;
import com.tellarix.look.ui.view.home.bean.GoodsTypeBean;
import com.tellarix.look.ui.view.home.fragment.adapter.ANewfragmentAdapter;
import com.tellarix.look.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ClassifyFragment extends BaseFragment {
    @BindView(R.id.gv_student)
    NoScrollGridView gvStudent;
    private int mTitle;
    private List<GoodsTypeBean> listqer;
    /**
     * Cleared at the start of each initView, so a repeat call does not add the same page twice.
     */
    private List<GoodsTypeBean> list = new ArrayList<>();
    Unbinder unbinder1;

    public static ClassifyFragment getInstance(int title, List<GoodsTypeBean> listqer) {
        ClassifyFragment sf = new ClassifyFragment();
        sf.mTitle = title;
        sf.listqer = listqer;
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // each page shows the mTitle-th block of ten entries
        list.clear();
        // The zero branch gives the same result as the general branch with mTitle 0. For example,
        // with 23 entries, page 0 takes indexes 0–9, page 1 takes 10–19 and page 2 takes 20–22.
        // Page 3 would start at index 30, past the end, and add nothing.
        if (mTitle == 0) {
            if (10 <= listqer.size()) {
                for (int i = 0; i < 10; i++) {
                    list.add(listqer.get(i));
                }
            } else {
                for (int i = 0; i < listqer.size(); i++) {
                    list.add(listqer.get(i));
                }
            }
        } else {
            if ((mTitle + 1) * 10 <= listqer.size()) {
                for (int i = mTitle * 10; i < (mTitle + 1) * 10; i++) {
                    list.add(listqer.get(i));
                }
            } else {
                for (int i = mTitle * 10; i < listqer.size(); i++) {
                    list.add(listqer.get(i));
                }
            }
        }

        ANewfragmentAdapter mSearchAdapter = new ANewfragmentAdapter(list, getActivity());
        gvStudent.setAdapter(mSearchAdapter);
        mSearchAdapter.notifyDataSetChanged();
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_classify;
    }

}
