/*
 * Turns each client request into one call on a shared HTTP client. Every method builds a fresh
 * parameter map, picks a LawyerPath endpoint and returns the Observable that HttpClientImp gives
 * back, typed to that endpoint's result bean. Parameters reach the request in one of two ways: as
 * entries in the map, or spliced into the path text as a query string or trailing id. A few
 * methods use both. The only state is the lazily built singleton and the client it holds, and
 * per-call maps are never reused, so calls do not affect one another.
 */
package com.elrivio.lawyerSystem.client.service;

import android.content.Context;

import com.elrivio.lawyerSystem.client.bean.AddViewsResult;
import com.elrivio.lawyerSystem.client.bean.AllographCategoryResult;
import com.elrivio.lawyerSystem.client.bean.AllographListResult;
import com.elrivio.lawyerSystem.client.bean.AllographTabsResult;
import com.elrivio.lawyerSystem.client.bean.CancelContractFileResult;
import com.elrivio.lawyerSystem.client.bean.CasePushListDetailsResult;
import com.elrivio.lawyerSystem.client.bean.CasePushListResult;
import com.elrivio.lawyerSystem.client.bean.CasePushUpdateMsgResult;
import com.elrivio.lawyerSystem.client.bean.CommentListResult;
import com.elrivio.lawyerSystem.client.bean.CommentReplyListResult;
import com.elrivio.lawyerSystem.client.bean.CommentReplyResult;
import com.elrivio.lawyerSystem.client.bean.CommunityResult;
import com.elrivio.lawyerSystem.client.bean.ConsulTypeListResult;
import com.elrivio.lawyerSystem.client.bean.ConsultantPackageBannerResult;
import com.elrivio.lawyerSystem.client.bean.ConsultantPackageDetailsResult;
import com.elrivio.lawyerSystem.client.bean.ConsultantPackageResult;
import com.elrivio.lawyerSystem.client.bean.ContractTemplateOrderListDetailsResult;
import com.elrivio.lawyerSystem.client.bean.ContractTemplateOrderListResult;
import com.elrivio.lawyerSystem.client.bean.DaishuCloseOrderResult;
import com.elrivio.lawyerSystem.client.bean.DaishuOrderListResult;
import com.elrivio.lawyerSystem.client.bean.DetailsOfRegionalCasesResult;
import com.elrivio.lawyerSystem.client.bean.EliteLawyerListResult;
import com.elrivio.lawyerSystem.client.bean.EntrustOrderCloseResult;
import com.elrivio.lawyerSystem.client.bean.EntrustOrderListResult;
import com.elrivio.lawyerSystem.client.bean.ExpertsLawyerListResult;
import com.elrivio.lawyerSystem.client.bean.FeatureTeamDetailResult;
import com.elrivio.lawyerSystem.client.bean.FeatureTeamResult;
import com.elrivio.lawyerSystem.client.bean.FinanceListResult;
import com.elrivio.lawyerSystem.client.bean.FollowLawyerResult;
import com.elrivio.lawyerSystem.client.bean.GetFollowListResult;
import com.elrivio.lawyerSystem.client.bean.GetLawyerVideoListResult;
import com.elrivio.lawyerSystem.client.bean.GetMineUnreadMsgResult;
import com.elrivio.lawyerSystem.client.bean.HomeBannerResult;
import com.elrivio.lawyerSystem.client.bean.HomeNoticeResult;
import com.elrivio.lawyerSystem.client.bean.LawyerDetailsResult;
import com.elrivio.lawyerSystem.client.bean.LawyerListResult;
import com.elrivio.lawyerSystem.client.bean.LawyerServicesListResult;
import com.elrivio.lawyerSystem.client.bean.LikeResult;
import com.elrivio.lawyerSystem.client.bean.LoginResult;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementCategoryLeftResult;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementCategoryResult;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementCategoryRightResult;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementDetailResult;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementGoodsResult;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementSubmitResult;
import com.elrivio.lawyerSystem.client.bean.MoeFieldDetailListResult;
import com.elrivio.lawyerSystem.client.bean.MoreFieldListResult;
import com.elrivio.lawyerSystem.client.bean.NewsListResult;
import com.elrivio.lawyerSystem.client.bean.OtherFileListResult;
import com.elrivio.lawyerSystem.client.bean.PublishCommentResult;
import com.elrivio.lawyerSystem.client.bean.SeeResult;
import com.elrivio.lawyerSystem.client.bean.SubmitDaishuResult;
import com.elrivio.lawyerSystem.client.bean.SubmitLawsuitOrderResult;
import com.elrivio.lawyerSystem.client.bean.UpdateMineUnreadMsgResult;
import com.elrivio.lawyerSystem.client.bean.VideoDetailResult;
import com.elrivio.lawyersystem.common.service.account.bean.ApkVersionn;
import com.elrivio.lawyersystem.common.service.bean.LawyerSingleBean;
import com.elrivio.lawyersystem.common.service.http.HttpClientImp;
import com.elrivio.lawyersystem.common.service.path.LawyerPath;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no per-user or per-call state; each method only turns its arguments into one request, so
 * the single instance from getInstance serves every caller.
 */
public class LawyerServiceImp implements LawyerService {

    /**
     * Stays null until the first getInstance call and is never reset afterwards.
     */
    private static LawyerServiceImp sInstance = null;
    /**
     * Taken once in the constructor from HttpClientImp.getInstance(), so every request method here
     * goes through this one client and shares however it is configured.
     */
    private HttpClientImp mHttpClientImp;

    /**
     * Private so that the only way to obtain an instance is getInstance.
     */
    private LawyerServiceImp() {
        mHttpClientImp = HttpClientImp.getInstance();
    }

    public static LawyerServiceImp getInstance() {

        // The unlocked check lets every call after the first return at once without taking the
        // class lock.
        if (sInstance == null) {
            synchronized (LawyerServiceImp.class) {
                // Checked again under the lock: a thread that blocked while another was
                // constructing finds the field already set and does not build a second instance.
                if (sInstance == null) {
                    sInstance = new LawyerServiceImp();
                }
            }
        }
        return sInstance;
    }

    @Override
    public LawyerService init(Context context) {
        return null;
    }

    @Override
    public Observable<HomeBannerResult> getHomeBanner() {
        // The map is empty because this endpoint takes no parameters from the caller, yet one is
        // still passed to the client call.
        Map<String, Object> map = new HashMap<String, Object>();
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.HOME_BANNER.path, map, HomeBannerResult.class);
    }

    @Override
    public Observable<HomeNoticeResult> getHomeNotice() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Uses postBackAll where the banner request uses postWithBodyBackAll; the client variant
        // is chosen per endpoint, so keep the same one when editing a method.
        return mHttpClientImp.postBackAll(LawyerPath.HOME_NOTICE.path, map, HomeNoticeResult.class);
    }

    @Override
    public Observable<FeatureTeamResult> getFeatureTeamList() {
        Map<String, Object> map = new HashMap<String, Object>();
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.HOME_FEATURE_TEAM.path, map, FeatureTeamResult.class);
    }

    @Override
    public Observable<FeatureTeamDetailResult> getFeatureTeamDetail(int type) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The int is boxed into the map as the only entry, so the request carries just this one
        // parameter.
        map.put("type", type);
        return mHttpClientImp.postBackAll(LawyerPath.HOME_FEATURE_TEAM_DETAIL.path, map, FeatureTeamDetailResult.class);
    }

    @Override
    public Observable<EliteLawyerListResult> getEliteLawyerList() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Goes through the client's get variant with an empty map, so no parameters are added
        // here.
        return mHttpClientImp.get(LawyerPath.HOME_ELITE_LAWYER.path, map, EliteLawyerListResult.class);
    }

    @Override
    public Observable<ExpertsLawyerListResult> getExpertsLawyerList(int pageSize, int pageNum) {
        Map<String, Object> map = new HashMap<String, Object>();
        // getExpertsLawyerList(10, 2) builds the map {pageSize=10, pageNum=2}; the arguments come
        // size first and page second, the reverse of getAllographList.
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.HOME_EXPERTS_LAWYER.path, map, ExpertsLawyerListResult.class);
    }

    @Override
    public Observable<ConsulTypeListResult> getConsulTypeList(String caseName, String phone) {
        Map<String, Object> map = new HashMap<String, Object>();
        // caseName and phone are concatenated into the path and the map stays empty. For caseName
        // "labor" and phone "100" the path becomes HOME_CONSULT_TYPE.path +
        // "?caseName=labor&phone=100". Values go in exactly as given, and Java concatenation
        // writes a null String as the text null.
        return mHttpClientImp.get(LawyerPath.HOME_CONSULT_TYPE.path + "?caseName=" + caseName + "&phone=" + phone, map, ConsulTypeListResult.class);
    }

    @Override
    public Observable<MoreFieldListResult> getMoeFieldList(int type) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The int type is appended as a query value, so type 3 adds "?type=3" to the path; the
        // body map is empty.
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.HOME_MORE_MORE_FIELD.path + "?type=" + type, map, MoreFieldListResult.class);
    }

    @Override
    public Observable<MoeFieldDetailListResult> getMoreFieldDetailList(String parentId) {
        Map<String, Object> map = new HashMap<String, Object>();
        // parentId goes into the query text, not the map; a null parentId is sent as
        // "parentId=null".
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.HOME_MORE_MORE_FIELD_DETAIL.path + "?parentId=" + parentId, map, MoeFieldDetailListResult.class);
    }

    @Override
    public Observable<ModelAgreementCategoryResult> getModelAgreementCategory() {
        Map<String, Object> map = new HashMap<String, Object>();
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.HOME_CONTRACT_CATEGORY_LIST.path, map, ModelAgreementCategoryResult.class);
    }

    @Override
    public Observable<ModelAgreementGoodsResult> getModelAgreementGoods() {
        Map<String, Object> map = new HashMap<String, Object>();
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.HOME_CONTRACT_GOODS.path, map, ModelAgreementGoodsResult.class);
    }

    @Override
    public Observable<ModelAgreementCategoryRightResult> getModelAgreementCategoryRight(String categoryId, String categoryTwoId, String name, int pageNum, int pageSize) {
        // All five entries are put even when a String is null or empty. A search without a name
        // therefore still sends a name key, since HashMap accepts null values.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("categoryId", categoryId);
        map.put("categoryTwoId", categoryTwoId);
        map.put("name", name);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.HOME_CONTRACT_CATEGORY_RIGHT.path, map, ModelAgreementCategoryRightResult.class);
    }

    @Override
    public Observable<ModelAgreementCategoryLeftResult> getModelAgreementCategoryLeft(String pid) {
        Map<String, Object> map = new HashMap<String, Object>();
        // pid is carried in the query string, unlike categoryId for the right-hand list, which
        // goes in the map.
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.HOME_CONTRACT_CATEGORY_LEFT.path + "?pid=" + pid, map, ModelAgreementCategoryLeftResult.class);
    }

    @Override
    public Observable<ModelAgreementDetailResult> getModelAgreementDetail(String goodsSn) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The detail request carries goodsSn in the query string, while getModelAgreementSubmit
        // below carries the same key in the map.
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.HOME_CONTRACT_DETAIL.path + "?goodsSn=" + goodsSn, map, ModelAgreementDetailResult.class);
    }

    @Override
    public Observable<ModelAgreementSubmitResult> getModelAgreementSubmit(String goodsSn) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsSn", goodsSn);
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.HOME_CONTRACT_SUBMIT.path, map, ModelAgreementSubmitResult.class);
    }

    @Override
    public Observable<ConsultantPackageBannerResult> getConsultantPackageBanner() {
        Map<String, Object> map = new HashMap<String, Object>();
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.HOME_CONSULTANT_PACKAGE_BANNER.path, map, ConsultantPackageBannerResult.class);
    }

    @Override
    public Observable<ConsultantPackageDetailsResult> getConsultantPackageDetails(String id) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The package id travels in the query text and the map is left empty.
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.HOME_CONSULTANT_PACKAGE_DETAILS.path + "?id=" + id, map, ConsultantPackageDetailsResult.class);
    }

    @Override
    public Observable<ConsultantPackageResult> getConsultantPackage(int page) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Pages by a single page value; no page size is sent from here, unlike the other paged
        // lists in this class.
        map.put("page", page);
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.HOME_CONSULTANT_PACKAGE.path, map, ConsultantPackageResult.class);
    }

    @Override
    public Observable<AllographCategoryResult> getAllographCategory() {
        Map<String, Object> map = new HashMap<String, Object>();
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.HOME_ALLOGRAPH_CATEGORY.path, map, AllographCategoryResult.class);
    }

    @Override
    public Observable<AllographTabsResult> getAllographTabs() {
        Map<String, Object> map = new HashMap<String, Object>();
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.HOME_ALLOGRAPH_TABS.path, map, AllographTabsResult.class);
    }

    @Override
    public Observable<AllographListResult> getAllographList(int pageNum, int pageSize, String writeCategoryId) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The order here is pageNum then pageSize, matching the method's parameter order.
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // writeCategoryId is put as given, so a null category still appears as a key in the map.
        map.put("writeCategoryId", writeCategoryId);
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.HOME_ALLOGRAPH_LIST.path, map, AllographListResult.class);
    }

    @Override
    public Observable<LawyerListResult> getLawyerList(String keyword, String category, int currentPage, String phone) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The four values are concatenated in the order keyword, currentPage, phone, category,
        // which differs from the parameter order. With keyword "tax", category "c", page 1 and
        // phone "p" the query is "?keyword=tax&currentPage=1&phone=p&category=c".
        return mHttpClientImp.get(LawyerPath.LAWYER_LIST.path + "?keyword=" + keyword + "&currentPage=" + currentPage + "&phone=" + phone + "&category=" + category, map, LawyerListResult.class);
    }

    @Override
    public Observable<LawyerServicesListResult> getLawyerServicesList(String lawyerId) {
        Map<String, Object> map = new HashMap<String, Object>();
        // lawyerId is appended as the only query value; the map passed to get stays empty.
        return mHttpClientImp.get(LawyerPath.LAWYER_SERVICE_LIST.path + "?lawyerId=" + lawyerId, map, LawyerServicesListResult.class);
    }

    @Override
    public Observable<LawyerDetailsResult> getLawyerDetails(String userId) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The detail lookup keys on userId, sent in the query text.
        return mHttpClientImp.get(LawyerPath.LAWYER_DETAILS.path + "?userId=" + userId, map, LawyerDetailsResult.class);
    }

    /**
     * Unlike the lawyer lookups above, lawyerId travels in the map passed to get instead of being
     * concatenated into the path.
     */
    public Observable<DetailsOfRegionalCasesResult> getRegionalCases(String lawyerId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("lawyerId", lawyerId);
        return mHttpClientImp.get(LawyerPath.CUSTOMER_REGIONAL_CASE.path, map, DetailsOfRegionalCasesResult.class);
    }

    /**
     * All eight arguments are copied into the map under the same names, including the ints org and
     * serviceType. Nothing is checked here, so any validation of the party's name, ID card or
     * phone happens outside this method.
     */
    public Observable<SubmitLawsuitOrderResult> submitLawsuitOrder(String lawyerId, String id, int org, String partIDCard, String partName, String partPhone, int serviceType, String userId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("lawyerId", lawyerId);
        map.put("id", id);
        map.put("org", org);
        map.put("partIDCard", partIDCard);
        map.put("partName", partName);
        map.put("partPhone", partPhone);
        map.put("serviceType", serviceType);
        map.put("userId", userId);
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.SUBMIT_SU_SONG_ORDER.path, map, SubmitLawsuitOrderResult.class);
    }

    /**
     * Returns SubmitLawsuitOrderResult like submitLawsuitOrder, but several keys get fixed values,
     * so the caller does not choose serviceType, procedureCategory or agent.
     */
    public Observable<SubmitLawsuitOrderResult> submitAdvisorOrder(String lawyerId, String id, String userId, int identity, String partIDCard, String engagePart, String legalPerson, String address, String telephone, String fax) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("lawyerId", lawyerId);
        map.put("id", id);
        map.put("userId", userId);
        // Always 6 for this method, whereas submitLawsuitOrder takes serviceType from its caller.
        map.put("serviceType", 6);
        map.put("engagePart", engagePart);
        map.put("legalPerson", legalPerson);
        map.put("address", address);
        map.put("telephone", telephone);
        map.put("partIDCard", partIDCard);
        map.put("fax", fax);
        // identity is written under both identity and org a few lines apart, so the two keys
        // always carry the same number.
        map.put("identity", identity);
        map.put("procedureCategory", 0);
        map.put("org", identity);
        // An empty string rather than an absent key, so the map always contains agent.
        map.put("agent", "");
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.SUBMIT_ADVISOR_ORDER.path, map, SubmitLawsuitOrderResult.class);
    }

    public Observable<AddViewsResult> addViews(String id) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The id goes into the query text and the body map is empty.
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.ADD_VIEWS.path + "?id=" + id, map, AddViewsResult.class);
    }

    public Observable<FollowLawyerResult> followLawyer(int isFocus, String lawyerId, String userId) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The three values are concatenated in argument order; followLawyer(1, "L", "U") appends
        // "?isFocus=1&lawyerId=L&userId=U".
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.FOLLOW_LAWYER.path + "?isFocus=" + isFocus + "&lawyerId=" + lawyerId + "&userId=" + userId, map, FollowLawyerResult.class);
    }

    /**
     * The five arguments are copied into the map under their own names, with nothing added or
     * checked.
     */
    public Observable<SubmitDaishuResult> submitDaishu(String id, String lawyerId, String userName, String cardId, String userPhone) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("lawyerId", lawyerId);
        map.put("userName", userName);
        map.put("cardId", cardId);
        map.put("userPhone", userPhone);
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.SUBMIT_DAI_SHU.path, map, SubmitDaishuResult.class);
    }

    public Observable<NewsListResult> getNewsList(int pageNum, int pageSize) {
        // A plain paged request: pageNum and pageSize come straight from the caller.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.COMMUNITY_NEW_LIST.path, map, NewsListResult.class);
    }

    /**
     * The only method in this class that uses the client's postWithBody variant instead of
     * postWithBodyBackAll. Every filter key is put even when null, so the server always receives
     * all six names.
     */
    public Observable<CommunityResult> getCommunityList(int pageNum, int pageSize, int type, String categoryId, String categoryName, String keyword) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("type", type);
        map.put("keyword", keyword);
        map.put("categoryId", categoryId);
        map.put("categoryName", categoryName);
        return mHttpClientImp.postWithBody(LawyerPath.COMMUNITY_DATA.path, map, CommunityResult.class);
    }

    /**
     * like, commentLike, see and getVideoDetail each send a single id entry through postBackAll
     * and differ only in endpoint and result type.
     */
    public Observable<LikeResult> like(String id) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        return mHttpClientImp.postBackAll(LawyerPath.COMMUNITY_LIKE.path, map, LikeResult.class);
    }

    /**
     * The comment text and the community it belongs to are the only two entries.
     */
    public Observable<PublishCommentResult> publishComment(String communityId, String content) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("content", content);
        map.put("communityId", communityId);
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.COMMUNITY_PUBLISH_COMMENT.path, map, PublishCommentResult.class);
    }

    /**
     * Paged by the caller's pageNum and pageSize within one communityId.
     */
    public Observable<CommentListResult> getCommentList(int pageNum, int pageSize, String communityId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("communityId", communityId);
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.COMMUNITY_COMMENT_LIST.path, map, CommentListResult.class);
    }

    public Observable<LikeResult> commentLike(String id) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        return mHttpClientImp.postBackAll(LawyerPath.COMMUNITY_COMMENT_LIKE.path, map, LikeResult.class);
    }

    public Observable<CommentReplyListResult> getCommentReplyList(int pageNum, int pageSize, String commentId) {
        // Same paging shape as getCommentList, but keyed by commentId to list replies under one
        // comment.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("commentId", commentId);
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.COMMUNITY_COMMENT_REPLY_LIST.path, map, CommentReplyListResult.class);
    }

    /**
     * commentName is sent alongside commentId, so the reply carries both the id and the name of
     * the comment it answers.
     */
    public Observable<CommentReplyResult> commentReply(String communityId, String content, String commentId, String commentName) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("content", content);
        map.put("communityId", communityId);
        map.put("commentId", commentId);
        map.put("commentName", commentName);
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.COMMUNITY_COMMENT_REPLY.path, map, CommentReplyResult.class);
    }

    public Observable<SeeResult> see(String id) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        return mHttpClientImp.postBackAll(LawyerPath.COMMUNITY_SEE.path, map, SeeResult.class);
    }

    public Observable<VideoDetailResult> getVideoDetail(String id) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        return mHttpClientImp.postBackAll(LawyerPath.COMMUNITY_VIDEO_DETAIL.path, map, VideoDetailResult.class);
    }

    /**
     * suffix is appended to the login path exactly as given and the map is empty, so the caller
     * must build the whole query part, including any leading separator.
     */
    public Observable<LoginResult> login(String suffix) {
        Map<String, Object> map = new HashMap<String, Object>();
        return mHttpClientImp.postBackAll(LawyerPath.LOGIN.path + suffix, map, LoginResult.class);
    }

    public Observable<LawyerSingleBean> getSingleMessage() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Fetched with get and an empty map, so the request carries no parameters from this
        // method.
        return mHttpClientImp.get(LawyerPath.LAWYER_MINE_PERSONAL.path, map, LawyerSingleBean.class);
    }

    public Observable<FinanceListResult> getFinanceList() {
        // The empty map means the finance list is requested without paging or filters.
        Map<String, Object> map = new HashMap<String, Object>();
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.FINANCE_LIST.path, map, FinanceListResult.class);
    }

    /**
     * pageSize is fixed at 10 in the map while suffix is concatenated onto the path, so this
     * request carries parameters both ways. Page 3 puts pageNum=3 and pageSize=10 in the map.
     */
    public Observable<GetFollowListResult> getFollowList(int pageNum, String suffix) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageSize", 10);
        map.put("pageNum", pageNum);
        return mHttpClientImp.get(LawyerPath.MINE_FOLLOW_LIST.path + suffix, map, GetFollowListResult.class);
    }

    /**
     * Page size is fixed at 10; orderStatus is a String and is put even when null.
     */
    public Observable<DaishuOrderListResult> getDaishuOrderList(String orderStatus, int pageNum) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageSize", 10);
        map.put("pageNum", pageNum);
        map.put("orderStatus", orderStatus);
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.MINE_DAISHU_ORDER_LIST.path, map, DaishuOrderListResult.class);
    }

    public Observable<DaishuCloseOrderResult> daishuCloseOrder(String orderId) {
        Map<String, Object> map = new HashMap<String, Object>();
        // orderId is appended directly with no separator, so any separator the endpoint needs must
        // already end MINE_DAISHU_ORDER_LIST_CLOSE.path. The same holds for the delete,
        // contract-template cancel, delete and details, entrust close and case-push details paths
        // below.
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.MINE_DAISHU_ORDER_LIST_CLOSE.path + orderId, map, DaishuCloseOrderResult.class);
    }

    public Observable<DaishuCloseOrderResult> daishuDelOrder(String orderId) {
        Map<String, Object> map = new HashMap<String, Object>();
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.MINE_DAISHU_ORDER_LIST_DEL.path + orderId, map, DaishuCloseOrderResult.class);
    }

    /**
     * Contract-template cancel and delete reuse DaishuCloseOrderResult as their result type.
     */
    public Observable<DaishuCloseOrderResult> contractTempCancel(String id) {
        Map<String, Object> map = new HashMap<String, Object>();
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.MINE_CONTRACT_TEMPLATE_CANCEL.path + id, map, DaishuCloseOrderResult.class);
    }

    public Observable<DaishuCloseOrderResult> contractTempDelete(String id) {
        Map<String, Object> map = new HashMap<String, Object>();
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.MINE_CONTRACT_TEMPLATE_DELETE.path + id, map, DaishuCloseOrderResult.class);
    }

    public Observable<ContractTemplateOrderListResult> contractTemplateOrderList(String orderStatus, int pageNum) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Same fixed page size of 10 as the daishu order list, filtered by orderStatus.
        map.put("orderStatus", orderStatus);
        map.put("pageSize", 10);
        map.put("pageNum", pageNum);
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.MINE_CONTRACT_TEMPLATE_LIST.path, map, ContractTemplateOrderListResult.class);
    }

    public Observable<ContractTemplateOrderListDetailsResult> contractTemplateOrderListDetails(String id) {
        Map<String, Object> map = new HashMap<String, Object>();
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.MINE_CONTRACT_TEMPLATE_LIST_DETAILS.path + id, map, ContractTemplateOrderListDetailsResult.class);
    }

    /**
     * Pages by currentPage rather than pageNum and sends the map through get. pc is the String
     * "0", not an int, and pageSize is fixed at 10.
     */
    public Observable<EntrustOrderListResult> entrustOrderList(String userId, int currentPage, String orderStatus, String type) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", userId);
        map.put("type", type);
        map.put("currentPage", currentPage);
        map.put("pageSize", 10);
        map.put("orderStatus", orderStatus);
        map.put("pc", "0");
        return mHttpClientImp.get(LawyerPath.MINE_ENTRUST_ORDER_LIST_DETAILS.path, map, EntrustOrderListResult.class);
    }

    public Observable<EntrustOrderCloseResult> entrustOrderClose(String orderId) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The order id is concatenated straight onto the path; the map is empty.
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.MINE_ENTRUST_ORDER_CLOSE.path+orderId, map, EntrustOrderCloseResult.class);
    }

    public Observable<GetMineUnreadMsgResult> getMineUnreadMsg() {
        Map<String, Object> map = new HashMap<String, Object>();
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.MINE_UNREAD_MSG.path, map, GetMineUnreadMsgResult.class);
    }

    public Observable<UpdateMineUnreadMsgResult> updateMineUnreadMsg(String orderId, int type) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("orderId", orderId);
        map.put("type", type);
        // orderId and type go into the map and are also concatenated into the query, so each value
        // is sent twice. updateMineUnreadMsg("7", 2) appends "?orderId=7&type=2" and also builds
        // the map {orderId=7, type=2}.
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.MINE_UPDATE_UNREAD_MSG.path + "?orderId=" + orderId + "&type=" + type, map, UpdateMineUnreadMsgResult.class);
    }

    public Observable<CasePushListResult> casePushList(int pageNum) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageSize", 10);
        map.put("pageNum", pageNum);
        // Only the page number varies; pageSize is fixed at 10.
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.MINE_CASE_PUSH_LIST.path, map, CasePushListResult.class);
    }

    public Observable<CasePushListDetailsResult> casePushListDetails(String id, int pageNum) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageSize", 10);
        map.put("pageNum", pageNum);
        // Combines the two routes: the id is appended to the path and paging goes in the map, with
        // size 10.
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.MINE_CASE_PUSH_LIST_DETAILS.path + id, map, CasePushListDetailsResult.class);
    }

    public Observable<CasePushUpdateMsgResult> casePushUpdateMsg(String order, String id) {
        Map<String, Object> map = new HashMap<String, Object>();
        // order and id are concatenated in that order, and the map stays empty.
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.MINE_CASE_PUSH_MSG.path + "?order=" + order + "&id=" + id, map, CasePushUpdateMsgResult.class);
    }

    public Observable<OtherFileListResult> otherFileList(int pageNum) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Fixed page size of 10, as in cancelContractFile below, which builds the same map for a
        // different endpoint.
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.MINE_OTHER_FILE.path, map, OtherFileListResult.class);
    }

    public Observable<CancelContractFileResult> cancelContractFile(int pageNum) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.MINE_OTHER_CANCEL_CONTRACT_FILE.path, map, CancelContractFileResult.class);
    }

    public Observable<GetLawyerVideoListResult> getLawyerVideoList(String lawyerId, int pageNum) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageNum", pageNum);
        // The page size here is 12, not the 10 used by the other fixed-size lists. categoryId and
        // keyword are sent as empty strings so both keys are always present.
        map.put("pageSize", 12);
        map.put("lawyerId", lawyerId);
        map.put("categoryId", "");
        map.put("keyword", "");
        return mHttpClientImp.postWithBodyBackAll(LawyerPath.LAWYER_VIDEO_LIST.path, map, GetLawyerVideoListResult.class);
    }

    ///检查更新
    public Observable<ApkVersionn> updateApk(String name) {
        // The map holds only the name argument; this is the only method here that uses the
        // client's plain post variant, and the reply is parsed as ApkVersionn.
        Map<String, Object> map = new HashMap<>();
        map.put("name",name);
        return mHttpClientImp.post(LawyerPath.GET_APP_VERSION.path, map, ApkVersionn.class);
    }
}
