/*
 * Shows a single list screen. initView sets up a vertical RecyclerView with a CivilListAdapter,
 * fetchData starts getListData, and initListener wires item taps and the status view's retry
 * button. getListData takes MultiStatusView from loading to content, empty or error, and fills the
 * adapter from getMoeFieldList(1) on the main thread. Its subscription is added to the inherited
 * mDisposables collection.
 */
package com.elrivio.lawyerSystem.client.view.frg;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.CivilListAdapter;
import com.elrivio.lawyerSystem.client.bean.MoreFieldListResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.utils.ErrorUtils;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.frg.BaseFragment;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

//刑辩
public class HomeCriminalFragment extends BaseFragment {
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    private CivilListAdapter mCivilListAdapter;


    public static HomeCriminalFragment newInstance() {
        return new HomeCriminalFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_criminal;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list and is filled later by getListData. It must exist
        // before initListener runs, since that method registers the click listener on it.
        mCivilListAdapter = new CivilListAdapter(getContext(), new ArrayList<>(), R.layout.item_home_civil_list);
        rvRecyclerView.setAdapter(mCivilListAdapter);
    }

    @Override
    public void fetchData() {
        getListData();
    }

    @Override
    public void initListener() {
        super.initListener();
        mCivilListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object itemData, int position) {
                // A tap only marks the tapped row as checked in the adapter; no screen is opened.
                mCivilListAdapter.setItemChecked(position);
            }
        });
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the whole request, which first puts the status view back into its
                // loading state.
                getListData();
            }
        });
    }

    private void getListData() {
        msvStatusView.showLoading();
        // Work runs on a new thread and results are delivered on the main thread, so the callbacks
        // below may touch views directly.
        LawyerServiceImp.getInstance().getMoeFieldList(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MoreFieldListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(MoreFieldListResult result) {
                        // A null result, null data and an empty list all count as empty. The
                        // adapter is then not cleared and keeps whatever it showed before.
                        if (result != null && result.getData() != null && !result.getData().isEmpty()) {
                            msvStatusView.showContent();
                            // Clearing before addAll replaces rows rather than appending them, so
                            // a retry after a success does not duplicate rows.
                            mCivilListAdapter.clear();
                            mCivilListAdapter.addAll(result.getData());
                        } else {
                            msvStatusView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        msvStatusView.showError();
                        // The value ErrorUtils.errorHandle returns for the throwable is shown as a
                        // short toast alongside the error state.
                        ToastUtils.showShort(ErrorUtils.errorHandle(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
