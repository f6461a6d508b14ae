/*
 * Runs the Mine tab, with login state kept as the "authorization" string in SPUtils. refresh reads
 * that string and sets the name line and the logout row. It then either fetches unread counts from
 * the backend or zeroes the badges. showBadges is the one place that updates the four badges and
 * computes isShow for the broadcast. Logout first ends the chat session through DemoHelper, then
 * clears the saved user keys on the UI thread and swaps to LoginActivity.
 */
package com.elrivio.lawyerSystem.client.view.frg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.EMCallBack;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.GetMineUnreadMsgResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.utils.easeim.DemoHelper;
import com.elrivio.lawyerSystem.client.view.act.CasePushListActivity;
import com.elrivio.lawyerSystem.client.view.act.CommonWebActivity;
import com.elrivio.lawyerSystem.client.view.act.ConsultantOrderListActivity;
import com.elrivio.lawyerSystem.client.view.act.LawsuitOrderListActivity;
import com.elrivio.lawyerSystem.client.view.act.LoginActivity;
import com.elrivio.lawyerSystem.client.view.act.MyFollowListActivity;
import com.elrivio.lawyerSystem.client.view.act.OtherSignFileActivity;
import com.elrivio.lawyerSystem.client.view.act.allograph.AllographOrderListActivity;
import com.elrivio.lawyerSystem.client.view.act.contracttemplate.ContractTemplateOrderListActivity;
import com.elrivio.lawyerSystem.client.widgets.MineToolsView;
import com.elrivio.lawyersystem.common.mvp.view.frg.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Mine tab: the user's name (or a login link), the order entries with their unread badges, and
 * the other personal pages. The badges are reloaded whenever the tab comes back into view, and the
 * "unreadMsgCount" broadcast tells MainActivity whether to mark the tab.
 */
public class MineFragment extends BaseFragment {

    /** SharedPreferences keys written at login (LoginActivity), removed at logout. */
    private static final String[] USER_KEYS = {"authorization", "user", "lawyerName", "lawyerHead", "lawyerRole"};

    @BindView(R.id.tv_services)
    TextView tvServicesView;
    @BindView(R.id.tv_goto_login)
    TextView tvGotoLoginView;
    /**
     * The logout row is hidden while logged out; refresh sets its visibility.
     */
    @BindView(R.id.mtv_logout)
    MineToolsView mtvLogoutView;
    /**
     * The four badges, daishu, hetong, susong and guwen, are set together by showBadges in that
     * argument order.
     */
    @BindView(R.id.tv_daishu_msg)
    TextView tvDaishuMsgView;
    @BindView(R.id.tv_hetong_msg)
    TextView tvHetongMsgView;
    @BindView(R.id.tv_susong_msg)
    TextView tvSusongMsgView;
    @BindView(R.id.tv_guwen_msg)
    TextView tvGuwenMsgView;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvServicesView.setText("我的服务");
    }

    @Override
    public void initListener() {
        super.initListener();
        tvGotoLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When already logged in, the name line ignores taps.
                if (!isLoggedIn()) {
                    gotoLogin();
                }
            }
        });
    }

    @Override
    public void fetchData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume covers returning from another activity, such as an order list.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching tabs with hide and show does not resume the fragment, so the badges are
        // reloaded here when it becomes visible again.
        if (!hidden) {
            refresh();
        }
    }

    private boolean isLoggedIn() {
        // SPUtils returns an empty string for a missing key, so a never-set or removed token
        // counts as logged out.
        return !SPUtils.getInstance().getString("authorization").isEmpty();
    }

    private void refresh() {
        // With rootView null there is no view to update, so refresh does nothing.
        if (rootView == null) {
            return;
        }
        boolean loggedIn = isLoggedIn();
        String name = SPUtils.getInstance().getString("lawyerName");
        // Logged out shows 登录/注册 whatever the name; logged in with an empty lawyerName shows
        // 未设置昵称; otherwise the saved name.
        tvGotoLoginView.setText(!loggedIn ? "登录/注册" : name.isEmpty() ? "未设置昵称" : name);
        mtvLogoutView.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        if (loggedIn) {
            getUnreadMsg();
        } else {
            // Zero counts hide all four badges and broadcast isShow false, so the tab mark is
            // cleared while logged out.
            showBadges(0, 0, 0, 0);
        }
    }

    private void getUnreadMsg() {
        // The request runs on a new thread and its result is delivered on the main thread, which
        // is why onNext may touch views directly.
        LawyerServiceImp.getInstance().getMineUnreadMsg()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMineUnreadMsgResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetMineUnreadMsgResult result) {
                        // The view may be gone if the reply comes after the fragment was torn down.
                        if (rootView == null) {
                            return;
                        }
                        // A null reply or a reply without data is treated as no unread messages.
                        GetMineUnreadMsgResult.DataDTO data = result == null ? null : result.getData();
                        if (data == null) {
                            showBadges(0, 0, 0, 0);
                        } else {
                            showBadges(data.getDaishuCount(), data.getHetongCount(), data.getSusongCount(), data.getGuwenCount());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Badges keep their last state; a failure here is not worth a toast.
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Any positive count sets isShow true; for example, counts 0, 2, 0, 0 show one badge and
     * broadcast true.
     */
    private void showBadges(int daishu, int hetong, int susong, int guwen) {
        showBadge(tvDaishuMsgView, daishu);
        showBadge(tvHetongMsgView, hetong);
        showBadge(tvSusongMsgView, susong);
        showBadge(tvGuwenMsgView, guwen);
        Intent intent = new Intent("unreadMsgCount");
        intent.putExtra("isShow", daishu > 0 || hetong > 0 || susong > 0 || guwen > 0);
        // A local broadcast stays inside the app process.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
    }

    private void showBadge(TextView badge, int count) {
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 read 99+, so 150 shows "99+" and 7 shows "7"; a zero or negative count
        // hides the badge.
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @OnClick(R.id.ll_allograph)
    public void gotoAllograph() {
        startActivity(AllographOrderListActivity.class);
    }

    @OnClick(R.id.rl_contract_template_order)
    public void openContractTemplateOrder() {
        startActivity(ContractTemplateOrderListActivity.class);
    }

    @OnClick(R.id.ll_lawsuit)
    public void gotoLawsuit() {
        startActivity(LawsuitOrderListActivity.class);
    }

    @OnClick(R.id.ll_consultant)
    public void gotoConsultant() {
        startActivity(ConsultantOrderListActivity.class);
    }

    @OnClick(R.id.mtv_other_sign_file)
    public void openOtherSignFile() {
        startActivity(OtherSignFileActivity.class);
    }

    @OnClick(R.id.mtv_follow_list)
    public void openFollowList() {
        startActivity(MyFollowListActivity.class);
    }

    /** Bound to mtv_push: the case pushes sent to the user. */
    @OnClick(R.id.mtv_push)
    public void gotoCasePush() {
        startActivity(CasePushListActivity.class);
    }

    @OnClick(R.id.mtv_chat_report)
    public void gotoChatReport() {
        // No chat report screen exists yet.
        ToastUtils.showShort("暂未开放");
    }

    @OnClick(R.id.mtv_user_agreement)
    public void openUserAgreement() {
        // Both legal pages are bundled assets shown through CommonWebActivity.
        CommonWebActivity.toThisActivity(getActivity(), "file:///android_asset/UserAgreement.html");
    }

    @OnClick(R.id.mtv_privacy_policy)
    public void openPrivacyPolicy() {
        CommonWebActivity.toThisActivity(getActivity(), "file:///android_asset/Agreement.html");
    }

    @OnClick(R.id.mtv_logout)
    public void onLogout() {
        // Cancel only closes the dialog; logout runs only on confirm.
        new AlertDialog.Builder(getActivity())
                .setMessage("确定退出登录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                })
                .show();
    }

    private void logout() {
        // Taken now because the callback comes later, when the fragment may no longer be attached
        // and getActivity could return null.
        final Activity activity = getActivity();
        showLoading();
        // Chat logout reports back through the callback; the loading indicator stays up until
        // finishLogout runs.
        DemoHelper.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                finishLogout(activity);
            }

            @Override
            public void onError(int code, String error) {
                // The app session ends even when the chat server cannot be told.
                finishLogout(activity);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    private void finishLogout(final Activity activity) {
        // The chat callback may arrive off the main thread, so the preference and view work is
        // posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removing every key in USER_KEYS makes isLoggedIn false and drops the saved
                // lawyer name.
                for (String key : USER_KEYS) {
                    SPUtils.getInstance().remove(key);
                }
                dismissLoading();
                // LoginActivity replaces this activity, which is finished so back cannot return to
                // the logged-in tabs.
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
            }
        });
    }

    /** LoginActivity opens a new MainActivity on success, so this one is closed. */
    private void gotoLogin() {
        startActivity(LoginActivity.class);
        requireActivity().finish();
    }
}
