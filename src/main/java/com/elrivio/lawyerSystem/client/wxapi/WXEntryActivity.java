/*
 * Receives callbacks from the WeChat SDK by handing the launching intent to the SDK, which then
 * calls onReq or onResp on this activity. Only responses to message sending show a toast, chosen
 * by whether the error code is ERR_OK. Every response, and every new intent, finishes the
 * activity.
 */
package com.elrivio.lawyerSystem.client.wxapi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor needs API 21, which is why this method carries the RequiresApi
        // annotation.
        getWindow().setStatusBarColor(Color.parseColor("#000000"));
        // The third argument asks the SDK to check the signature of the calling WeChat app.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent return the new one for handleIntent below.
        setIntent(intent);
        api.handleIntent(getIntent(), this);
        // The activity finishes right after dispatching, whatever onResp did.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Other response types get no toast but still reach finish below.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            /*Request Wechat Share Returns*/
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.showShort("分享成功");
                    break;
                default:
                    ToastUtils.showShort("分享失败");
                    break;
            }
        }
        finish();
    }
}
