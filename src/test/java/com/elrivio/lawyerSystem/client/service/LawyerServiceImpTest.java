package com.elrivio.lawyerSystem.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.SPUtils;
import com.elrivio.lawyerSystem.client.TestSupport;
import com.elrivio.lawyerSystem.client.bean.ExpertsLawyerListResult;
import com.elrivio.lawyerSystem.client.bean.LawyerListResult;
import com.elrivio.lawyerSystem.client.bean.LoginResult;
import com.elrivio.lawyersystem.common.service.bean.LawyerSingleBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** HttpClientImp's branches, reached through LawyerServiceImp against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LawyerServiceImpTest {

    private final LawyerServiceImp service = LawyerServiceImp.getInstance();

    @Before
    public void setUp() {
        TestSupport.useBackend();
    }

    @Test
    public void queryParametersFilterTheLawyerList() {
        LawyerListResult result = service.getLawyerList("张明远", "", 1, "").blockingFirst();
        assertEquals(1, result.getLawyerList().size());
        assertEquals("2001", result.getLawyerList().get(0).getUserId());
    }

    @Test
    public void jsonBodyPagesTheExperts() {
        List<ExpertsLawyerListResult.DataDTO.ListDTO> first = service.getExpertsLawyerList(2, 1).blockingFirst().getData().getList();
        List<ExpertsLawyerListResult.DataDTO.ListDTO> second = service.getExpertsLawyerList(2, 2).blockingFirst().getData().getList();
        assertEquals(2, first.size());
        assertNotEquals(first.get(0).getUsername(), second.get(0).getUsername());
    }

    @Test
    public void theTokenSentNamesTheUser() {
        LoginResult login = service.login("13911112222").blockingFirst();
        assertEquals(601, login.getCode());
        SPUtils.getInstance().put("authorization", login.getData().getUsertoken());
        LawyerSingleBean me = service.getSingleMessage().blockingFirst();
        assertEquals(me.getUserId(), service.getSingleMessage().blockingFirst().getUserId());
        assertNotEquals(me.getUserId(), loginAs("13911113333").getUserId());
    }

    @Test
    public void anInvalidTokenSendsTryLoginAndFails() {
        AtomicInteger tries = new AtomicInteger();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                tries.incrementAndGet();
            }
        }, new IntentFilter("try_login"));
        SPUtils.getInstance().put("authorization", "no-such-token");

        service.getSingleMessage().test().assertError(Throwable.class);
        TestSupport.waitUntil(() -> tries.get() == 1);
    }

    @Test
    public void anErrorReplyAndAFailedConnectionReachOnError() {
        service.getLawyerDetails("no-such-lawyer").test().assertError(Throwable.class);
        System.setProperty("lawyer.baseUrl", "http://127.0.0.1:1/");
        service.getHomeBanner().test().assertError(Throwable.class);
    }

    private LawyerSingleBean loginAs(String phone) {
        SPUtils.getInstance().put("authorization", service.login(phone).blockingFirst().getData().getUsertoken());
        return service.getSingleMessage().blockingFirst();
    }
}
