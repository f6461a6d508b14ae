/*
 * Singleton store for the signed-in user's session, kept in EasySP preferences through the BaseApp
 * context. Token, profile and city are saved as Gson JSON; the pay-password and verification flags
 * are booleans; the push registration id is a plain string; search history is one comma-joined
 * string. Every getter rereads and deserializes the stored value, with no copy kept in memory.
 * clearToken and clearUser store "", while clear stores the JSON for null.
 */
package com.elrivio.lawyersystem.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrivio.lawyersystem.common.app.BaseApp;
import com.elrivio.lawyersystem.common.entity.CityEntity;
import com.elrivio.lawyersystem.common.entity.TokenResult;
import com.elrivio.lawyersystem.common.entity.UserInfoResult;
import com.white.easysp.EasySP;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//用户全局信息加载,保存到本地,登录退出改变，用户信息改变时,动态修改
public class UserSP {
    /**
     * Preference keys; renaming one makes values saved under the old key unreadable.
     */
    private static final String LOGIN_STATUS = "login_status";
    private static final String TOKEN = "token";
    private static final String USER_INFO = "user_info";
    private static final String IS_VERIFIED = "id_status";
    private static final String IS_SET_PAY_PWD = "trans_password_status";
    private static final String CURRENT_CITY = "current_city";
    private static final String SEARCH_HISTORY = "search_history";
    private static final String JPUSH_REGISTER_ID = "jpush_register_id";

    public void setPayPwd(boolean status) {
        EasySP.init(BaseApp.getContext()).putBoolean(IS_SET_PAY_PWD, status);
    }

    public boolean isPayPwd() {
        return EasySP.init(BaseApp.getContext()).getBoolean(IS_SET_PAY_PWD, false);
    }

    public void setVerified(boolean status) {
        EasySP.init(BaseApp.getContext()).putBoolean(IS_VERIFIED, status);
    }

    public boolean isVerified() {
        return EasySP.init(BaseApp.getContext()).getBoolean(IS_VERIFIED, false);
    }

    /**
     * Holder idiom: INSTANCE is built when get first touches this class, and class initialization
     * makes that thread-safe.
     */
    private static class Singleton {//单例模式
        private static final UserSP INSTANCE = new UserSP();

    }

    private UserSP() {

    }

    public static UserSP get() {
        return UserSP.Singleton.INSTANCE;
    }

    public void setToken(TokenResult info) {
        try {
            EasySP.init(BaseApp.getContext()).putString(TOKEN, new Gson().toJson(info));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearToken() {
        try {
            EasySP.init(BaseApp.getContext()).putString(TOKEN, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setJpushRegisterId(String registerId) {
        EasySP.init(BaseApp.getContext()).putString(JPUSH_REGISTER_ID, registerId);
    }

    public String getJpushRegisterId() {
        return EasySP.init(BaseApp.getContext()).getString(JPUSH_REGISTER_ID);
    }


    /**
     * After clearToken or clear the stored text is "" or "null", and Gson returns null for both,
     * so callers must handle a null token.
     */
    public TokenResult getToken() {
        String result = EasySP.init(BaseApp.getContext()).getString(TOKEN, "");
        return new Gson().fromJson(result, TokenResult.class);
    }

    /**
     * Login is judged from the stored profile alone, true only when a member with a nonzero id is
     * present; the token and LOGIN_STATUS are not consulted.
     */
    public boolean isLogin() {
        UserInfoResult info = getUser();
        if (info != null && info.getMember() != null && info.getMember().getId() != 0) {
            return true;
        } else {
            return false;
        }

    }

    public void setLoginStatus(boolean status) {
        EasySP.init(BaseApp.getContext()).putBoolean(LOGIN_STATUS, status);
    }

    public boolean getLoginStatus() {
        return EasySP.init(BaseApp.getContext()).getBoolean(LOGIN_STATUS,false);

    }

    public void setUser(UserInfoResult info) {
        try {
            EasySP.init(BaseApp.getContext()).putString(USER_INFO, new Gson().toJson(info));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearUser() {
        try {
            EasySP.init(BaseApp.getContext()).putString(USER_INFO, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing the user also resets the pay-password and verification flags, which clear does
        // not do.
        this.setPayPwd(false);
        this.setVerified(false);
    }

    public UserInfoResult getUser() {
        String result = EasySP.init(BaseApp.getContext()).getString(USER_INFO, "");
        return new Gson().fromJson(result, UserInfoResult.class);
    }

    public void setCity(CityEntity info) {
        try {
            EasySP.init(BaseApp.getContext()).putString(CURRENT_CITY, new Gson().toJson(info));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CityEntity getCity() {
        String result = EasySP.init(BaseApp.getContext()).getString(CURRENT_CITY);
        return new Gson().fromJson(result, CityEntity.class);
    }

    /**
     * 获取搜索历史
     */

    public List<String> getSearchHistory() {

        /**
         * 取出保存的历史记录
         */

        String text = EasySP.init(BaseApp.getContext()).getString(SEARCH_HISTORY, "");

        // An empty store splits to [""], which the size check below turns into an empty list.
        String[] arry = text.split(",");

        List<String> list = new ArrayList<>(Arrays.asList(arry));

        if (list.size() == 1 && list.get(0).equals("")) {

            list.clear();


        }
        return list;
    }

    /**
     * 清空搜索历史
     */
    public void clearSearchHistory() {

        EasySP.init(BaseApp.getContext()).putString(SEARCH_HISTORY, "");

    }

    /**
     * Moves text to the front of the history, drops its first earlier copy and keeps at most eight
     * entries. For example, "a,b," plus "b" gives [b, a] and saves "b,a,"; split ignores the
     * trailing empty piece on the next read. An entry that contains a comma is read back as
     * separate entries.
     */
    public void saveSearchHistory(String text) {


        if (TextUtils.isEmpty(text)) {

            return;
        }



        /**
         * 取出保存的历史记录
         */

        String savedHistory = EasySP.init(BaseApp.getContext()).getString(SEARCH_HISTORY, "");

        String[] arry = savedHistory.split(",");

        List<String> list = new ArrayList<>(Arrays.asList(arry));


        /**
         * 如果当前有的话，先把当前的删除，
         */



        for (int i = 0; i < list.size(); i++) {

            //有的话就删除i
            if (text.equals(list.get(i))) {


                list.remove(i);


                break;

            }


        }

        //0位置添加现在的
        list.add(0, text);



        /**
         * 最大就保留8个结果，删除最后一个
         */

        if (list.size() > 8) {


            // Each call adds exactly one entry, so removing one keeps the list at eight.
            list.remove(list.size() - 1);


        }


        String history = "";

        /**
         * 把当前list保存到本地
         */

        for (int i = 0; i < list.size(); i++) {

            history += list.get(i) + ",";

        }





        EasySP.init(BaseApp.getContext()).putString(SEARCH_HISTORY, history);


    }

    /**
     * Writes the JSON for null over the token, user and city only. The pay-password and
     * verification flags, login status, push id and search history stay as they were.
     */
    public void clear() {

        setToken(null);

        setUser(null);
        setCity(null);

    }

}
