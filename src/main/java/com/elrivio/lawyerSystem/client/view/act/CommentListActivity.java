/*
 * Shows the comments of one community post, ten per page, and lets the user post a comment, like a
 * comment, like the post itself and open a comment's replies. A caller starts the screen through
 * toThisActivity. initView reads its extras into communityId, likeCount and isLike, then looks up
 * the views and sets up the like row. Every list load goes through getCommentList, which either
 * replaces the adapter's rows or appends to them, depending on the shared mPageNum field. Posting
 * a comment and liking a comment both reset mPageNum to 1 and reload the list, while liking the
 * post only updates the local counter and heart.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.CommentListAdapter;
import com.elrivio.lawyerSystem.client.bean.CommentListResult;
import com.elrivio.lawyerSystem.client.bean.LikeResult;
import com.elrivio.lawyerSystem.client.bean.PublishCommentResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.utils.TextUtil;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CommentListActivity extends BaseActivity {
    private static final String TAG = "CommentListActivity";
    /**
     * Held as an Activity so the anonymous listeners below can pass the screen where an Activity
     * or Context is needed; inside those listeners a plain this would mean the listener.
     */
    private Activity self = this;
    @BindView(R.id.tv_title)
    TextView tvTitleView;
    private ImageView ivBackView;
    private TextView tvDefaultView, tvNewView;
    private RecyclerView rvCommentView;
    private SmartRefreshLayout srlRefreshView;
    private MultiStatusView msvStatusView;
    private EditText etContentView;
    /**
     * Post the comments belong to, sent with every list, publish and like request; it stays empty
     * if the screen opens without extras and becomes null if the extras lack the key.
     */
    String communityId = "";
    private CommentListAdapter mCommentListAdapter;
    private TextView tvLikeView;
    private ImageView ivLikeView;
    /**
     * Post like total shown beside the heart; getLike moves it up or down by one after each server
     * answer.
     */
    int likeCount = 0;
    /**
     * Sets the heart and text colour only when the screen starts; later changes follow the
     * server's likeStatus, not this field.
     */
    boolean isLike = false;
    private LinearLayout llLikeView;

    /**
     * The keys written here must match the ones initView reads, and passing -1 as likeCount hides
     * the post like row.
     */
    public static void toThisActivity(Activity sourceActivity, String communityId,
                                      int likeCount, boolean isLike) {
        Intent intent = new Intent(sourceActivity, CommentListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("community_id", communityId);
        bundle.putInt("like_count", likeCount);
        bundle.putBoolean("is_like", isLike);
        intent.putExtras(bundle);
        sourceActivity.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @Override
    public void initData() {
        super.initData();

        // The loading state stays until the first getCommentList answer switches to content, the
        // empty view or the error view.
        msvStatusView.showLoading();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Without extras the fields keep their defaults: an empty id, zero likes and not liked.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            communityId = bundle.getString("community_id");
            likeCount = bundle.getInt("like_count");
            isLike = bundle.getBoolean("is_like");
        }

        tvTitleView.setText("评论");


        ivBackView = findViewById(R.id.iv_back);
        tvDefaultView = findViewById(R.id.tv_default);
        tvNewView = findViewById(R.id.tv_new);
        rvCommentView = findViewById(R.id.rv_recycler_view);
        srlRefreshView = findViewById(R.id.srl_refresh_layout);
        msvStatusView = findViewById(R.id.msv_status_view);
        etContentView = findViewById(R.id.et_content);
        tvLikeView = findViewById(R.id.tv_like_count);
        ivLikeView = findViewById(R.id.iv_like);
        llLikeView = findViewById(R.id.ll_like);
        // A like count of -1 means liking is not available here
        if (likeCount == -1) {
            llLikeView.setVisibility(View.GONE);
        }
        mCommentListAdapter = new CommentListAdapter(this, new ArrayList<>(), R.layout.item_comment_list);
        rvCommentView.setAdapter(mCommentListAdapter);
        rvCommentView.setLayoutManager(new LinearLayoutManager(self));
        // Field initializers run when the object is built, so mSelected already holds its starting
        // label here; the tab whose text equals it gets the highlight and the other tab gets none.
        if (mSelected.equals(tvDefaultView.getText().toString().trim())) {
            tvDefaultView.setBackground(getResources().getDrawable(R.drawable.bg_switch_child_bg));
            tvNewView.setBackground(null);
        } else {
            tvDefaultView.setBackground(null);
            tvNewView.setBackground(getResources().getDrawable(R.drawable.bg_switch_child_bg));
        }

        // The heart and count start from the caller's values, so they show before any server call.
        tvLikeView.setText(TextUtil.countFormat(likeCount));
        ivLikeView.setImageResource(isLike ? R.drawable.aixin1 : R.drawable.aixin);
        tvLikeView.setTextColor(isLike ? getResources().getColor(R.color.color_red) : getResources().getColor(R.color.color_font_F3));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on first show and on every return, for example from the reply screen, so the
        // list is reloaded from page 1 each time.
        mPageNum = 1;
        getCommentList(mPageNum);
    }

    @Override
    public void initListener() {
        super.initListener();

        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishComment();
            }
        });
        ivBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                // mPageNum is reset inside the argument so that onNext in getCommentList takes the
                // replace-the-list path.
                getCommentList(mPageNum = 1);
            }
        });

        srlRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request; if the request fails, onError
                // lowers it again so the next pull asks for the same page.
                getCommentList(++mPageNum);
            }
        });

        mCommentListAdapter.setOnItemChildClickListener(new CommentListAdapter.OnItemChildClickListener() {

            @Override
            public void like(String id) {
                getCommentLike(id);
            }

            @Override
            public void reply(CommentListResult.DataDTO.ListDTO data) {
                // Opens the replies of the tapped comment, passing its id, author picture, name,
                // text and time plus the post id.
                CommentReplyListActivity.toThisActivity(self, data.getId(), data.getUserPic(),
                        data.getNickName(), data.getContent(), data.getCreateTime(), communityId);
            }
        });
        etContentView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's done action sends the comment; for any other action,
                // returning false leaves the default handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    publishComment();
                    return true;
                }
                return false;
            }
        });
        llLikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLike(communityId);
            }
        });
        switchType();
    }

    @SuppressLint("AutoDispose")
    private void getCommentLike(String commentId) {
        LawyerServiceImp.getInstance()
                .commentLike(commentId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LikeResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LikeResult likeResult) {

                        getCommentList(mPageNum = 1);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Label of the highlighted sort tab; it starts as the default tab's text and takes the text of
     * whichever tab is tapped.
     */
    private String mSelected = "默认";

    /**
     * Wires the two sort tabs so that tapping either one moves the highlight background to it and
     * records its label in mSelected.
     */
    private void switchType() {
        tvDefaultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvDefaultView.setBackground(getResources().getDrawable(R.drawable.bg_switch_child_bg));
                tvNewView.setBackground(null);
                mSelected = tvDefaultView.getText().toString();
            }
        });
        tvNewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvDefaultView.setBackground(null);
                tvNewView.setBackground(getResources().getDrawable(R.drawable.bg_switch_child_bg));
                mSelected = tvNewView.getText().toString();
            }
        });
    }

    @SuppressLint("AutoDispose")
    private void getLike(String communityId) {
        LawyerServiceImp.getInstance()
                .like(communityId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LikeResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LikeResult likeResult) {
                        if (likeResult != null && likeResult.getData() != null) {
                            // Example: with likeCount 5, a likeStatus of 1 gives a red heart and
                            // 6, and any other status gives the grey heart and 4.
                            if (likeResult.getData().getLikeStatus() == 1) {
                                ivLikeView.setImageResource(R.drawable.aixin1);
                                tvLikeView.setTextColor(getResources().getColor(R.color.color_red));
                                ++likeCount;
                                tvLikeView.setText(TextUtil.countFormat(likeCount));
                            } else {
                                ivLikeView.setImageResource(R.drawable.aixin);
                                tvLikeView.setTextColor(getResources().getColor(R.color.color_font_F3));
                                --likeCount;
                                tvLikeView.setText(TextUtil.countFormat(likeCount));
                            }
                        } else {
                            // An answer without data counts as a failure and leaves the heart and
                            // count untouched.
                            ToastUtils.showShort("点赞失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @SuppressLint("AutoDispose")
    private void publishComment() {
        String content = etContentView.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入内容");
            return;
        }
        // The keyboard is hidden and the loading dialog is shown before the request; onComplete or
        // onError closes the dialog.
        hideInputMethod();
        showLoading();
        LawyerServiceImp.getInstance()
                .publishComment(communityId, content)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublishCommentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PublishCommentResult result) {
                        // On success the input box is cleared and the list restarts at page 1 so
                        // the new comment appears.
                        etContentView.setText("");

                        getCommentList(mPageNum = 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("评论失败");
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    private int mPageNum = 1;

    @SuppressLint("AutoDispose")
    private void getCommentList(int curPage) {
        LawyerServiceImp.getInstance()
                .getCommentList(curPage, 10, communityId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommentListResult result) {
                        // Page 1 replaces the list, or shows the empty view if nothing came back;
                        // later pages append at the end, and an empty later page adds nothing.
                        if (mPageNum == 1) {
                            if (result == null || result.getData() == null
                                    || result.getData().getList() == null || result.getData().getList().isEmpty()) {
                                msvStatusView.showEmpty();
                            } else {
                                msvStatusView.showContent();
                                mCommentListAdapter.clear();
                                mCommentListAdapter.addAll(result.getData().getList());
                            }
                        } else if (result != null && result.getData() != null && result.getData().getList() != null) {
                            msvStatusView.showContent();
                            mCommentListAdapter.addAllAt(mCommentListAdapter.getItemCount(), result.getData().getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed later page keeps the shown comments and is asked for again by
                        // the next load-more; otherwise the error view's retry restarts from page 1.
                        if (mPageNum > 1) {
                            mPageNum--;
                        } else {
                            msvStatusView.showError();
                        }
                        srlRefreshView.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        // The load-more footer is stopped whichever way the request ends.
                        srlRefreshView.finishLoadMore();
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        // Every id looked up in initView and bound by CommentListActivity_ViewBinding must exist
        // in this layout.
        return R.layout.activity_comment_list;
    }

}
