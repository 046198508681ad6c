/*
 * A fragment hands loading, toasts and error replies to its host only when that host is a
 * BaseActivity; with any other host those calls do nothing. Subclasses give the layout id and set
 * up their views in initView(), which runs after binding, so the bound fields are ready there.
 */
package com.tellarix.look.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tellarix.requestlib.BaseResponse;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab and page fragments: inflates getLayoutRes(), binds it, runs initView() once per
 * view, and leaves loading, toasts and errors to the host screen.
 */
public abstract class BaseFragment extends Fragment implements BaseViewer {
    private Unbinder unbinder;

    public abstract int getLayoutRes();

    public abstract void initView();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        // The Unbinder is kept so onDestroyView() can clear the bindings of this view; a new one
        // replaces it each time the view is recreated.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null until the next onCreateView().
        unbinder.unbind();
    }

    public void showLoading() {
        // Each of these calls checks the host again, because the fragment may be detached and
        // getActivity() then gives null.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    public void showToast(String msg) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showToast(msg);
        }
    }

    @Override
    public void onError(BaseResponse response) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onError(response);
        }
    }
}
