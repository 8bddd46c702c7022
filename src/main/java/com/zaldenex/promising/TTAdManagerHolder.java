/*
 * Starts the ad SDK and hands out its manager only after the start has succeeded. initStatus is
 * the shared flag: it becomes true only in the start success callback, and get returns null until
 * then.
 */
package com.zaldenex.promising;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {

    private static boolean initStatus = false;

    public static TTAdManager get() {
        if(!initStatus) {
            return null;
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        initSdk(context);
    }

    private static void initSdk(Context context) {
        // Because the flag changes only on success, each call made before success, or after a
        // failure, runs init and start again.
        if(!initStatus) {
            TTAdSdk.init(context, buildTTAdConfig(context));
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                  initStatus = true;
                }
                @Override
                public void fail(int code, String msg) {
                  // A failure is only logged; initStatus stays false, so a later init call tries
                  // again.
                  Log.e("TTAdManagerHolder", "start fail, code: " + code + ", msg: " + msg);
                }
            });
        }
    }

    private static TTAdConfig buildTTAdConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID") // 应用id
                .appName("芯模样")  // 应用名称
                .debug(false) // 关闭调试模式
                .useMediation(true)
                .build();
    }

}
