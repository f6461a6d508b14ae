/*
 * Runs the allograph screen: a four-column category grid on top and a tabbed, paged list of
 * entries below. initData asks for the categories and the tabs at the same time. When the tabs
 * arrive they are added to the TabLayout, and page 1 of the first tab's list is requested.
 * mTabsList, mCurrentIndex and mPageNum are shared by the tab listener, the load-more listener and
 * the list callbacks. A list reply is applied only while its type still matches the selected tab,
 * and it replaces the list on page 1 and appends otherwise. Tapping a category opens
 * AllographListActivity, tapping an entry opens the lawyer page, and the entrust button opens the
 * submit form.
 */
package com.elrivio.lawyerSystem.client.view.act.allograph;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.AllographCategoryAdapter;
import com.elrivio.lawyerSystem.client.adapter.AllographSelectListAdapter;
import com.elrivio.lawyerSystem.client.bean.AllographCategoryResult;
import com.elrivio.lawyerSystem.client.bean.AllographListResult;
import com.elrivio.lawyerSystem.client.bean.AllographTabsResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.utils.ErrorUtils;
import com.elrivio.lawyerSystem.client.view.act.LawyerDescActivity;
import com.elrivio.lawyerSystem.client.view.frg.chat.ConversationActivity;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AllographActivity extends BaseActivity {
    /**
     * Holds the activity as a Context for the anonymous listeners below, where `this` would be the
     * listener itself.
     */
    private Activity self = this;

    private TextView tvTitleView;
    private TabLayout tlTabView;
    private SmartRefreshLayout srlRefreshView;
    private RecyclerView rvSelectView;
    private RecyclerView rvCategoryView;

    // 代书类目集合
    private List<AllographTabsResult.DataDTO> mTabsList;
    // 代书类目适配器
    private AllographCategoryAdapter mAllographCategoryAdapter;
    // 代书列表适配器
    private AllographSelectListAdapter mAllographSelectListAdapter;

    // 分页
    private int mPageNum = 1;
    // 当前选中的下标
    private int mCurrentIndex = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        tvTitleView = findViewById(R.id.tv_title);
        tvTitleView.setText("代书");

        tlTabView = findViewById(R.id.tab_layout);
        srlRefreshView = findViewById(R.id.srl_refresh_layout);

        rvSelectView = findViewById(R.id.rv_select_recycler_view);
        rvCategoryView = findViewById(R.id.rv_category_recycler_view);

        // Categories fill a grid four cells wide. Both adapters start with empty lists and are
        // filled only by the network callbacks.
        rvCategoryView.setLayoutManager(new GridLayoutManager(self, 4));
        mAllographCategoryAdapter = new AllographCategoryAdapter(self, new ArrayList<>(), R.layout.item_model_agreement);
        rvCategoryView.setAdapter(mAllographCategoryAdapter);

        rvSelectView.setLayoutManager(new LinearLayoutManager(self));
        mAllographSelectListAdapter = new AllographSelectListAdapter(self, new ArrayList<>(), R.layout.item_allograph_select);
        rvSelectView.setAdapter(mAllographSelectListAdapter);
    }

    @Override
    public void initData() {
        // The two requests run on their own and may answer in either order. Each reply touches
        // only its own adapter or the tab state.
        super.initData();

        // 获取类目数据
        getCategoryListData();
        // 获取Tabs数据
        getTabsData();

    }


    // 获取tab下的内容列表
    private void getListData(int pageNum, String type) {
        // Asks for page pageNum of the given tab type, 10 items per page, on a new thread, and
        // delivers the reply on the main thread. Callers update mPageNum before calling, and
        // onNext reads mPageNum rather than the pageNum argument.
        LawyerServiceImp.getInstance()
                .getAllographList(pageNum, 10, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllographListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AllographListResult allographListResult) {
                        // A reply for a tab that is no longer selected is dropped.
                        if (!type.equals(mTabsList.get(mCurrentIndex).getId())) {
                            return;
                        }
                        // Page 1 clears the adapter before the empty check. For example, switching
                        // to a tab whose reply has no entries leaves a blank list rather than the
                        // previous tab's items.
                        if (mPageNum == 1) {
                            mAllographSelectListAdapter.clear();
                            if (allographListResult == null
                                    || allographListResult.getData() == null
                                    || allographListResult.getData().getList() == null
                                    || allographListResult.getData().getList().isEmpty()) {
                                return;
                            }

                            mAllographSelectListAdapter.addAll(allographListResult.getData().getList());
                        } else if (allographListResult != null
                                && allographListResult.getData() != null
                                && allographListResult.getData().getList() != null) {
                            // Later pages are appended after the current last item. A reply with
                            // no list leaves the items as they are and keeps mPageNum at its
                            // raised value.
                            mAllographSelectListAdapter.addAllAt(mAllographSelectListAdapter.getItemCount(), allographListResult.getData().getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ErrorUtils turns the throwable into the message that is shown as a short
                        // toast.
                        String error = ErrorUtils.errorHandle(e);
                        ToastUtils.showShort(error);
                        // The failed page is asked for again by the next load-more.
                        if (mPageNum > 1) {
                            // For example, a load-more raises the page to 3 and fails, so mPageNum
                            // goes back to 2 and the next load-more asks for page 3 again. A
                            // failure on page 1 leaves it at 1.
                            mPageNum--;
                        }
                        // Ends the load-more footer on failure, since onComplete is not called
                        // after onError.
                        srlRefreshView.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        // On success this is the only place that stops the load-more footer.
                        srlRefreshView.finishLoadMore();
                    }
                });
    }

    // 获取tabs
    private void getTabsData() {
        LawyerServiceImp.getInstance()
                .getAllographTabs()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllographTabsResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AllographTabsResult result) {
                        // A null or empty reply returns early and leaves mTabsList null, which the
                        // load-more listener checks for.
                        if (result == null
                                || result.getData() == null
                                || result.getData().isEmpty()) {
                            return;
                        }
                        mTabsList = result.getData();

                        // Tabs are added in reply order, so a tab's position equals its index in
                        // mTabsList. onTabSelected and load-more rely on this.
                        for (int i = 0; i < mTabsList.size(); i++) {
                            tlTabView.addTab(tlTabView.newTab().setText(mTabsList.get(i).getWriteName()));
                        }

                        // 获取第一个对应的代书类型
                        mPageNum = 1;
                        // Resets paging to the first tab so that the reply below replaces the list
                        // instead of appending to it.
                        mCurrentIndex = 0;
                        getListData(mPageNum, mTabsList.get(mCurrentIndex).getId());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 获取类目列表
    private void getCategoryListData() {
        LawyerServiceImp.getInstance()
                .getAllographCategory()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllographCategoryResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AllographCategoryResult result) {
                        // An empty category reply keeps whatever the grid already shows. A
                        // non-empty one replaces it completely through clear followed by addAll.
                        if (result.getData() == null || result.getData().isEmpty()) {
                            return;
                        }
                        mAllographCategoryAdapter.clear();
                        mAllographCategoryAdapter.addAll(result.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Category failures are reported as a toast and leave the grid unchanged.
                        String error = ErrorUtils.errorHandle(e);
                        ToastUtils.showShort(error);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initListener() {
        super.initListener();

        // 上拉加载
        srlRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without tabs there is no list to page.
                if (mTabsList == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // The pre-increment moves mPageNum to the next page before the request, for
                // example from 1 to 2. The reply then sees mPageNum greater than 1 and appends.
                getListData(++mPageNum, mTabsList.get(mCurrentIndex).getId());
            }
        });

        // 返回键
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //类目列表点击事件
        mAllographCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The cast relies on the category adapter handing over
                // AllographCategoryResult.DataDTO items.
                AllographCategoryResult.DataDTO info = (AllographCategoryResult.DataDTO) data;
                Bundle bundle = new Bundle();
                bundle.putString("title", info.getWriteName());
                // The "title" and "id" keys must match the ones AllographListActivity reads from
                // its extras. The id is turned into a String by concatenation.
                bundle.putString("id", info.getId() + "");
                startActivity(AllographListActivity.class, bundle);
            }
        });


        // tab选中事件
        tlTabView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as an index into mTabsList.
                mCurrentIndex = tab.getPosition();
                // Resets mPageNum to 1 inside the argument, so the reply replaces the list.
                // Switching tabs while a load-more is running starts the new tab at page 1.
                getListData(mPageNum = 1, mTabsList.get(mCurrentIndex).getId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // 立即委托
        mAllographSelectListAdapter.setOnChildClickListener(new AllographSelectListAdapter.OnChildClickListener() {
            @Override
            public void entrust(String entrustId, String lawyerId) {
                // Hands both ids to the submit form, which sends them along with the user's
                // details.
                AllographEntrustSubmitActivity.toThisActivity(self,entrustId, lawyerId);
            }
        });

        // 代书列表点击事件
        mAllographSelectListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The cast relies on the list adapter handing over
                // AllographListResult.DataDTO.ListDTO items.
                AllographListResult.DataDTO.ListDTO listDTO = (AllographListResult.DataDTO.ListDTO) data;
                LawyerDescActivity.toThisActivity(self, listDTO.getLawyerId() + "");
            }
        });
    }


    @Override
    public int getLayoutResId() {
        // This layout must contain every id looked up in initView and initListener, or
        // findViewById returns null.
        return R.layout.activity_allograph;
    }


    /**
     * Bound to the tv_services view by AllographActivity_ViewBinding through a debounced click
     * listener.
     */
    @OnClick(R.id.tv_services)
    public void onService() {
        ConversationActivity.toThisActivity(self,"13800000000",1,"张三");
    }
}
