/*
 * Shows lawyer categories in a four-column grid above a list of lawyers fetched from
 * LawyerServiceImp for the chosen category and a fixed keyword. initView must run before
 * initListener, because the listeners attach to the adapters initView creates; initData then
 * selects the first category and loads page one. Category taps, pull-to-refresh and the initial
 * load all go through getLawyerListData, which shares mCategory and mPageNum with the click
 * handlers. Row actions open lawyer details, chat, entrustment or the dialer, and some also report
 * a view to the server.
 */
package com.elrivio.lawyerSystem.client.view.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.LawyerCategoryItemAdapter;
import com.elrivio.lawyerSystem.client.adapter.LawyerLibAdapter;
import com.elrivio.lawyerSystem.client.bean.AddViewsResult;
import com.elrivio.lawyerSystem.client.bean.LawyerCategoryItemBean;
import com.elrivio.lawyerSystem.client.bean.LawyerListResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.utils.ErrorUtils;
import com.elrivio.lawyerSystem.client.view.act.ConsultTypeActivity;
import com.elrivio.lawyerSystem.client.view.act.EntrustServiceListActivity;
import com.elrivio.lawyerSystem.client.view.act.LawyerDescActivity;
import com.elrivio.lawyerSystem.client.view.act.LawyerLibSearchActivity;
import com.elrivio.lawyerSystem.client.view.act.MoreFieldActivity;
import com.elrivio.lawyerSystem.client.view.frg.chat.ConversationActivity;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.frg.BaseFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewLawyerFragment extends BaseFragment {

    private static final String TAG = "NewLawyerFragment";

    @BindView(R.id.rv_category_recycler_view)
    RecyclerView rvCategoryView;
    @BindView(R.id.rv_lawyer_recycler_view)
    RecyclerView rvLawyerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshView;

    /**
     * Both adapters are created in initView and dereferenced in initListener.
     */
    private LawyerCategoryItemAdapter mLawyerCategoryAdapter;
    private LawyerLibAdapter mLawyerLibAdapter;
    /**
     * Eight fixed entries. Index 0 is the default category used by initData and refresh, and index
     * 7 opens another screen instead of filtering.
     */
    private List<LawyerCategoryItemBean> mCategoryList = new ArrayList<>(Arrays.asList(
            new LawyerCategoryItemBean("借款纠纷", R.mipmap.jiekuanjiufen),
            new LawyerCategoryItemBean("婚姻继承", R.mipmap.hunyinjicheng),
            new LawyerCategoryItemBean("劳动争议", R.mipmap.laodongzhengyi),
            new LawyerCategoryItemBean("交通事故", R.mipmap.jiaotongshigu),
            new LawyerCategoryItemBean("合同纠纷", R.mipmap.hetongjiufen),
            new LawyerCategoryItemBean("刑事辩护", R.mipmap.xingshibianhu),
            new LawyerCategoryItemBean("房产纠纷", R.mipmap.fagnchanjiufen),
            new LawyerCategoryItemBean("更多领域", R.mipmap.gengduolingyu)
    ));
    /**
     * Page to request. This class only ever sets it to 1, and onNext reads it (not the pageNum
     * argument) to choose between replacing and appending rows.
     */
    private int mPageNum = 1;
    /**
     * Sent as the keyword on every list request; nothing in this class changes it.
     */
    private String mKeyword = "官渡区";
    private String mCategory = "";

    public static NewLawyerFragment newInstance() {
        return new NewLawyerFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_lawyer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        //分类列表
        rvCategoryView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mLawyerCategoryAdapter = new LawyerCategoryItemAdapter(getContext(), mCategoryList, R.layout.item_lawyer_category);
        rvCategoryView.setAdapter(mLawyerCategoryAdapter);

        //律师列表
        rvLawyerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mLawyerLibAdapter = new LawyerLibAdapter(getContext(), new ArrayList<>(), R.layout.item_lawyer_lib);
        rvLawyerView.setAdapter(mLawyerLibAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Resets to the first category and page 1 so the adapter's rows are replaced rather than
        // appended to.
        mCategory = mCategoryList.get(0).getTitle();
        mPageNum = 1;
        getLawyerListData(mPageNum);
    }

    @Override
    public void fetchData() {

    }


    @OnClick(R.id.ll_search)
    public void openSearch() {
        startActivity(LawyerLibSearchActivity.class);
    }


    private void addServiceNum(String lawyerId) {
        // Reports a view for the lawyer on a new thread. Every callback is empty, so the result
        // and any failure go unused by this screen.
        LawyerServiceImp.getInstance().addViews(lawyerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddViewsResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AddViewsResult addViewsResult) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void initListener() {
        super.initListener();

        //律师分类点击
        mLawyerCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, Object entity, int position) {
                // Position 7 is the last category entry; it leaves the current filter and list
                // untouched and opens MoreFieldActivity through consultType.
                if (position == 7) {
                    consultType(position, (LawyerCategoryItemBean) entity);
                } else {
                    // Any other position checks the tapped item, switches the filter to its title
                    // and reloads with mPageNum, which stays 1, so the list is replaced.
                    mLawyerCategoryAdapter.setItemChecked(position);
                    mCategory = mCategoryList.get(position).getTitle();
                    getLawyerListData(mPageNum);
                }
            }
        });


        //刷新
        srlRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restores the same state as initData and also moves the grid's checked mark back
                // to the first item. finishRefresh in onComplete or onError stops the spinner.
                mLawyerCategoryAdapter.setItemChecked(0);
                mCategory = mCategoryList.get(0).getTitle();
                mPageNum = 1;
                getLawyerListData(mPageNum);
            }
        });

        mLawyerLibAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object entity, int position) {
                LawyerListResult.LawyerListDTO item = (LawyerListResult.LawyerListDTO) entity;
                LawyerDescActivity.toThisActivity(getActivity(), item.getUserId());
            }
        });

        mLawyerLibAdapter.setOnChildItemClickListener(new LawyerLibAdapter.OnChildItemClickListener() {
            @Override
            public void onConsult(String lawyerId, String targetId, String lawyerName) {
                // The view is counted before chat opens with type 1. The count request runs in the
                // background and does not delay navigation.
                addServiceNum(lawyerId);
                ConversationActivity.toThisActivity(getContext(), targetId, 1, lawyerName);
            }

            @Override
            public void onEntrust(String lawyerId) {
                EntrustServiceListActivity.toThisActivity(getActivity(), lawyerId);
            }

            @Override
            public void onCallPhone(String lawyerId, String phone) {
                // A null or empty number shows a toast and returns before the view is counted or a
                // call is attempted.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("暂无联系方式");
                    return;
                }
                addServiceNum(lawyerId);
                callPhone(phone);
            }
        });

    }


    /**
     * Subscribes on a new thread and delivers results on the main thread, so the callbacks can
     * touch the adapter and the refresh layout.
     */
    private void getLawyerListData(int pageNum) {
        LawyerServiceImp.getInstance().getLawyerList(mKeyword, mCategory, pageNum, "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LawyerListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LawyerListResult lawyerListResult) {
                        if (mPageNum == 1) {
                            // On page 1, a null result, a null list or an empty list leaves the
                            // adapter empty. Otherwise the old rows are dropped, the title becomes
                            // the current category and the new rows are added; a category with 5
                            // results shows exactly those 5.
                            if (lawyerListResult != null && lawyerListResult.getLawyerList() != null && !lawyerListResult.getLawyerList().isEmpty()) {
                                mLawyerLibAdapter.clear();
                                mLawyerLibAdapter.setTitle(mCategory);
                                mLawyerLibAdapter.addAll(lawyerListResult.getLawyerList());
                            } else {
                                mLawyerLibAdapter.clear();
                            }
                        } else {
                            // Later pages append at the end: 10 existing rows plus 10 new ones
                            // gives 20.
                            mLawyerLibAdapter.addAllAt(mLawyerLibAdapter.getItemCount(), lawyerListResult.getLawyerList());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure stops the spinner, empties the list and shows the message
                        // ErrorUtils derives from the exception.
                        srlRefreshView.finishRefresh();
                        mLawyerLibAdapter.clear();
                        ToastUtils.showShort(ErrorUtils.errorHandle(e));
                    }

                    @Override
                    public void onComplete() {
                        srlRefreshView.finishRefresh();
                    }
                });
    }


    private void consultType(int position, LawyerCategoryItemBean entity) {
        // Position 7 opens MoreFieldActivity and any other position opens ConsultTypeActivity.
        // Both receive the category title under the key title.
        if (position == 7) {
            Bundle bundle = new Bundle();
            bundle.putString("title", entity.getTitle());
            startActivity(MoreFieldActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title", entity.getTitle());
            startActivity(ConsultTypeActivity.class, bundle);
        }
    }
}
