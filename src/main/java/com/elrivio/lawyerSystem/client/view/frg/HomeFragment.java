/*
 * Builds the home screen: a banner, a ticker of notice titles, a grid of feature tags, a fixed
 * category list and two horizontal lawyer lists. initView finds the views and creates the
 * adapters, and initData shows the loading state and fires five independent requests. initListener
 * routes taps on each list to the matching activity. All five requests share one MultiStatusView:
 * each success calls showContent and most failures call showError, so the state on screen is set
 * by whichever callback arrives last. The notice ticker runs between onResume and onStop.
 */
package com.elrivio.lawyerSystem.client.view.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.FeatureTeamAdapter;
import com.elrivio.lawyerSystem.client.adapter.HomeCategoryAdapter;
import com.elrivio.lawyerSystem.client.adapter.HomeEliteLawyerAdapter;
import com.elrivio.lawyerSystem.client.adapter.HomeExpertsLawyerAdapter;
import com.elrivio.lawyerSystem.client.bean.EliteLawyerListResult;
import com.elrivio.lawyerSystem.client.bean.ExpertsLawyerListResult;
import com.elrivio.lawyerSystem.client.bean.FeatureTeamResult;
import com.elrivio.lawyerSystem.client.bean.HomeBannerResult;
import com.elrivio.lawyerSystem.client.bean.HomeCategoryItemBean;
import com.elrivio.lawyerSystem.client.bean.HomeNoticeResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.view.act.CommonWebActivity;
import com.elrivio.lawyerSystem.client.view.act.ConsultTypeActivity;
import com.elrivio.lawyerSystem.client.view.act.CostCalculationActivity;
import com.elrivio.lawyerSystem.client.view.act.FeatureTeamDetailActivity;
import com.elrivio.lawyerSystem.client.view.act.LawyerDescActivity;
import com.elrivio.lawyerSystem.client.view.act.MoreFieldActivity;
import com.elrivio.lawyerSystem.client.view.act.allograph.AllographActivity;
import com.elrivio.lawyerSystem.client.view.act.consultantpackage.ConsultantPackageActivity;
import com.elrivio.lawyerSystem.client.view.act.modelagreement.ModelAgreementActivity;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.frg.BaseFragment;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;
import com.youth.banner.Banner;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragment extends BaseFragment {

    private static final String TAG = "HomeFragment";
    private Banner bBannerView;
    private RecyclerView rvCategoryView;
    private RecyclerView rvFeatureTeamView;
    private TextBannerView tvNoticeView;
    /**
     * Container for the ticker; it is made visible or hidden depending on whether any notices
     * arrive.
     */
    private LinearLayout llNoticeView;
    private RecyclerView rvEliteLawyerView;
    private RecyclerView rvExpertsLawyerView;
    /**
     * The adapters are created in initRecyclerView and filled by the request callbacks;
     * initListener registers their tap handlers.
     */
    private HomeExpertsLawyerAdapter mHomeExpertsLawyerAdapter;
    private HomeEliteLawyerAdapter mEliteLawyerAdapter;
    private HomeCategoryAdapter mHomeCategoryAdapter;
    private FeatureTeamAdapter mFeatureTeamAdapter;
    /**
     * Fixed category data: one group whose eight children appear in display order. consultType
     * relies on that order and treats child index 7, the last entry, as the link to the full field
     * list, so adding or reordering children changes which entry opens which screen.
     */
    private List<HomeCategoryItemBean> mCategoryList = new ArrayList<>(Arrays.asList(
            new HomeCategoryItemBean("咨询类别",
                    Arrays.asList(
                            new HomeCategoryItemBean.ChildItem("借款纠纷", R.mipmap.ic_jiekuanjiefen),
                            new HomeCategoryItemBean.ChildItem("婚姻继承", R.mipmap.ic_hunyin),
                            new HomeCategoryItemBean.ChildItem("劳动争议", R.mipmap.ic_laodong),
                            new HomeCategoryItemBean.ChildItem("交通事故", R.mipmap.ic_jiaotongshigu),
                            new HomeCategoryItemBean.ChildItem("合同纠纷", R.mipmap.ic_hetongjiufen),
                            new HomeCategoryItemBean.ChildItem("刑事辩护", R.mipmap.ic_xingshibianhu),
                            new HomeCategoryItemBean.ChildItem("房产纠纷", R.mipmap.ic_fangchanjiufen),
                            new HomeCategoryItemBean.ChildItem("更多领域", R.mipmap.ic_gengduo)
                    ))));
    /**
     * Titles shown by the ticker. The list is rebuilt from each notice response so that ticker
     * positions match indices in mNoticeData.
     */
    private List<String> mNoticeList = new ArrayList<>();
    /**
     * The last non-empty notice list received, used by the ticker click handler to look up the
     * content for a tapped position. It stays null until such a response arrives.
     */
    private List<HomeNoticeResult.DataDTO> mNoticeData;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * One status view covers the whole page rather than each section.
     */
    private MultiStatusView msvStatusView;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // rootView comes from BaseFragment and must already hold the fragment_home layout named by
        // getLayoutResId, or these lookups find nothing.
        bBannerView = rootView.findViewById(R.id.b_banner);
        tvNoticeView = rootView.findViewById(R.id.tv_notice);
        llNoticeView = rootView.findViewById(R.id.ll_notice_box);
        msvStatusView = rootView.findViewById(R.id.msv_status_view);
        // This must run here because initListener later registers listeners on the adapters it
        // creates.
        initRecyclerView();
    }

    //初始化recycler
    private void initRecyclerView() {
        //初始化特色标签列表
        rvFeatureTeamView = rootView.findViewById(R.id.rv_feature_team_recycler_view);
        // Four columns, so feature tags wrap into rows of four.
        rvFeatureTeamView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mFeatureTeamAdapter = new FeatureTeamAdapter(getContext(), new ArrayList<>(), R.layout.item_home_category_child);
        rvFeatureTeamView.setAdapter(mFeatureTeamAdapter);


        //初始化category列表
        rvCategoryView = rootView.findViewById(R.id.rv_category_recycler_view);
        rvCategoryView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Unlike the other adapters, this one gets mCategoryList directly, so the fixed categories
        // appear without any request.
        mHomeCategoryAdapter = new HomeCategoryAdapter(getContext(), mCategoryList, R.layout.item_home_category);
        rvCategoryView.setAdapter(mHomeCategoryAdapter);

        //初始化熟悉律师列表
        rvEliteLawyerView = rootView.findViewById(R.id.rv_elite_recycler_view);
        // A horizontal, non-reversed layout makes the lawyer cards scroll sideways in a single
        // row.
        rvEliteLawyerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Each lawyer adapter starts empty and is filled by its own request callback.
        mEliteLawyerAdapter = new HomeEliteLawyerAdapter(getContext(), new ArrayList<>(), R.layout.item_home_lawyer_child);
        rvEliteLawyerView.setAdapter(mEliteLawyerAdapter);

        //初始化行业专家列表
        rvExpertsLawyerView = rootView.findViewById(R.id.rv_experts_recycler_view);
        rvExpertsLawyerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mHomeExpertsLawyerAdapter = new HomeExpertsLawyerAdapter(getContext(), new ArrayList<>(), R.layout.item_home_experts_lawyer_child);
        rvExpertsLawyerView.setAdapter(mHomeExpertsLawyerAdapter);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void initData() {
        super.initData();
        // Loading is shown once for all five requests. The first onNext to arrive switches to
        // content even while the others are still pending.
        msvStatusView.showLoading();
        // The five requests start back to back, each on its own new thread, so their results can
        // arrive in any order.
        getBannerData();
        getNoticeData();
        getFeaturesTeamData();
        getEliteLawyerListData();
        getExpertsLawyerListData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    //获取行业专家
    private void getExpertsLawyerListData() {
        // As with every request here, the work runs on a new thread and the callbacks run on the
        // main thread, where they update views.
        LawyerServiceImp.getInstance().getExpertsLawyerList(6, 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertsLawyerListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ExpertsLawyerListResult result) {
                        // Content is shown even when the list turns out empty. In that case the
                        // adapter keeps its previous items, so an empty reply never wipes a list
                        // that loaded earlier.
                        msvStatusView.showContent();
                        if (result != null && result.getData() != null && result.getData().getList() != null && !result.getData().getList().isEmpty()) {
                            mHomeExpertsLawyerAdapter.clear();
                            mHomeExpertsLawyerAdapter.addAll(result.getData().getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        msvStatusView.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //获取熟悉律师数据
    private void getEliteLawyerListData() {
        LawyerServiceImp.getInstance().getEliteLawyerList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EliteLawyerListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EliteLawyerListResult result) {
                        msvStatusView.showContent();
                        // Elite lawyers are read from result.getLawyerList() directly, not from a
                        // nested data object as in the experts request.
                        if (result != null && result.getLawyerList() != null && !result.getLawyerList().isEmpty()) {
                            mEliteLawyerAdapter.clear();
                            mEliteLawyerAdapter.addAll(result.getLawyerList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        msvStatusView.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取特色标签数据
    private void getFeaturesTeamData() {
        LawyerServiceImp.getInstance().getFeatureTeamList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FeatureTeamResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FeatureTeamResult result) {
                        // Unlike the lawyer lists, this handler clears the grid and refills it
                        // from getData() with no empty check.
                        msvStatusView.showContent();
                        mFeatureTeamAdapter.clear();
                        mFeatureTeamAdapter.addAll(result.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        msvStatusView.showError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    //获取顶部公告栏数据
    private void getNoticeData() {
        // Besides the shared status view, this request controls the visibility of llNoticeView.
        LawyerServiceImp.getInstance().getHomeNotice()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeNoticeResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HomeNoticeResult result) {
                        msvStatusView.showContent();
                        // With no notices the whole notice box is hidden rather than showing an
                        // empty ticker.
                        if (result != null && result.getData() != null && !result.getData().isEmpty()) {
                            llNoticeView.setVisibility(View.VISIBLE);
                            mNoticeList.clear();
                            mNoticeData = result.getData();
                            // Titles are added in response order, so ticker position i refers to
                            // mNoticeData.get(i).
                            for (int i = 0; i < result.getData().size(); i++) {
                                mNoticeList.add(result.getData().get(i).getTitle());
                            }
                            // setDatas receives the rebuilt list each time; clearing mNoticeList
                            // first keeps titles from a previous response out of it.
                            tvNoticeView.setDatas(mNoticeList);
                        } else {
                            llNoticeView.setVisibility(View.GONE);
                        }
                    }

                    // A failed notice request leaves the status view and the notice box as they
                    // were; it does not show the error state.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

    @Override
    public void onResume() {
        super.onResume();
        // The ticker animates from onResume until onStop stops it.
        tvNoticeView.startViewAnimator();
    }

    @Override
    public void onStop() {
        super.onStop();
        tvNoticeView.stopViewAnimator();
    }

    //获取banner数据
    private void getBannerData() {
        LawyerServiceImp.getInstance().getHomeBanner()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeBannerResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HomeBannerResult result) {
                        msvStatusView.showContent();
                        // Only a non-empty queryvoid list is handed to initBanner; otherwise the
                        // banner is left as it was.
                        if (result.getData() != null && result.getData().getQueryvoid() != null && !result.getData().getQueryvoid().isEmpty()) {
                            initBanner(result.getData().getQueryvoid());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        msvStatusView.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //初始化bannerView
    private void initBanner(List<HomeBannerResult.DataDTO.QueryvoidDTO> bannerData) {
    }

    @Override
    public void initListener() {
        // This assumes initView has run, since it registers listeners on the ticker, the status
        // view and every adapter created there.
        super.initListener();
        tvNoticeView.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                // The position comes from the ticker built from mNoticeList. It is valid here only
                // because mNoticeData was set from the same response.
                String url = mNoticeData.get(position).getContent();
//                跳转到对应的URL地址
                CommonWebActivity.toThisActivity(getActivity(), url);
            }
        });
        // Category taps report both the group index and the child index, so the routing below
        // depends on the order in mCategoryList.
        mHomeCategoryAdapter.setOnItemGridChildListener(new HomeCategoryAdapter.OnItemGridChildListener() {
            @Override
            public void onItemClick(int parentPos, int childPos, HomeCategoryItemBean.ChildItem item) {
                // Group 0 is the consult-category group; its taps go to consultType with the child
                // index and item.
                if (parentPos == 0) {//咨询类别
                    consultType(childPos, item);
                } else {
                    // For any other group, child indexes 0 to 3 open ModelAgreementActivity,
                    // AllographActivity, ConsultantPackageActivity and CostCalculationActivity in
                    // that order, and higher indexes do nothing.
                    switch (childPos) {
                        case 0: {
                            startActivity(ModelAgreementActivity.class);
                        }
                        break;
                        case 1: {
                            startActivity(AllographActivity.class);
                        }
                        break;
                        case 2: {
                            startActivity(ConsultantPackageActivity.class);
                        }
                        break;
                        case 3: {
                            startActivity(CostCalculationActivity.class);
                        }
                        break;
                        default:
                            break;
                    }
                }
            }
        });
        //特色标签列表点击事件
        mFeatureTeamAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object itemData, int position) {
                // The cast holds because this adapter is only filled from
                // FeatureTeamResult.getData(). The tag's name and type travel in the bundle under
                // the keys title and type.
                FeatureTeamResult.DataDTO dto = (FeatureTeamResult.DataDTO) itemData;
                Bundle bundle = new Bundle();
                bundle.putString("title", dto.getName());
                bundle.putInt("type", dto.getType());
                startActivity(FeatureTeamDetailActivity.class, bundle);
            }
        });

        //熟悉律师列表点击事件
        mEliteLawyerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object itemData, int position) {
                // Both lawyer lists open LawyerDescActivity with no extras, so the tapped lawyer
                // is not passed along.
                startActivity(LawyerDescActivity.class);
            }
        });

        //行业专家点击事件
        mHomeExpertsLawyerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object itemData, int position) {
                startActivity(LawyerDescActivity.class);
            }
        });

        //状态栏重新加载点击事件
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats initData's loading state and the same five requests, so any
                // request added to initData must be added here too.
                msvStatusView.showLoading();
                getBannerData();
                getNoticeData();
                getFeaturesTeamData();
                getEliteLawyerListData();
                getExpertsLawyerListData();
            }
        });
    }

    private void consultType(int childPos, HomeCategoryItemBean.ChildItem item) {
        // Index 7 is the last child of the fixed category group and opens MoreFieldActivity; every
        // other index opens ConsultTypeActivity. Both receive the tapped item's title under the
        // key title.
        if (childPos == 7) {//跳转更多领域
            Bundle bundle = new Bundle();
            bundle.putString("title", item.getTitle());
            startActivity(MoreFieldActivity.class, bundle);
        } else {//跳转其他领域
            Bundle bundle = new Bundle();
            bundle.putString("title", item.getTitle());
            startActivity(ConsultTypeActivity.class, bundle);
        }
    }


}
