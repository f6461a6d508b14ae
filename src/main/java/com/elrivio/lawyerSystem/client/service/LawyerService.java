/*
 * Declares the client's requests, each returning an RxJava Observable typed with the bean for that
 * reply. Results and failures reach the caller through that Observable. init takes a Context and
 * returns a LawyerService, so setup can be chained with a request. Paging parameters are not in
 * the same order in every method. One bean-name pair also crosses its method names, so check each
 * signature rather than relying on a pattern.
 */
package com.elrivio.lawyerSystem.client.service;

import android.content.Context;

import com.elrivio.lawyerSystem.client.bean.AllographCategoryResult;
import com.elrivio.lawyerSystem.client.bean.AllographListResult;
import com.elrivio.lawyerSystem.client.bean.AllographTabsResult;
import com.elrivio.lawyerSystem.client.bean.ConsulTypeListResult;
import com.elrivio.lawyerSystem.client.bean.ConsultantPackageBannerResult;
import com.elrivio.lawyerSystem.client.bean.ConsultantPackageDetailsResult;
import com.elrivio.lawyerSystem.client.bean.ConsultantPackageResult;
import com.elrivio.lawyerSystem.client.bean.EliteLawyerListResult;
import com.elrivio.lawyerSystem.client.bean.ExpertsLawyerListResult;
import com.elrivio.lawyerSystem.client.bean.FeatureTeamDetailResult;
import com.elrivio.lawyerSystem.client.bean.FeatureTeamResult;
import com.elrivio.lawyerSystem.client.bean.HomeBannerResult;
import com.elrivio.lawyerSystem.client.bean.HomeNoticeResult;
import com.elrivio.lawyerSystem.client.bean.LawyerDetailsResult;
import com.elrivio.lawyerSystem.client.bean.LawyerListResult;
import com.elrivio.lawyerSystem.client.bean.LawyerServicesListResult;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementCategoryLeftResult;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementCategoryResult;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementCategoryRightResult;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementDetailResult;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementGoodsResult;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementSubmitResult;
import com.elrivio.lawyerSystem.client.bean.MoeFieldDetailListResult;
import com.elrivio.lawyerSystem.client.bean.MoreFieldListResult;

import io.reactivex.Observable;

/**
 * The home, contract, consultant-package, allograph and lawyer calls of the client's REST service.
 */
public interface LawyerService {

    /**
     * Returns a LawyerService, so an expression such as init(context).getHomeBanner() can set up
     * and call in one line.
     */
    LawyerService init(Context context);
    Observable<HomeBannerResult> getHomeBanner();
    Observable<HomeNoticeResult> getHomeNotice();
    Observable<FeatureTeamResult> getFeatureTeamList();
    Observable<FeatureTeamDetailResult> getFeatureTeamDetail(int type);
    Observable<EliteLawyerListResult> getEliteLawyerList();
    /**
     * Takes pageSize before pageNum. getModelAgreementCategoryRight and getAllographList put
     * pageNum first, so swapping them compiles but requests the wrong page.
     */
    Observable<ExpertsLawyerListResult> getExpertsLawyerList(int pageSize, int pageNum);
    /**
     * phone comes second here, but it is the last parameter of getLawyerList.
     */
    Observable<ConsulTypeListResult> getConsulTypeList(String caseName, String phone);
    /**
     * getMoeFieldList returns MoreFieldListResult, while getMoreFieldDetailList returns
     * MoeFieldDetailListResult. The method and bean names cross, so go by the return types.
     */
    Observable<MoreFieldListResult> getMoeFieldList(int type);
    /**
     * parentId has the same name as MoreFieldListResult's BriefDtoTwoDTO.getParentId().
     */
    Observable<MoeFieldDetailListResult> getMoreFieldDetailList(String parentId);
    Observable<ModelAgreementCategoryResult> getModelAgreementCategory();
    Observable<ModelAgreementGoodsResult> getModelAgreementGoods();
    /**
     * The order is two category ids, a name, then pageNum before pageSize.
     */
    Observable<ModelAgreementCategoryRightResult> getModelAgreementCategoryRight(String categoryId, String categoryTwoId, String name, int pageNum, int pageSize);
    Observable<ModelAgreementCategoryLeftResult> getModelAgreementCategoryLeft(String pid);
    /**
     * goodsSn has the same name as ModelAgreementGoodsResult.DataDTO.getGoodsSn().
     */
    Observable<ModelAgreementDetailResult> getModelAgreementDetail(String goodsSn);
    Observable<ModelAgreementSubmitResult> getModelAgreementSubmit(String goodsSn);
    Observable<ConsultantPackageBannerResult> getConsultantPackageBanner();
    Observable<ConsultantPackageDetailsResult> getConsultantPackageDetails(String id);
    /**
     * Takes only a page number and no page size, unlike the other paged calls.
     */
    Observable<ConsultantPackageResult> getConsultantPackage(int page);
    Observable<AllographCategoryResult> getAllographCategory();
    Observable<AllographTabsResult> getAllographTabs();
    /**
     * The order is pageNum, pageSize, then the category id, which is the reverse of
     * getModelAgreementCategoryRight, where the ids come first.
     */
    Observable<AllographListResult> getAllographList(int pageNum, int pageSize, String writeCategoryId);
    Observable<LawyerListResult> getLawyerList(String keyword, String category, int currentPage, String phone);
    Observable<LawyerServicesListResult> getLawyerServicesList(String lawyerId);
    Observable<LawyerDetailsResult> getLawyerDetails(String userId);
}
