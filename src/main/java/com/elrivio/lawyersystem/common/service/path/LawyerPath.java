/*
 * Names each backend endpoint once. Callers read path and hand it to HttpClientImp, which joins it
 * to the base URL as plain text, so a leading slash would double the separator. The constants are
 * grouped by area: home content, contracts, consultant packages, allograph, lawyers, orders,
 * community, login, mine and app version.
 */
package com.elrivio.lawyersystem.common.service.path;

/**
 * REST paths of the backend, relative to HttpClientImp's base URL (no leading slash). Paths that
 * end with "/" or "=" take the id or value that LawyerServiceImp appends.
 */
public enum LawyerPath {
    HOME_BANNER("client/home/banner"),
    HOME_NOTICE("client/home/notice"),
    HOME_FEATURE_TEAM("client/home/featureTeam"),
    HOME_FEATURE_TEAM_DETAIL("client/home/featureTeam/detail"),
    HOME_ELITE_LAWYER("client/home/eliteLawyer"),
    HOME_EXPERTS_LAWYER("client/home/expertsLawyer"),
    HOME_CONSULT_TYPE("client/home/consultType"),
    HOME_MORE_MORE_FIELD("client/home/field"),
    HOME_MORE_MORE_FIELD_DETAIL("client/home/field/detail"),
    HOME_CONTRACT_CATEGORY_LIST("client/contract/category"),
    HOME_CONTRACT_GOODS("client/contract/goods"),
    HOME_CONTRACT_CATEGORY_RIGHT("client/contract/category/right"),
    HOME_CONTRACT_CATEGORY_LEFT("client/contract/category/left"),
    HOME_CONTRACT_DETAIL("client/contract/detail"),
    HOME_CONTRACT_SUBMIT("client/contract/submit"),
    HOME_CONSULTANT_PACKAGE_BANNER("client/consultantPackage/banner"),
    HOME_CONSULTANT_PACKAGE_DETAILS("client/consultantPackage/detail"),
    HOME_CONSULTANT_PACKAGE("client/consultantPackage/list"),
    HOME_ALLOGRAPH_CATEGORY("client/allograph/category"),
    HOME_ALLOGRAPH_TABS("client/allograph/tabs"),
    HOME_ALLOGRAPH_LIST("client/allograph/list"),
    LAWYER_LIST("client/lawyer/list"),
    LAWYER_SERVICE_LIST("client/lawyer/services"),
    LAWYER_DETAILS("client/lawyer/detail"),
    CUSTOMER_REGIONAL_CASE("client/lawyer/regionalCases"),
    LAWYER_VIDEO_LIST("client/lawyer/videos"),
    SUBMIT_SU_SONG_ORDER("client/order/lawsuit/submit"),
    SUBMIT_ADVISOR_ORDER("client/order/advisor/submit"),
    SUBMIT_DAI_SHU("client/order/allograph/submit"),
    ADD_VIEWS("client/lawyer/views"),
    FOLLOW_LAWYER("client/lawyer/follow"),
    COMMUNITY_NEW_LIST("client/community/news"),
    COMMUNITY_DATA("client/community/list"),
    COMMUNITY_LIKE("client/community/like"),
    COMMUNITY_PUBLISH_COMMENT("client/community/comment/publish"),
    COMMUNITY_COMMENT_LIST("client/community/comment/list"),
    COMMUNITY_COMMENT_LIKE("client/community/comment/like"),
    COMMUNITY_COMMENT_REPLY_LIST("client/community/comment/reply/list"),
    COMMUNITY_COMMENT_REPLY("client/community/comment/reply"),
    COMMUNITY_SEE("client/community/see"),
    COMMUNITY_VIDEO_DETAIL("client/community/video/detail"),
    /**
     * The phone value is appended to this text, so "123" gives "client/login?phone=123";
     * HttpClientImp adds any further GET parameters after it.
     */
    LOGIN("client/login?phone="),
    EASE_LOGIN("client/easeLogin"),
    LAWYER_MINE_PERSONAL("client/mine/personal"),
    FINANCE_LIST("client/finance/list"),
    /**
     * The trailing slash puts the appended id into the path, so 7 gives
     * "client/mine/follow/list/7".
     */
    MINE_FOLLOW_LIST("client/mine/follow/list/"),
    MINE_DAISHU_ORDER_LIST("client/mine/allograph/list"),
    /**
     * Close and delete share the list's prefix, and each takes an appended id.
     */
    MINE_DAISHU_ORDER_LIST_CLOSE("client/mine/allograph/close/"),
    MINE_DAISHU_ORDER_LIST_DEL("client/mine/allograph/delete/"),
    /**
     * Cancel, delete and detail take an appended id; the list path does not.
     */
    MINE_CONTRACT_TEMPLATE_CANCEL("client/mine/contract/cancel/"),
    MINE_CONTRACT_TEMPLATE_DELETE("client/mine/contract/delete/"),
    MINE_CONTRACT_TEMPLATE_LIST("client/mine/contract/list"),
    MINE_CONTRACT_TEMPLATE_LIST_DETAILS("client/mine/contract/detail/"),
    MINE_ENTRUST_ORDER_LIST_DETAILS("client/mine/entrust/list"),
    MINE_ENTRUST_ORDER_CLOSE("client/mine/entrust/close/"),
    MINE_UNREAD_MSG("client/mine/unread"),
    MINE_UPDATE_UNREAD_MSG("client/mine/unread/update"),
    MINE_CASE_PUSH_LIST("client/mine/casePush/list"),
    /**
     * Details take the id in the path, while the list and read paths take none.
     */
    MINE_CASE_PUSH_LIST_DETAILS("client/mine/casePush/detail/"),
    MINE_CASE_PUSH_MSG("client/mine/casePush/read"),
    MINE_OTHER_FILE("client/mine/otherFile/list"),
    MINE_OTHER_CANCEL_CONTRACT_FILE("client/mine/cancelContractFile/list"),
    GET_APP_VERSION("client/app/version");

    /**
     * Public and final, so it is read directly and cannot change at run time.
     */
    public final String path;

    /**
     * Each constant stores its relative path string once, when the enum is loaded.
     */
    LawyerPath(String path) {
        this.path = path;
    }
}
