/*
 * Opens one chat screen. toThisActivity packs a conversation id, a chat type and a title into
 * intent extras. initView then shows the title and passes those same extras to a CusChatFragment
 * placed in the container view. The back icon only finishes the activity.
 */
package com.elrivio.lawyerSystem.client.view.frg.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;

public class ConversationActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitleView;

    private CusChatFragment cusChatFragment;

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle extras = getIntent().getExtras();

        // A missing or empty title is shown as an empty string instead of the stored value.
        tvTitleView.setText(TextUtils.isEmpty(extras.getString("title")) ? "" : extras.getString("title"));

        cusChatFragment = new CusChatFragment();
        // The fragment gets the whole extras bundle as its arguments, so the keys written in
        // toThisActivity are exactly the ones it receives.
        cusChatFragment.setArguments(extras);
        // replace swaps out any fragment already in the container instead of stacking a second one
        // on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, cusChatFragment).commit();
    }

    public static void toThisActivity(Context context, String conversationId, int chatType, String title){
        Intent intent = new Intent(context, ConversationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        bundle.putString("title", title);
        bundle.putInt("chatType", chatType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_conversation;
    }
}
