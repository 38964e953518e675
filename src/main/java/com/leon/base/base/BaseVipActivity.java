/*
 * Base for the membership purchase screen. While it is alive, SPUtils holds the looper ad flag off
 * and the pay background flag on, and onDestroy restores both. The back key is consumed and handed
 * to the back hook only when the intent extra from_guide is 1.
 */
package com.leon.base.base;

import android.os.Bundle;
import android.view.KeyEvent;

import com.leon.base.utils.SPUtils;

public class BaseVipActivity extends BaseActivity {

    private int from_guide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 关闭轮询广告
        SPUtils.getInstance(this).setShowAppLooperAd(false);
        // 充值界面
        SPUtils.getInstance(this).setPayBackground(true);
        // 是否引导页跳转
        // 1. 引导页 -> 开通会员 -> 返回键退回引导页
        // 2. 引导页 -> 首页 -> 点击按钮 -> 开通会员 -> 返回键退回app
        from_guide = getIntent().getIntExtra("from_guide", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 开启轮询广告
        SPUtils.getInstance(this).setShowAppLooperAd(true);
        // 关闭充值页面
        SPUtils.getInstance(this).setPayBackground(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (from_guide == 1){
                back();
            }
            // Any other from_guide value, including the default 0, returns false without calling
            // super.
            flag = from_guide == 1;
        }
        return flag;
    }

    protected void back(){

    }

}
