/*
 * Shows one comment with its paged replies and lets the user post a new reply. toThisActivity
 * packs the comment's id, author, text, time and community id into the intent, and initView reads
 * them back, fills the header and creates the list adapter. initListener then wires listeners to
 * that adapter, so initView has to run before initListener. getCommentReplyList loads ten replies
 * per page on a new thread and applies them on the main thread: page 1 replaces the list and later
 * pages append to it. The username field is shared state: it names who the next reply targets, the
 * message icon and each row's reply action change it, and sendReply posts its current value.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.CommentReplyListAdapter;
import com.elrivio.lawyerSystem.client.bean.CommentReplyListResult;
import com.elrivio.lawyerSystem.client.bean.CommentReplyResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.utils.ToastUtil;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CommentReplyListActivity extends BaseActivity {

    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView tvTitleView;
    /**
     * Alias of this activity, used inside anonymous listeners and observers where this would mean
     * the listener itself.
     */
    private Activity self = this;
    /**
     * 头像
     */
    private CircleImageView civAvatarView;
    /**
     * 评论
     */
    private TextView tvContentView;
    /**
     * 用户名
     */
    private TextView tvUsernameView;
    /**
     * 评论时间
     */
    private TextView tvCreateTimeView;
    /**
     * 多状态视图
     */
    private MultiStatusView msvStatusView;
    /**
     * 列表
     */
    private RecyclerView rvReplyListView;
    /**
     * 上拉加载控件
     */
    private SmartRefreshLayout srlRefreshView;
    /**
     * 消息图标
     */
    private ImageView ivMessageView;
    /**
     * 添加评论编辑框
     */
    private EditText etContentView;
    /**
     * 发送按钮
     */
    private Button btnSendView;
    /**
     * 回复数
     */
    private TextView tvReplyCountView;

    /**
     * 列表适配器
     */
    private CommentReplyListAdapter mCommentReplyListAdapter;
    /**
     * 翻页数
     */
    private int mPageNum = 1;
    /**
     * 评论id
     */
    private String commentId = "";
    /**
     * Parent comment header values read from the intent extras; they stay empty strings when the
     * activity is started without extras.
     */
    private String avatar = "";
    /**
     * Starts as the parent comment's author and is later replaced by whichever name the user chose
     * to reply to; sendReply sends its current value.
     */
    private String username = "";
    private String content = "";
    private String time = "";
    /**
     * 社区id
     */
    private String communityId = "";

    /**
     * The keys written here must match the keys read in initView; a null argument is stored as is.
     */
    public static void toThisActivity(Activity activity, String commentId, String avatar, String username, String content, String time, String communityId) {
        Intent intent = new Intent(activity, CommentReplyListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("commentId", commentId);//评论id
        bundle.putString("avatar", avatar);//用户头像
        bundle.putString("username", username);//用户名
        bundle.putString("content", content);//内容
        bundle.putString("time", time);//评论时间
        bundle.putString("communityId", communityId);//社区id
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitleView.setText("回复");
        // Without extras the fields keep their empty-string defaults; with extras, a missing key
        // makes Bundle.getString return null for that field.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            commentId = bundle.getString("commentId");
            avatar = bundle.getString("avatar");
            username = bundle.getString("username");
            content = bundle.getString("content");
            time = bundle.getString("time");
            communityId = bundle.getString("communityId");
        }

        // Apart from the annotated title, views are looked up here, so every listener registered
        // in initListener depends on this method having run first.
        civAvatarView = findViewById(R.id.civ_avatar);
        tvContentView = findViewById(R.id.tv_content);
        tvUsernameView = findViewById(R.id.tv_username);
        tvCreateTimeView = findViewById(R.id.tv_time);
        msvStatusView = findViewById(R.id.msv_status_view);
        rvReplyListView = findViewById(R.id.rv_recycler_view);
        srlRefreshView = findViewById(R.id.srl_refresh_layout);
        ivMessageView = findViewById(R.id.iv_message);
        etContentView = findViewById(R.id.et_content);
        btnSendView = findViewById(R.id.btn_send);
        tvReplyCountView = findViewById(R.id.tv_reply_count);

        GlideUtil.load(self, avatar, civAvatarView);
        tvUsernameView.setText(username);
        tvContentView.setText(content);
        tvCreateTimeView.setText(time);
        // The hint names the parent comment's author, matching the initial username used as the
        // reply target.
        etContentView.setHint("回复 :" + username);
        rvReplyListView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter starts empty; rows arrive only through getCommentReplyList.
        mCommentReplyListAdapter = new CommentReplyListAdapter(self, new ArrayList<>(), R.layout.item_comment_reply_lsit);
        rvReplyListView.setAdapter(mCommentReplyListAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        // Restarts at page 1 so this load replaces any existing rows instead of appending.
        mPageNum = 1;
        getCommentReplyList(mPageNum);
    }

    @Override
    public void initListener() {
        super.initListener();
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                // The assignment resets mPageNum to 1 and passes that value, so a retry after a
                // failed later page restarts from the first page.
                getCommentReplyList(mPageNum = 1);
            }
        });

        //消息图标 点击输入回复信息
        ivMessageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the reply target to the parent comment's author, undoing an earlier
                // choice made from a reply row.
                username = tvUsernameView.getText().toString();
                showKeyboard(etContentView);
                etContentView.setHint("回复:" + tvUsernameView.getText().toString());
            }
        });

        //上拉加载监听
        srlRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments, then requests: after page 1 has loaded, mPageNum becomes 2 and page
                // 2 is fetched.
                getCommentReplyList(mPageNum += 1);
            }
        });
        //列表内部控件监听
        mCommentReplyListAdapter.setOnItemChildClickListener(new CommentReplyListAdapter.OnItemChildClickListener() {
            @Override
            public void reply(CommentReplyListResult.DataDTO.ListDTO listDTO) {
                // Targets the chosen reply's author; the next sendReply passes this nickname as
                // the reply target.
                username = listDTO.getNickName();
                showKeyboard(etContentView);
                etContentView.setHint("回复:" + listDTO.getNickName());
            }
        });
        //发送
        btnSendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReply();
            }
        });
        //软键盘回车监听
        etContentView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action sends; returning true consumes it, while other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    sendReply();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 获取评论回复列表
     */
    @SuppressLint("AutoDispose")
    private void getCommentReplyList(int pageNum) {
        // Requests pages of 10 replies for this comment; the call runs on a new thread and the
        // callbacks run on the main thread, where the views are updated.
        LawyerServiceImp.getInstance().getCommentReplyList(pageNum, 10, commentId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentReplyListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommentReplyListResult commentReplyListResult) {
                        if (commentReplyListResult.getData() != null) {
                            // The count label is refreshed from the server total on every page, so
                            // a total of 23 shows "23条回复".
                            tvReplyCountView.setText(String.format("%s条回复", commentReplyListResult.getData().getTotal()));
                        }
                        // Page 1 replaces the whole list; a null or empty list switches to the
                        // empty view and also clears any old rows.
                        if (pageNum == 1) {
                            if (commentReplyListResult == null || commentReplyListResult.getData() == null || commentReplyListResult.getData().getList() == null || commentReplyListResult.getData().getList().isEmpty()) {
                                msvStatusView.showEmpty();
                                mCommentReplyListAdapter.clear();
                                return;
                            }
                            msvStatusView.showContent();
                            mCommentReplyListAdapter.clear();
                            mCommentReplyListAdapter.addAll(commentReplyListResult.getData().getList());
                        } else if (commentReplyListResult != null && commentReplyListResult.getData() != null && commentReplyListResult.getData().getList() != null) {
                            // Later pages are appended after the current last row, so earlier
                            // pages stay; a null list leaves the rows untouched.
                            msvStatusView.showContent();
                            mCommentReplyListAdapter.addAllAt(mCommentReplyListAdapter.getItemCount(), commentReplyListResult.getData().getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, on the first or a later page, switches the whole status
                        // view to its error state, and its retry reloads page 1.
                        msvStatusView.showError();
                        srlRefreshView.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        // The load-more footer is finished on both completion and error, so it
                        // stops spinning either way.
                        srlRefreshView.finishLoadMore();
                    }
                });
    }

    /**
     * 发送
     */
    @SuppressLint("AutoDispose")
    private void sendReply() {
        // This local shadows the header field of the same name; only the typed text is sent.
        String content = etContentView.getText().toString();
        // TextUtils.isEmpty rejects only null or zero-length text, so whitespace-only input is
        // still sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("内容不能为空");
            return;
        }
        // The loading indicator shown here is dismissed in onError or in onComplete.
        showLoading();
        hideInputMethod();
        // Sends the community id, the typed text, the parent comment id and the current reply
        // target name.
        LawyerServiceImp.getInstance().commentReply(communityId, content, commentId, username)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentReplyResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommentReplyResult commentReplyResult) {
                        //清空输入框
                        etContentView.setText("");
                        // After a successful post the list reloads from page 1, so the new reply
                        // and the updated count appear.
                        getCommentReplyList(mPageNum = 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtil.showToast("回复失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_comment_reply_list;
    }

    /**
     * Connected to the back icon through the ButterKnife binding class rather than through a
     * listener set in initListener.
     */
    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }
}
