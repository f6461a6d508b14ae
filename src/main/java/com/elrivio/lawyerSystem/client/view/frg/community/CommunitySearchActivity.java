/*
 * Lets the user choose a content type and type a keyword, then opens CommunitySearchResultActivity
 * with both. initView binds the views, and initListener wires the back button, the four type
 * labels, the keyboard search action and the search icon. All of these share mSearchType, which
 * holds the text of the chosen label or stays empty. The keyboard action and the icon run the same
 * check: empty input only shows a toast. Otherwise the keyboard is hidden and the result screen
 * starts, with "热门" sent as the category when no type is chosen.
 */
package com.elrivio.lawyerSystem.client.view.frg.community;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;

public class CommunitySearchActivity extends BaseActivity {
    private Activity self = this;
    private TextView tvHotView,tvVideoView,tvNewView,tvArticleView;
    /**
     * Text of the selected type label, or empty for no filter; clickSearchType toggles it and both
     * search paths read it.
     */
    private String mSearchType = "";

    private EditText etSearchView;
    private ImageView ivBackView;
    private ImageView ivSearchView;
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivBackView = findViewById(R.id.iv_back);
        tvHotView = findViewById(R.id.tv_hot);
        tvVideoView = findViewById(R.id.tv_video);
        tvNewView = findViewById(R.id.tv_new);
        tvArticleView = findViewById(R.id.tv_article);
        etSearchView = findViewById(R.id.et_search);
        ivSearchView = findViewById(R.id.iv_search);

        // Only a non-empty type gets a type-specific hint such as "搜索视频相关".
        if(!TextUtils.isEmpty(mSearchType)){
            etSearchView.setHint("搜索"+mSearchType+"相关");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        ivBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        clickSearchType(tvHotView);
        clickSearchType(tvVideoView);
        clickSearchType(tvNewView);
        clickSearchType(tvArticleView);

        etSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL counts only with a key event (the Enter key).
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL && event != null) {
                    String  searchContent = etSearchView.getText().toString();
                    if (searchContent.isEmpty()){
                        ToastUtils.showShort("请输入搜索内容");
                        // Returning true consumes the action even for empty input, so the editor
                        // does not handle it further.
                        return true;
                    }
                    hideInputMethod();
                    // With no type chosen the result screen gets "热门", which matches none of its
                    // tabs and so falls back to 热点 there.
                    CommunitySearchResultActivity.toThisActivity(self,searchContent, TextUtils.isEmpty(mSearchType)?"热门" : mSearchType);
                    return true;
                }
                return false;
            }
        });

        ivSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  searchContent = etSearchView.getText().toString();
                if (searchContent.isEmpty()){
                    ToastUtils.showShort("请输入搜索内容");
                    return;
                }
                hideInputMethod();
                // Same check and launch as the keyboard action, so both entry points send
                // identical keyword and category.
                CommunitySearchResultActivity.toThisActivity(self,searchContent,TextUtils.isEmpty(mSearchType)?"热门" : mSearchType);
            }
        });
    }

    /**
     * Makes a label toggle the filter by its own displayed text, and every tap empties the keyword
     * box. Example: tapping a label showing 视频 sets mSearchType to 视频 with hint "搜索视频相关", and a
     * second tap on it sets it back to empty with the generic hint.
     */
    private void clickSearchType(View view){
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView textView = (TextView)view;
                String type = textView.getText().toString();
                etSearchView.setText("");

                // Tapping the selected type again clears the filter
                if (type.equals(mSearchType)){
                    mSearchType = "";
                    etSearchView.setHint("搜索更多感兴趣的内容");
                }else{
                    mSearchType = type;
                    etSearchView.setHint("搜索"+mSearchType+"相关");
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_community_search;
    }
}
