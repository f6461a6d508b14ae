/*
 * Hosts a nine-grid image picker, gives it the status bar height and, on each add tap, appends one
 * fixed image address to it.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.NineGridChooseImage;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;

public class GirdActivity extends BaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Declared final because the add listener below captures it; the cast is unchecked, so the
        // layout must hold this view type under this id.
        final NineGridChooseImage nineGridChooseImage = (NineGridChooseImage) findViewById(R.id.nineGridChooseImage);
        nineGridChooseImage.init((FrameLayout) findViewById(R.id.frameLayout));
        // Stays -1 if the system has no status_bar_height dimension, and is then passed on as 0.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        nineGridChooseImage.setFixH(statusBarHeight < 0 ? 0 : statusBarHeight);
        // Every tap adds the same address again, so repeated taps add duplicate entries.
        nineGridChooseImage.setAddClick(new NineGridChooseImage.AddClick() {
            @Override
            public void onAdd() {
                nineGridChooseImage.addData("https://pics2.baidu.com/feed/f11f3a292df5e0fe33c59d14b216eba35fdf724c.jpeg@f_auto?token=48dbb60f7f1161ab0c9d27f5da64f440");
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gird;
    }
}
