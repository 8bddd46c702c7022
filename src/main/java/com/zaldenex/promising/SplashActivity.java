/*
 * Shows a full-screen splash ad and finishes once the ad ends or cannot be shown. onCreate sets up
 * an immersive window and a handler, then gets an ad client from TTAdManagerHolder. If the SDK has
 * not started yet, it asks the holder to start it and closes at once. Otherwise it builds both
 * listeners and requests the ad with a 3500 ms timeout. A rendered ad's view is placed in the
 * container, and the ad's close callback finishes the activity; a load or render failure closes it
 * after one second.
 */
package com.zaldenex.promising;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class SplashActivity extends Activity {
    // TT: 开屏广告 SDK
    private TTAdNative ttAdNative;
    /**
     * Container from activity_splash whose children are replaced by the rendered ad view.
     */
    private LinearLayout mSplashContainer;
    /**
     * Set only after a render succeeds; it holds the ad whose interaction listener finishes this
     * activity.
     */
    private CSJSplashAd mCsjSplashAd;
    private Handler mHandler;
    /**
     * initListeners builds both listeners before the load request. The load listener is handed to
     * the SDK when the request is made, and the interaction listener is read only when a render
     * succeeds.
     */
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Hides the status and navigation bars and lays content out behind them; the sticky
        // immersive flag makes bars that are swiped into view hide again on their own.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.main);

        // Binds the handler to the current thread's looper so the delayed close in
        // handleFailLoadSplashAd runs on that thread.
        if (Looper.myLooper() != null) {
            mHandler = new Handler(Looper.myLooper());
        } else {
            mHandler = new Handler();
        }

        // Order matters: initSplashAd reads the ttAdNative that initTTAdNative sets, and it stops
        // if that value is still null.
        initTTAdNative();
        initSplashAd();
    }

    private void initTTAdNative() {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        // get returns null until the SDK start has reported success, so on this launch the
        // activity starts the SDK and closes without showing an ad.
        if (ttAdManager == null) {
            WritableMap eventData = Arguments.createMap();
            eventData.putString("message", "SDK 初始化异常，请稍后再试。");
            TTAdManagerHolder.init(SplashActivity.this);
            close();
        } else {
            ttAdNative = ttAdManager.createAdNative(this);
        }
    }

    private void initSplashAd() {
        // This point is reached with a null client after initTTAdNative has already called close,
        // so no ad is loaded.
        if (ttAdNative == null) {
            close();
            return;
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID") // 开屏广告位 id
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(this), UIUtils.getScreenHeightInPx(this)) // 图片宽高与屏幕一致
                .build();

        // Must run before loadSplashAd, which would otherwise receive a null listener.
        initListeners();

        // 加载超时时间 3500ms
        ttAdNative.loadSplashAd(adSlot, mCSJSplashAdListener, 3500);
    }

    private void initListeners() {

        mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                Log.d("SplashAd", "splash load success");
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Log.d("SplashAd", "splash render success");
                // Keeps the ad so the interaction listener attached next can finish the activity
                // when the ad closes.
                mCsjSplashAd = csjSplashAd;

                // 交互回调
                mCsjSplashAd.setSplashAdListener(mCSJSplashInteractionListener);

                // TT: 开屏广告视图
                View splashView = mCsjSplashAd.getSplashView();

                // TT: 把开屏广告视图从原父视图移除后放置到视图容器中
                UIUtils.removeFromParent(splashView);
                // Clearing first leaves the ad view as the container's only child, even if render
                // success is reported again.
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(splashView);
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.d("SplashAd", "splash load fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                // Load failures and render failures share the same one-second delayed close.
                SplashActivity.this.handleFailLoadSplashAd();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Log.d("SplashAd", "splash render fail, errCode: " + error.getCode() + ", errMsg: " + error.getMsg());
                SplashActivity.this.handleFailLoadSplashAd();
            }
        };

        mCSJSplashInteractionListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                Log.d("SplashAd", "splash show");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                Log.d("SplashAd", "splash click");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                // closeType 1, 2 and 3 only choose the log message; every value, including any
                // other, reaches finish below.
                if (closeType == 1) {
                    Log.d("SplashAd", "开屏广告点击跳过");
                } else if (closeType == 2) {
                    Log.d("SplashAd", "开屏广告点击倒计时结束");
                } else if (closeType == 3) {
                    Log.d("SplashAd", "点击跳转");
                }
                // Finishes directly, without the zero-length transition that close applies.
                finish();
            }
        };
    }
    private void close() {
        // Passing 0 for both animation resources removes the exit transition.
        this.overridePendingTransition(0, 0);
        finish();
    }

     private void handleFailLoadSplashAd() {
         // Waits 1000 ms before closing, so the empty splash layout stays on screen for one second
         // after a failure.
         mHandler.postDelayed(new Runnable() {
             @Override
             public void run() {
                 SplashActivity.this.close();
             }
         }, 1000);
     }
}
