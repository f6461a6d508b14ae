/*
 * Lets the user search the lawyer library by keyword and shows the results in a pull-to-refresh
 * list. A keyboard search, a pull-to-refresh and a retry tap each reset the page to 1 and call
 * getLawyerListData. That method requests the list for mKeyword on a new thread, then updates the
 * adapter and the status view on the main thread. Row buttons start a chat, open the entrust
 * screen or place a phone call, and the chat and call paths also report a service count through
 * addServiceNum. Tapping a row opens the lawyer's detail page.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.LawyerLibAdapter;
import com.elrivio.lawyerSystem.client.bean.AddViewsResult;
import com.elrivio.lawyerSystem.client.bean.LawyerListResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.utils.ErrorUtils;
import com.elrivio.lawyerSystem.client.view.frg.chat.ConversationActivity;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class LawyerLibSearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearchView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshView;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    private LawyerLibAdapter mLawyerLibAdapter;

    /**
     * Keyword sent with every list request; it starts as this built-in default, and search()
     * restores it whenever the search box is empty.
     */
    private String mKeyword = "官渡区";
    /**
     * Page to request; every path in this class sets it to 1 before fetching, and the response
     * handler reads this field, not its argument, to decide between replacing and appending.
     */
    private int mPageNum = 1;
    /**
     * Activity reference for the anonymous listeners below, where this would mean the listener
     * object.
     */
    private Activity self = this;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_lawyer_lib_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        mLawyerLibAdapter = new LawyerLibAdapter(self, new ArrayList<>(), R.layout.item_lawyer_lib);
        rvRecyclerView.setAdapter(mLawyerLibAdapter);

        // Load-more is turned off, so the only gesture left on the refresh layout is
        // pull-to-refresh.
        srlRefreshView.setEnableLoadMore(false);
    }

    @OnClick({R.id.iv_back})
    public void onBack() {
        finish();
    }

    @Override
    public void initListener() {
        super.initListener();

        //搜索监听
        etSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on the keyboard's search action or on a hardware Enter key; returning true
                // consumes the event so the editor does no default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    return true;
                }
                return false;
            }
        });

        //刷新监听
        srlRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh re-runs the current keyword from the first page; its spinner is
                // stopped in onComplete or onError.
                mPageNum = 1;
                getLawyerListData(mPageNum);
            }
        });

        //重试加载
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry has no refresh spinner of its own, so the loading indicator is shown
                // until the response arrives.
                showLoading();
                mPageNum = 1;
                getLawyerListData(mPageNum);
            }
        });

        //列表咨询子项点击监听
        mLawyerLibAdapter.setOnChildItemClickListener(new LawyerLibAdapter.OnChildItemClickListener() {
            @Override
            public void onConsult(String id, String userId, String userName) {
                // The count report is not awaited, so the chat screen opens whether or not the
                // report succeeds.
                addServiceNum(id);
                ConversationActivity.toThisActivity(self, userId, 1, userName);
            }

            @Override
            public void onEntrust(String lawyerId) {
                //委托
                EntrustServiceListActivity.toThisActivity(self, lawyerId);
            }

            @Override
            public void onCallPhone(String id, String phone) {
                //打电话
                if (TextUtils.isEmpty(phone)) {
                    // Without a number only a toast is shown, and no service count is recorded.
                    ToastUtils.showShort("暂无联系方式");
                } else {
                    callPhone(phone);

                    addServiceNum(id);
                }
            }
        });

        //列表主项点击监听
        mLawyerLibAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The adapter passes the row's item as Object, so it is cast to the list entry
                // type to read the user id for the detail page.
                LawyerListResult.LawyerListDTO lawyer = (LawyerListResult.LawyerListDTO) data;
                LawyerDescActivity.toThisActivity(self, lawyer.getUserId());
            }
        });
    }

    //搜索
    private void search() {
        //获取搜索关键字
        String searchStr = etSearchView.getText().toString();
        // An empty box, for example after the text is cleared, falls back to the default keyword
        // instead of sending an empty search.
        mKeyword = TextUtils.isEmpty(searchStr) ? "官渡区" : searchStr;

        //隐藏键盘
        hideInputMethod();

        //网络请求
        showLoading();
        // A new search always starts from the first page, so onNext replaces the list rather than
        // appending to it.
        mPageNum = 1;
        getLawyerListData(mPageNum);
    }

    //添加服务量
    private void addServiceNum(String id) {
        // Fire-and-forget report: every callback is empty, so the result and any error are
        // discarded and the user sees nothing either way.
        LawyerServiceImp.getInstance().addViews(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AddViewsResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AddViewsResult result) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取律师库列表
    private void getLawyerListData(int pageNum) {
        // Only the keyword and the page vary between calls; the other arguments are always empty
        // strings.
        LawyerServiceImp.getInstance().getLawyerList(mKeyword, "", pageNum, "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LawyerListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LawyerListResult result) {
                // The loading indicator is dismissed first, so it closes even when the result is
                // empty.
                dismissLoading();

                //填充数据
                if (mPageNum == 1) {
                    if (result != null && result.getLawyerList() != null && !result.getLawyerList().isEmpty()) {
                        msvStatusView.showContent();
                        mLawyerLibAdapter.clear();
                        mLawyerLibAdapter.addAll(result.getLawyerList());
                    } else {
                        msvStatusView.showEmpty();
                    }
                } else {
                    // Later pages are appended after the current last row; for example, with 10
                    // rows shown the new items start at position 10.
                    mLawyerLibAdapter.addAllAt(mLawyerLibAdapter.getItemCount(), result.getLawyerList());
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure both the refresh and load-more animations are stopped, the status
                // view shows its error state, and the message built by ErrorUtils appears as a
                // toast.
                srlRefreshView.finishRefresh();
                srlRefreshView.finishLoadMore();
                msvStatusView.showError();
                dismissLoading();
                ToastUtils.showShort(ErrorUtils.errorHandle(e));
            }

            @Override
            public void onComplete() {
                // In RxJava onComplete follows onNext on success, so the spinner stops only after
                // the list has been updated.
                srlRefreshView.finishRefresh();
                srlRefreshView.finishLoadMore();
            }
        });

    }
}
