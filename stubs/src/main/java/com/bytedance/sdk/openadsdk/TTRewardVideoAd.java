// Stand-in for the ad SDK's rewarded video: a plain solid placeholder that plays for VIDEO_MS, then
// grants the reward and closes; its mediation manager's destroy drops what is still pending.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class TTRewardVideoAd {
    public static final long VIDEO_MS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MediationManager mediationManager = new MediationManager();
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {}

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = TTAdNative.hand(RewardAdInteractionListener.class, listener);
    }

    public void showRewardVideoAd(Activity activity) {
        View video = new View(activity);
        video.setBackgroundColor(Color.rgb(33, 150, 243));
        activity.addContentView(video, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(() -> listener.onAdShow());
        handler.postDelayed(() -> {
            // Only this path runs here; this stub never calls skip, click or onRewardVerify.
            listener.onVideoComplete();
            listener.onRewardArrived(true, 0, new Bundle());
            listener.onAdClose();
        }, VIDEO_MS);
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    public class MediationManager {
        public void destroy() {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoError();

        void onVideoComplete();

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
    }
}
