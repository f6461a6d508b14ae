/*
 * Builds a home screen of a banner, a fixed category grid, a featured-team grid and two horizontal
 * lawyer lists, each inside a card that is shown or hidden by what its request returns. initView
 * creates the adapters, initListener wires clicks, pull-to-refresh and scroll bars onto them, and
 * initData starts four independent requests. The same four requests run again on pull-to-refresh.
 * Each request observes on the main thread, fills its adapter or hides its card, and ends the
 * refresh spinner when it completes or fails. Two horizontal lists drive their own progress bars
 * from scroll state kept in fields at the end of the class.
 */
package com.elrivio.lawyerSystem.client.view.frg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.FeatureTeamAdapter;
import com.elrivio.lawyerSystem.client.adapter.HomeCategoryAdapter;
import com.elrivio.lawyerSystem.client.adapter.HomeEliteLawyerAdapter;
import com.elrivio.lawyerSystem.client.adapter.HomeExpertsLawyerAdapter;
import com.elrivio.lawyerSystem.client.bean.AddViewsResult;
import com.elrivio.lawyerSystem.client.bean.EliteLawyerListResult;
import com.elrivio.lawyerSystem.client.bean.ExpertsLawyerListResult;
import com.elrivio.lawyerSystem.client.bean.FeatureTeamResult;
import com.elrivio.lawyerSystem.client.bean.HomeBannerResult;
import com.elrivio.lawyerSystem.client.bean.HomeCategoryItemBean;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.view.act.BusinessTaxationlActivity;
import com.elrivio.lawyerSystem.client.view.act.CostCalculationActivity;
import com.elrivio.lawyerSystem.client.view.act.EntrustServiceListActivity;
import com.elrivio.lawyerSystem.client.view.act.ExpertsLawyerDescActivity;
import com.elrivio.lawyerSystem.client.view.act.FeatureTeamDetailActivity;
import com.elrivio.lawyerSystem.client.view.act.LawyerDescActivity;
import com.elrivio.lawyerSystem.client.view.act.allograph.AllographActivity;
import com.elrivio.lawyerSystem.client.view.act.consultantpackage.ConsultantPackageActivity;
import com.elrivio.lawyerSystem.client.view.act.modelagreement.ModelAgreementActivity;
import com.elrivio.lawyerSystem.client.view.frg.chat.ConversationActivity;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.app.BaseApp;
import com.elrivio.lawyersystem.common.mvp.view.frg.BaseFragment;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewHomeFragment extends BaseFragment {

    @BindView(R.id.rv_category_recycler_view)
    RecyclerView rvCategoryView;

    @BindView(R.id.rv_feature_team_recycler_view)
    RecyclerView rvFeatureTeamView;

    @BindView(R.id.rv_elite_recycler_view)
    RecyclerView rvEliteLawyerView;

    @BindView(R.id.rv_experts_recycler_view)
    RecyclerView rvExpertsLawyerView;

    @BindView(R.id.b_banner_)
    Banner bBannerView;

    @BindView(R.id.pb_elite_progress)
    ProgressBar pbEliteProgressView;

    @BindView(R.id.pb_experts_progress)
    ProgressBar pbExpertsProgressView;

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshView;

    @BindView(R.id.cv_banner)
    CardView cvBannerView;

    @BindView(R.id.cv_elite_lawyer)
    CardView cvEliteLawyerView;

    @BindView(R.id.cv_experts)
    CardView cvExpertsView;


    @BindView(R.id.cv_features_team)
    CardView cvFeaturesTeamView;

    private HomeCategoryAdapter mHomeCategoryAdapter;
    private FeatureTeamAdapter mFeatureTeamAdapter;
    private HomeEliteLawyerAdapter mHomeEliteLawyerAdapter;
    private HomeExpertsLawyerAdapter mHomeExpertsLawyerAdapter;

    /**
     * The only category data on the screen is built here, not fetched; each child title is also a
     * case label in gotoCategoryView, so renaming a title here without changing that switch makes
     * its tile show the "not open" toast.
     */
    private List<HomeCategoryItemBean> mCategoryList = new ArrayList<>(Arrays.asList(
            new HomeCategoryItemBean("法律超市", Arrays.asList(
                    new HomeCategoryItemBean.ChildItem("免费咨询", R.mipmap.mianfeizixun),
                    new HomeCategoryItemBean.ChildItem("合同范本", R.mipmap.hetongfanben),
                    new HomeCategoryItemBean.ChildItem("代书",  R.mipmap.daishu1),
                    new HomeCategoryItemBean.ChildItem("顾问套餐", R.mipmap.guwentaocan),
                    new HomeCategoryItemBean.ChildItem("费用计算",R.mipmap.feiyongjisuan),
                    new HomeCategoryItemBean.ChildItem("工商财税", R.mipmap.gongshangcaishui)

            ))
    ));

    public static NewHomeFragment newInstance() {
        return new NewHomeFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvCategoryView.setLayoutManager(new LinearLayoutManager(getContext()));
        mHomeCategoryAdapter = new HomeCategoryAdapter(getContext(), mCategoryList, R.layout.item_home_category);
        rvCategoryView.setAdapter(mHomeCategoryAdapter) ;

        rvFeatureTeamView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mFeatureTeamAdapter = new FeatureTeamAdapter(getContext(), new ArrayList<>(), R.layout.item_home_category_child);
        rvFeatureTeamView.setAdapter(mFeatureTeamAdapter);

        rvEliteLawyerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mHomeEliteLawyerAdapter = new HomeEliteLawyerAdapter(getContext(), new ArrayList<>(), R.layout.item_home_lawyer_child);
        rvEliteLawyerView.setAdapter(mHomeEliteLawyerAdapter);

        rvExpertsLawyerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mHomeExpertsLawyerAdapter = new HomeExpertsLawyerAdapter(getContext(), new ArrayList<>(), R.layout.item_home_experts_lawyer_child);
        rvExpertsLawyerView.setAdapter(mHomeExpertsLawyerAdapter);
    }


    @Override
    public void fetchData() {

    }

    @Override
    public void initData() {
        super.initData();
        getBannerData();
        getFeaturesTeamData();
        getEliteLawyerListData();
        getExpertsLawyerListData();
    }

    /**
     * Sends a local broadcast with action "jump" through the application context instead of
     * starting an activity; only receivers registered in this process for that action see it.
     */
    private void jumpLawyerLib() {
        Intent intent = new Intent();
        intent.setAction("jump");
        LocalBroadcastManager.getInstance(BaseApp.getContext()).sendBroadcast(intent);
    }

    /**
     * Maps a category tile's title to its screen by exact string match; titles with no case fall
     * to the toast. A null title would throw NullPointerException, since Java's switch on a String
     * dereferences it.
     */
    private void gotoCategoryView(String title) {
        switch (title) {
            case "免费咨询":
                jumpLawyerLib();
                break;
            case "合同范本":
                startActivity(ModelAgreementActivity.class);
                break;
            case "工商财税":
                startActivity(BusinessTaxationlActivity.class);
                break;
            case "费用计算":
                startActivity(CostCalculationActivity.class);
                break;
            case "顾问套餐":
                startActivity(ConsultantPackageActivity.class);
                break;
            case "代书":
                startActivity(AllographActivity.class);
                break;
            default:
                ToastUtils.showShort("功能暂未开放");
                break;
        }
    }
    /**
     * Reports a view for the lawyer without waiting for it: the result and any error are both
     * ignored and nothing is disposed, so the caller goes on at once.
     */
    private void addServiceNum(String lawyerId) {
        LawyerServiceImp.getInstance().addViews(lawyerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddViewsResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddViewsResult addViewsResult) {}

                    @Override
                    public void onError(Throwable e) {}
                    @Override
                    public void onComplete() {}
                });
    }
    @Override
    public void initListener() {
        super.initListener();
        // Re-runs the same four requests as initData; whichever request finishes or fails first
        // calls finishRefresh, so the spinner can stop before the rest have arrived.
        srlRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getBannerData();
                getFeaturesTeamData();
                getEliteLawyerListData();
                getExpertsLawyerListData();
            }
        });
        mHomeCategoryAdapter.setOnItemGridChildListener(new HomeCategoryAdapter.OnItemGridChildListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition, HomeCategoryItemBean.ChildItem itemBean) {
                gotoCategoryView(itemBean.getTitle());
            }
        });
        mFeatureTeamAdapter.setOnItemClickListener(new OnItemClickListener<FeatureTeamResult.DataDTO>() {
            @Override
            public void onItemClick(View view, FeatureTeamResult.DataDTO itemBean, int position) {
                // The detail screen receives the team's name under "title" and its type under
                // "type".
                Bundle data = new Bundle();
                data.putString("title", itemBean.getName()) ;
                data.putInt("type", itemBean.getType());
                startActivity(FeatureTeamDetailActivity.class,  data);
            }
        });
        mHomeEliteLawyerAdapter.setOnItemClickListener(new OnItemClickListener<EliteLawyerListResult.LawyerListDTO>() {
            @Override
            public void onItemClick(View view, EliteLawyerListResult.LawyerListDTO itemBean, int position) {
                // Elite lawyers open by user id alone, while the expert list below passes the
                // whole item to its detail screen.
                LawyerDescActivity.toThisActivity(getActivity(), itemBean.getUserId());
            }
        });
        mHomeExpertsLawyerAdapter.setOnItemClickListener(new OnItemClickListener<ExpertsLawyerListResult.DataDTO.ListDTO>() {
            @Override
            public void onItemClick(View view, ExpertsLawyerListResult.DataDTO.ListDTO itemBean, int position) {
                ExpertsLawyerDescActivity.toThisActivity(getActivity(), itemBean);
            }
        });
        mHomeEliteLawyerAdapter.setOnItemChildClickListener(new HomeEliteLawyerAdapter.OnItemChildClickListener() {

            @Override
            public void onEntrust(String userId) {
                EntrustServiceListActivity.toThisActivity(getActivity(), userId);
            }

            @Override
            public void onConsult(String userId, String chatUserName, String lawyerName) {
                // The view is reported before the chat opens; the report runs in the background
                // and does not hold up the conversation screen.
                addServiceNum(userId);
                ConversationActivity.toThisActivity(getContext(),chatUserName, 1, lawyerName);
            }

            @Override
            public void onCallPhone(String userId, String phone) {
                // An empty or null phone only shows a toast and returns, so no view is reported
                // when no call can be made.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("暂无联系方式");
                    return;
                }
                addServiceNum(userId);
                callPhone(phone);
            }
        });
        // Keeps a progress bar in step with how far the elite list has scrolled. The true offset
        // is read only to seed elitePercentage while it is 0; after that each event adds dx to the
        // stored fraction times the current scroll distance, which stays right when the content
        // width changes between events.
        rvEliteLawyerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int scrollX = rvEliteLawyerView.computeHorizontalScrollOffset();
                int scrollRange = rvEliteLawyerView.computeHorizontalScrollRange();
                int scrollExtent = rvEliteLawyerView.computeHorizontalScrollExtent();

                // Distance the list can still travel: full content width minus the visible width.
                eliteTotalDistanceX = scrollRange - scrollExtent;
                if (elitePercentage == 0) {
                    elitePercentage = scrollX * 1.0f / eliteTotalDistanceX;
                }
                // With 0.25 of 1200 and dx 40, the estimate is 340.
                eliteScrollX = elitePercentage * eliteTotalDistanceX + dx;
                // At either end the estimate is snapped to the real offset, so rounding drift
                // never leaves the bar short at the start or end. Snapping to 0 also sets the
                // fraction back to 0, so the next scroll seeds from the true offset again.
                if (scrollX == 0) {
                    eliteScrollX = 0;
                }
                if (scrollX == eliteTotalDistanceX) {
                    eliteScrollX = scrollX;
                }
                elitePercentage = eliteScrollX / eliteTotalDistanceX;
                // Progress adds an eighth of the distance so the bar is never empty; with a
                // distance of 1200 and an estimate of 340 it is set to 340 + 150 = 490 of 1200,
                // and near the end the sum passes the max, which ProgressBar caps at its max.
                pbEliteProgressView.setMax(eliteTotalDistanceX);
                pbEliteProgressView.setProgress((int)eliteScrollX +eliteTotalDistanceX/8);
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Same calculation as the elite list, with its own set of fields (the experts ones),
        // so the two bars never share state.
        rvExpertsLawyerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int scrollX = rvExpertsLawyerView.computeHorizontalScrollOffset();
                int scrollRange = rvExpertsLawyerView.computeHorizontalScrollRange();
                int scrollExtent = rvExpertsLawyerView.computeHorizontalScrollExtent();

                expertsTotalDistanceX = scrollRange - scrollExtent;
                if (expertsPercentage == 0) {
                    expertsPercentage = scrollX * 1.0f / expertsTotalDistanceX;
                }
                expertsScrollX = expertsPercentage * expertsTotalDistanceX + dx;
                if (scrollX == 0) {
                    expertsScrollX = 0;
                }
                if (scrollX == expertsTotalDistanceX) {
                    expertsScrollX = scrollX;
                }
                expertsPercentage = expertsScrollX / expertsTotalDistanceX;
                pbExpertsProgressView.setMax(expertsTotalDistanceX);
                pbExpertsProgressView.setProgress((int)expertsScrollX + expertsTotalDistanceX/8);
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Shows the banner card only when the result holds a non-empty image list, then builds the
     * banner from it; a null or empty list, or a failed request, hides the card.
     */
    private void getBannerData() {
        LawyerServiceImp.getInstance().getHomeBanner()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeBannerResult>() {
                    @Override
                    public void onNext(HomeBannerResult homeBannerResult) {
                        if (homeBannerResult.getData() != null && homeBannerResult.getData().getQueryvoid() != null
                                && !homeBannerResult.getData().getQueryvoid().isEmpty()) {
                            cvBannerView.setVisibility(View.VISIBLE);
                            initBanner(homeBannerResult.getData().getQueryvoid());
                        } else {
                            cvBannerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        cvBannerView.setVisibility(View.GONE);
                        srlRefreshView.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        srlRefreshView.finishRefresh();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    private void getFeaturesTeamData() {
        LawyerServiceImp.getInstance().getFeatureTeamList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FeatureTeamResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FeatureTeamResult featureTeamResult) {
                        // A null result, null data or empty list hides the card; the adapter is
                        // cleared in both branches so a refresh never adds the new teams after the
                        // old ones.
                        if (featureTeamResult == null || featureTeamResult.getData() == null || featureTeamResult.getData().isEmpty()) {
                            cvFeaturesTeamView.setVisibility(View.GONE);
                            mFeatureTeamAdapter.clear();
                            return;
                        }
                        cvFeaturesTeamView.setVisibility(View.VISIBLE);
                        mFeatureTeamAdapter.clear();
                        mFeatureTeamAdapter.addAll(featureTeamResult.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        cvFeaturesTeamView.setVisibility(View.GONE);
                        srlRefreshView.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        srlRefreshView.finishRefresh();
                    }
                });
    }

    private void getEliteLawyerListData() {
        LawyerServiceImp.getInstance().getEliteLawyerList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EliteLawyerListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EliteLawyerListResult eliteLawyerListResult) {
                        // Clearing before the check means an empty or failed-to-parse reply
                        // removes lawyers shown by an earlier load rather than leaving them behind
                        // a hidden card.
                        mHomeEliteLawyerAdapter.clear();
                        if (eliteLawyerListResult == null || eliteLawyerListResult.getLawyerList() == null
                                || eliteLawyerListResult.getLawyerList().isEmpty()) {
                            cvEliteLawyerView.setVisibility(View.GONE);
                            return;
                        }
                        cvEliteLawyerView.setVisibility(View.VISIBLE);
                        mHomeEliteLawyerAdapter.addAll(eliteLawyerListResult.getLawyerList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request hides the card but leaves the adapter's old items in
                        // place; a later successful load clears them.
                        cvEliteLawyerView.setVisibility(View.GONE);
                        srlRefreshView.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        srlRefreshView.finishRefresh();
                    }
                });
    }

    private void getExpertsLawyerListData() {
        // The request passes the fixed arguments 6 and 1; the result is read as data.list.
        LawyerServiceImp.getInstance().getExpertsLawyerList(6, 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertsLawyerListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ExpertsLawyerListResult expertsLawyerListResult) {
                        // Cleared first for the same reason as the elite list, so a refresh
                        // replaces the experts instead of appending to them.
                        mHomeExpertsLawyerAdapter.clear();
                        if (expertsLawyerListResult == null || expertsLawyerListResult.getData() == null || expertsLawyerListResult.getData().getList() == null
                                || expertsLawyerListResult.getData().getList().isEmpty()) {
                            cvExpertsView.setVisibility(View.GONE);
                            return;
                        }
                        cvExpertsView.setVisibility(View.VISIBLE);
                        mHomeExpertsLawyerAdapter.addAll(expertsLawyerListResult.getData().getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the card is hidden and the refresh ended, matching the other
                        // three requests.
                        cvExpertsView.setVisibility(View.GONE);
                        srlRefreshView.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        srlRefreshView.finishRefresh();
                    }
                });
    }

    /**
     * Each call installs a new adapter, so a refresh rebuilds the banner from the latest list
     * rather than merging with the old one. Images are center-cropped and loaded by URL with Glide
     * tied to the item view, a circle indicator is attached, and pages advance every 5000 ms.
     */
    private void initBanner(List<HomeBannerResult.DataDTO.QueryvoidDTO> bannerData) {
        bBannerView.setAdapter(new BannerImageAdapter<HomeBannerResult.DataDTO.QueryvoidDTO>(bannerData) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerResult.DataDTO.QueryvoidDTO data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(holder.itemView)
                        .load(data.getImageUrl())
                        .into(holder.imageView);
            }
        }).setIndicator(new CircleIndicator(getContext()))
                .setLoopTime(5000);
        bBannerView.setOnBannerListener(new OnBannerListener<HomeBannerResult.DataDTO.QueryvoidDTO>() {
            @Override
            public void OnBannerClick(HomeBannerResult.DataDTO.QueryvoidDTO data, int position) {
                // Clicks are routed by the item's name: an empty name or null item does nothing,
                // the contract template and tax service names open their screens, the lawyer
                // library name sends the same "jump" broadcast as the free-consultation tile, and
                // the online signing name and any other name do nothing.
                if (data == null || TextUtils.isEmpty(data.getName())) {
                    return;
                }
                if (data.getName().equals("合同模板")) {
                    startActivity(ModelAgreementActivity.class);
                } else if(data.getName().equals("律师库")){
                    jumpLawyerLib();
                } else if(data.getName().equals("线上签约")){
                    //暂不做
                } else if(data.getName().equals("财税服务")){
                    startActivity(BusinessTaxationlActivity.class);
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_home;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bBannerView != null) {
            bBannerView.destroy();
        }
    }

    /**
     * Scroll state for the two progress bars, one set per list so the bars never share values. All
     * start at 0, which makes the first scroll event seed each fraction from the list's real
     * offset.
     */
    private float eliteScrollX,expertsScrollX;
    private float elitePercentage,expertsPercentage;
    /**
     * Recomputed on every scroll event from range minus extent, and used as each bar's max.
     */
    private int eliteTotalDistanceX,expertsTotalDistanceX;
}
