// Stand-in for the ad SDK's splash ad: a plain solid placeholder view; once shown, it counts down and
// closes itself (close type 2, the countdown's end).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd {
    public static final long COUNTDOWN_MS = 3000;
    private final View splashView;
    private SplashAdListener listener;

    CSJSplashAd(Context context, int width, int height) {
        splashView = new View(context);
        splashView.setBackgroundColor(Color.rgb(255, 152, 0));
        splashView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                listener.onSplashAdShow(CSJSplashAd.this);
                view.postDelayed(() -> listener.onSplashAdClose(CSJSplashAd.this, 2), COUNTDOWN_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {}
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        /**
         * Never called by this stub; the SDK calls it on a click.
         */
        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
