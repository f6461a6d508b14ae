package com.elrivio.lawyersystem.common.mvp.view.frg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of every fragment: inflates the layout into rootView, binds the views, runs initView,
 * initListener and initData, and calls fetchData once the fragment is first seen (added and not
 * hidden, and the current page when it sits in a ViewPager). A recreated view fetches again.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;

    /** Set by subclasses before a request: true when its result replaces the list, false when it appends. */
    protected boolean isRefresh = true;

    private boolean mDataFetched;

    /** Requests that a fragment adds here are disposed when its view is destroyed. */
    protected final CompositeDisposable mDisposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, rootView);
        initView(savedInstanceState);
        initListener();
        initData();
        return rootView;
    }

    public abstract int getLayoutResId();

    public void initView(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void initData() {
    }

    /** The first load, run once when the fragment is first visible. */
    public void fetchData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchDataIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        fetchDataIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        fetchDataIfVisible();
    }

    private void fetchDataIfVisible() {
        if (!mDataFetched && rootView != null && isAdded() && !isHidden() && getUserVisibleHint()) {
            mDataFetched = true;
            fetchData();
        }
    }

    @Override
    public void onDestroyView() {
        mDisposables.clear();
        super.onDestroyView();
        mDataFetched = false;
        rootView = null;
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    public void callPhone(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public void hideInputMethod() {
        if (getActivity() == null || rootView == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
    }

    /** The host screen's loading dialog. */
    public void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void dismissLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }
}
