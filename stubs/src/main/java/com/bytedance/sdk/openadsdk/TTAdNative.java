// Stand-in for the ad SDK's ad loader: no network; an empty code id fails, any other is served a
// plain placeholder ad, and every answer is posted to the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class TTAdNative {
    private static final Map<Class<?>, Object> handedListeners = new HashMap<>();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Test hook: the last listener of this kind that the app handed to the stand-in, so that a test
     * can answer what only the network or the viewer decides.
     */
    public static <T> T lastListener(Class<T> kind) {
        return kind.cast(handedListeners.get(kind));
    }

    static <T> T hand(Class<T> kind, T listener) {
        handedListeners.put(kind, listener);
        return listener;
    }

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * The timeout is ignored here; the SDK fails a load that outlasts it.
     */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        hand(CSJSplashAdListener.class, listener);
        handler.post(() -> {
            if (TextUtils.isEmpty(adSlot.codeId)) {
                listener.onSplashLoadFail(new CSJAdError(40006, "empty code id"));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(context, adSlot.imageAcceptedWidth, adSlot.imageAcceptedHeight);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(adSlot.codeId)) {
                listener.onError(40006, "empty code id");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
