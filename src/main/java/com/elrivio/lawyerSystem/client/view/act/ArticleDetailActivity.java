/*
 * Shows one article and its comments: initView reads the like state and article id from the
 * launching Intent, initData loads the article body and reports a view, and onResume reloads the
 * first page of comments every time the screen comes back. The article's HTML content is rendered
 * into a TextView with images fetched by Glide. Comments are paged ten at a time, and mPageNum is
 * shared between the load-more listener and the result handler, which uses it to choose between
 * replacing and appending. Liking the article, liking a comment and posting a comment each call
 * LawyerServiceImp and then update the views or reload page one.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.CommentListAdapter;
import com.elrivio.lawyerSystem.client.bean.CommentListResult;
import com.elrivio.lawyerSystem.client.bean.LikeResult;
import com.elrivio.lawyerSystem.client.bean.PublishCommentResult;
import com.elrivio.lawyerSystem.client.bean.SeeResult;
import com.elrivio.lawyerSystem.client.bean.VideoDetailResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.utils.WxShareUtils;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.utils.TextUtil;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.wcy.htmltext.HtmlImageLoader;
import me.wcy.htmltext.HtmlText;
import me.wcy.htmltext.OnTagClickListener;

/**
 * 文章详情
 */
public class ArticleDetailActivity extends BaseActivity {
    /**
     * Kept as a plain Activity reference so the anonymous listeners and observers below can pass
     * the activity as a Context without writing ArticleDetailActivity.this.
     */
    private Activity                   self = this;

    private ImageView                  ivBackView;
    private WebView                    wvWebView;
    private NestedScrollView           nsvScrollerView;
    private MultiStatusView            msvStatusView;
    private ImageView                  ivImageView;
    private TextView                   tvUsernameView, tvDescView;
    private CircleImageView            civAvatarView;
    private SmartRefreshLayout         srlRefreshView;
    private ImageView                  ivLikeView;
    private TextView                   tvLikeCountView;
    private RecyclerView               rvCommentView;
    private CommentListAdapter         mCommentListAdapter;
    private EditText                   etContentView;
    private LinearLayout               llLikeView;
    /**
     * Both start from the Intent extras and are then changed locally by getLike, so the shown
     * count can drift from the server's count without a reload.
     */
    private int                        likeCount = 0;
    private boolean                    isLike    = false;
    private TextView                   tvHtmlView;
    private String                     mContent;
    /**
     * Stays "" when the activity starts without extras; if extras exist but lack the key,
     * getString returns null and that null is what the requests receive.
     */
    private String                     articleId = "";

    /**
     * Page of the comment list last asked for, starting at 1; getCommentList's result handler
     * reads this field, not its own argument.
     */
    private int                        mPageNum  = 1;

    /**
     * The bundle keys written here must match the ones initView reads back.
     */
    public static void toThisActivity(Activity activity, int likeCount, boolean isLike, String articleId) {
        Intent intent = new Intent(activity, ArticleDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("articleId", articleId);
        bundle.putBoolean("isLike", isLike);
        bundle.putInt("likeCount", likeCount);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without extras the fields keep their defaults: 0 likes, not liked, empty id.
        if (bundle != null) {
            likeCount = bundle.getInt("likeCount");
            isLike = bundle.getBoolean("isLike");
            articleId = bundle.getString("articleId");
        }
        ivBackView = findViewById(R.id.iv_back);
        wvWebView = findViewById(R.id.wv_web_view);
        nsvScrollerView = findViewById(R.id.nsv_scroll_view);
        msvStatusView = findViewById(R.id.msv_status_view);
        tvUsernameView = findViewById(R.id.tv_username);
        tvDescView = findViewById(R.id.tv_desc);
        ivImageView = findViewById(R.id.iv_image);
        civAvatarView = findViewById(R.id.civ_avatar);
        srlRefreshView = findViewById(R.id.srl_refresh_layout);
        ivLikeView = findViewById(R.id.iv_like);
        llLikeView = findViewById(R.id.ll_like);
        tvLikeCountView = findViewById(R.id.tv_like_count);
        rvCommentView = findViewById(R.id.rv_comment_recycle_view);
        etContentView = findViewById(R.id.et_content);
        tvHtmlView = findViewById(R.id.tv_headline_content);
        rvCommentView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter starts empty and is filled by getCommentList.
        mCommentListAdapter = new CommentListAdapter(self, new ArrayList<>(), R.layout.item_comment_list);
        rvCommentView.setAdapter(mCommentListAdapter);
        // The like icon, count and colour first reflect the values passed in, before any request
        // is made.
        tvLikeCountView.setText(TextUtil.countFormat(likeCount));
        ivLikeView.setImageResource(isLike ? R.drawable.aixin1 : R.drawable.aixin);
        tvLikeCountView.setTextColor(isLike ? getResources().getColor(R.color.color_red) : getResources().getColor(R.color.color_font_F3));

    }

    @Override
    public void initData() {
        super.initData();
        // The detail request and the view-count report run independently; neither waits for the
        // other.
        getDetailsData();
        submitSeeCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes every return to this screen, including from the reply screen,
        // replace the comment list instead of appending to it.
        mPageNum = 1;
        getCommentList(mPageNum);
    }

    /**
     * 访问
     */
    @SuppressLint("AutoDispose")
    private void submitSeeCount() {
        // Reports that the article was viewed; the result and any error are ignored.
        LawyerServiceImp.getInstance().see(articleId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<SeeResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(SeeResult seeResult) {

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
    private void getCommentList(int pageNum) {
        // Page size is fixed at 10, so page 3 asks for comments 21 to 30.
        LawyerServiceImp.getInstance().getCommentList(pageNum, 10, articleId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<CommentListResult>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mDisposables.add(d);
                }

                @Override
                public void onNext(CommentListResult commentListResult) {
                    // Because the check uses mPageNum, callers must set the field before calling,
                    // as getCommentLike and publishComment do.
                    if (mPageNum == 1) {
                        if (commentListResult != null) {
                            // A null or empty first page returns before clear, so the comments
                            // already shown stay on screen.
                            if (commentListResult.getData() == null) return;
                            if (commentListResult.getData().getList() == null) return;
                            if (commentListResult.getData().getList().isEmpty()) return;
                            mCommentListAdapter.clear();
                            mCommentListAdapter.addAll(commentListResult.getData().getList());
                        }
                    }
                    else if (commentListResult != null && commentListResult.getData() != null
                            && commentListResult.getData().getList() != null) {
                        // Later pages are inserted at the current item count, which appends them
                        // after the existing rows.
                        mCommentListAdapter.addAllAt(mCommentListAdapter.getItemCount(), commentListResult.getData().getList());
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // After onError the stream does not reach onComplete, so load-more is finished
                    // here too, and a failed later page is asked for again next time.
                    srlRefreshView.finishLoadMore();
                    if (mPageNum > 1) {
                        mPageNum--;
                    }
                }

                @Override
                public void onComplete() {
                    // Ends the load-more animation started by the pull gesture once the request
                    // finishes.
                    srlRefreshView.finishLoadMore();
                }
            });
    }


    @SuppressLint("AutoDispose")
    private void getDetailsData() {
        // The status view stays in loading until onNext or onError switches it to content or
        // empty.
        msvStatusView.showLoading(); // 显示加载中
        LawyerServiceImp.getInstance().getVideoDetail(articleId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<VideoDetailResult>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mDisposables.add(d);
                }

                @Override
                public void onNext(VideoDetailResult videoDetailResult) {
                    // A missing response or missing data is treated like a failed load and shows
                    // the empty view.
                    if (videoDetailResult == null || videoDetailResult.getData() == null) {
                        msvStatusView.showEmpty(); //显示空界面
                        return;
                    }
                    msvStatusView.showContent(); // 显示正常数据
                    GlideUtil.load(self, videoDetailResult.getData().getLawyerHead(), civAvatarView);
                    // Only the first picture URL is shown, and only when the list is non-null and
                    // non-empty.
                    if (videoDetailResult.getData().getPicUrl() != null) {
                        if (!videoDetailResult.getData().getPicUrl().isEmpty()) {
                            GlideUtil.load(self, videoDetailResult.getData().getPicUrl().get(0), ivImageView);
                        }
                    }
                    tvUsernameView.setText(videoDetailResult.getData().getLawyerName());
                    tvDescView.setText(videoDetailResult.getData().getDescribes());
                    // The raw HTML is kept in mContent as well as rendered.
                    mContent = videoDetailResult.getData().getContent();
                    initHtml(videoDetailResult.getData().getContent());

                }

                @Override
                public void onError(Throwable e) {
                    msvStatusView.showEmpty(); //显示空界面
                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * 加载html内容
     */
    private void initHtml(String content) {
        // Needed so that link spans in the rendered HTML receive taps.
        tvHtmlView.setMovementMethod(LinkMovementMethod.getInstance());
        HtmlText.from(content)
            .setImageLoader(new HtmlImageLoader() {
                @Override
                public void loadImage(String url, Callback callback) {
                    // Each image URL found in the HTML is loaded as a Bitmap and handed back
                    // through the callback; a failed load reports onLoadFailed so the error
                    // drawable is used.
                    Glide.with(self).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            callback.onLoadComplete(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            callback.onLoadFailed();
                        }
                    });
                }

                @Override
                public Drawable getDefaultDrawable() {
                    // The same loading_img drawable serves as both placeholder and error image.
                    return ContextCompat.getDrawable(self, R.drawable.loading_img);
                }

                @Override
                public Drawable getErrorDrawable() {
                    return ContextCompat.getDrawable(self, R.drawable.loading_img);
                }

                @Override
                public int getMaxWidth() {
                    // Images are limited to the TextView's current width, which is 0 until the
                    // view has been laid out.
                    return tvHtmlView.getWidth();
                }

                @Override
                public boolean fitWidth() {
                    return false;
                }
            })
            .setOnTagClickListener(new OnTagClickListener() {
                // Taps on images and links in the article are received but do nothing.
                @Override
                public void onImageClick(Context context, List<String> imageUrlList, int position) {
                }

                @Override
                public void onLinkClick(Context context, String url) {
                }

            })
            .into(tvHtmlView);
    }


    @Override
    public void initListener() {
        super.initListener();
        ivBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 点击事件，重新加载
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reruns the whole detail load, which shows loading again itself.
                getDetailsData();
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishComment();
            }
        });
        srlRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is bumped before the request; getCommentList's onError steps it back if
                // that page fails.
                mPageNum++;
                getCommentList(mPageNum);
            }
        });
        llLikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the like for the whole article; the server's returned status decides
                // which way the icon and count change.
                getLike(articleId);
            }
        });
        etContentView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing the keyboard's Done action posts the comment the same way as the send
                // button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    publishComment();
                    return true;
                }
                return false;
            }
        });
        mCommentListAdapter.setOnItemChildClickListener(new CommentListAdapter.OnItemChildClickListener() {
            @Override
            public void like(String id) {
                getCommentLike(id);
            }

            @Override
            public void reply(CommentListResult.DataDTO.ListDTO bean) {
                // Opens the reply thread for one comment, passing its id, author picture,
                // nickname, text and time along with the article id.
                CommentReplyListActivity.toThisActivity(self, bean.getId(), bean.getUserPic(), bean.getNickName(), bean.getContent(), bean.getCreateTime(), articleId);
            }
        });
        findViewById(R.id.rl_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares a fixed text string through WxShareUtils with the argument 0.
                WxShareUtils.getInstance(self).shareText("aa", 0);
            }
        });

    }

    @SuppressLint("AutoDispose")
    private void getLike(String id) {
        LawyerServiceImp.getInstance().like(id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<LikeResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(LikeResult likeResult) {
                    // A null response or data counts as a failure and only shows a toast; the icon
                    // and count stay unchanged.
                    if (likeResult == null || likeResult.getData() == null) {
                        ToastUtils.showShort("点赞失败");
                        return;
                    }
                    // Status 1 means now liked and adds one; any other value means unliked and
                    // subtracts one, so with 5 likes the count becomes 6 or 4.
                    if (likeResult.getData().getLikeStatus() == 1) {
                        ivLikeView.setImageResource(R.drawable.aixin1);
                        tvLikeCountView.setTextColor(getResources().getColor(R.color.color_red));
                        likeCount++;
                        tvLikeCountView.setText(TextUtil.countFormat(likeCount));
                    }
                    else {
                        ivLikeView.setImageResource(R.drawable.aixin);
                        tvLikeCountView.setTextColor(getResources().getColor(R.color.color_font_F3));
                        likeCount--;
                        tvLikeCountView.setText(TextUtil.countFormat(likeCount));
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
    private void getCommentLike(String id) {
        LawyerServiceImp.getInstance().commentLike(id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<LikeResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(LikeResult likeResult) {
                    // The field is reset before the request so the result handler takes the
                    // replace path; the whole first page is reloaded to show the new like count.
                    mPageNum = 1;
                    getCommentList(1);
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
        String comment = etContentView.getText().toString();
        // Empty text shows a toast and sends nothing; text of only spaces is not empty and is
        // sent.
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showShort("请输入内容");
            return;
        }
        // The keyboard is hidden and the loading dialog shown before the request starts; the
        // dialog is dismissed in onComplete or onError.
        hideInputMethod();
        showLoading();
        LawyerServiceImp.getInstance().publishComment(articleId, comment)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<PublishCommentResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(PublishCommentResult publishCommentResult) {
                    // On success the input is cleared and page one is reloaded so the new comment
                    // appears.
                    etContentView.setText("");
                    mPageNum = 1;
                    getCommentList(mPageNum);
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showShort("评论失败");
                    // On error the input keeps its text so the user can send it again.
                    dismissLoading();
                }

                @Override
                public void onComplete() {
                    dismissLoading();
                }
            });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_article_detail;
    }


}
