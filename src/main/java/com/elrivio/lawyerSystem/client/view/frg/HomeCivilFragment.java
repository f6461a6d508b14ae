/*
 * Loads a single unpaged list with getMoeFieldList(0) and shows it behind a status view with
 * loading, empty and error states. fetchData and the retry button both call getListData, which
 * shows the loading view itself before each request. Tapping a row only marks it as the checked
 * item in the adapter; no screen is opened.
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

public class HomeCivilFragment extends BaseFragment {

    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    private CivilListAdapter mCivilListAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_civil;
    }

    public static HomeCivilFragment newInstance() {
        return new HomeCivilFragment();
    }

    @Override
    public void fetchData() {
        getListData();
    }

    /**
     * The loading view is shown here, which is why the retry listener needs no call of its own.
     */
    private void getListData() {
        msvStatusView.showLoading();
        LawyerServiceImp
                .getInstance()
                .getMoeFieldList(0)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MoreFieldListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept in the inherited mDisposables together with the
                        // fragment's other subscriptions.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(MoreFieldListResult result) {
                        // Content needs a non-null result and a non-empty list; on success the
                        // rows are replaced, not appended.
                        if (result != null && result.getData() != null && !result.getData().isEmpty()) {
                            msvStatusView.showContent();
                            mCivilListAdapter.clear();
                            mCivilListAdapter.addAll(result.getData());
                        } else {
                            msvStatusView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        msvStatusView.showError();
                        // Besides the error view, the message that ErrorUtils builds from the
                        // throwable is toasted.
                        ToastUtils.showShort(ErrorUtils.errorHandle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts empty and is filled only by getListData.
        mCivilListAdapter = new CivilListAdapter(getContext(), new ArrayList<>(), R.layout.item_home_civil_list);
        rvRecyclerView.setAdapter(mCivilListAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();

        mCivilListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object model, int pos) {
                // The adapter records pos as the checked row, and its own code decides how the
                // other rows change.
                mCivilListAdapter.setItemChecked(pos);


            }
        });

        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListData();
            }
        });
    }

}
