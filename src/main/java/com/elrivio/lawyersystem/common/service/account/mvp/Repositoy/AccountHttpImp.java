/*
 * Wraps the account requests in a lazily created singleton; easeLogin builds a GET with no
 * parameters through HttpClientImp and yields the parsed EaseLoginResult.
 */
package com.elrivio.lawyersystem.common.service.account.mvp.Repositoy;

import com.elrivio.lawyersystem.common.service.account.bean.EaseLoginResult;
import com.elrivio.lawyersystem.common.service.http.HttpClientImp;
import com.elrivio.lawyersystem.common.service.path.LawyerPath;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Account calls: the IM credentials of the user whose token HttpClientImp sends.
 */
public class AccountHttpImp {

    private static AccountHttpImp sInstance;

    private AccountHttpImp() {
    }

    /**
     * Synchronized so that concurrent first calls still share one instance.
     */
    public static synchronized AccountHttpImp getInstance() {
        if (sInstance == null) {
            sInstance = new AccountHttpImp();
        }
        return sInstance;
    }

    public Observable<EaseLoginResult> easeLogin() {
        // Nothing is sent until the Observable is subscribed, and the request then runs on the
        // subscriber's thread.
        return HttpClientImp.getInstance().get(LawyerPath.EASE_LOGIN.path, new HashMap<String, Object>(), EaseLoginResult.class);
    }
}
