/*
 * Startup screen that makes sure the user has accepted the user agreement before starting. Without
 * a stored agreement it shows the dialog; refusing closes the screen, and agreeing runs the same
 * start sequence as an already-agreed launch: splashInit with the ad container and app name, the
 * progress bar, and language setup. initViews depends on userAgreeDialog having been built in
 * initDialogs. goHome and goGuide both finish this screen, so going back never returns to the
 * splash.
 */
package com.obravo.xchtpfy.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.leon.base.base.BaseSplashActivity;
import com.leon.base.dialog.UserAgreeDialog;
import com.leon.base.listener.OnUserAgreeListener;
import com.leon.base.utils.SPUtils;
import com.leon.base.widget.SplashProgressBarView;
import com.obravo.xchtpfy.App;
import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.utils.TranslateUtils;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseSplashActivity {

    @BindView(R.id.splash_pb)
    SplashProgressBarView splash_pb;

    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;

    private UserAgreeDialog userAgreeDialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initDialogs() {
        // The listener is created here but runs only when the user answers the dialog.
        userAgreeDialog = new UserAgreeDialog(this, new OnUserAgreeListener() {
            @Override
            public void onRefuse() {
                finish();
            }

            @Override
            public void onAgreen() {
                // This branch mirrors the already-agreed branch of initViews, so a change to the
                // start sequence must be made in both places.
                Log.d("splash_aty", "onAgreen");
                splashInit(App.app, ad_layout, getResources().getString(R.string.app_name));
                splash_pb.start();

                TranslateUtils.getInstance().initLanguage();

            }
        });
    }

    @Override
    protected void initViews() {
        // The stored agreement flag decides whether startup waits for the dialog or begins at
        // once.
        if (!SPUtils.getInstance(this).getUserAgree()) {
            userAgreeDialog.show();
        } else {
            Log.d("splash_aty", "initViews");
            splashInit(App.app, ad_layout, getResources().getString(R.string.app_name));
            splash_pb.start();

            TranslateUtils.getInstance().initLanguage();

        }
    }

    @Override
    protected void goHome() {
        startActivity(HomeActivity.class);
        finish();
    }

    @Override
    protected void goGuide(String data) {
        Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
        // The guide data is passed on unchanged as the "guide_list" string extra.
        intent.putExtra("guide_list", data);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the field is null when the binding has been cleared or never ran.
        if (splash_pb != null) {
            splash_pb.stop();
        }
    }
}
