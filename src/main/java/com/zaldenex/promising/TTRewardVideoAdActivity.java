/*
 * Loads and plays one rewarded video ad for the code id passed in the launching intent, and
 * reports each outcome to JavaScript as an event through TTRewardVideoAdModule.sendEvent. onCreate
 * sets up a full-screen window, gets an ad client from TTAdManagerHolder and starts the load. A
 * loaded ad is shown on the UI thread with an interaction listener attached. Whether a reward
 * arrived is kept in a field and reported when the ad closes. Every error or close path finishes
 * the activity with no transition.
 */
package com.zaldenex.promising;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class TTRewardVideoAdActivity extends Activity {
  /**
   * These are the event names JavaScript listens for; the module emits them through the device
   * event emitter.
   */
  public static final String TT_REWARD_VIDEO_AD_EVENT_LOAD_ERROR = "TT_REWARD_VIDEO_AD_EVENT_LOAD_ERROR";
  public static final String TT_REWARD_VIDEO_AD_EVENT_SHOW = "TT_REWARD_VIDEO_AD_EVENT_SHOW";
  public static final String TT_REWARD_VIDEO_AD_EVENT_VIDEO_ERROR = "TT_REWARD_VIDEO_AD_EVENT_VIDEO_ERROR";
  public static final String TT_REWARD_VIDEO_AD_EVENT_CLOSE = "TT_REWARD_VIDEO_AD_EVENT_CLOSE";
  public static final String LOG_D_TAG = "TT_REWARD_VIDEO_AD";

  private String codeId;
  private TTAdNative ttAdNative;
  private TTRewardVideoAd ttRewardVideoAd;
  /**
   * onRewardArrived writes this field and onAdClose reads it. It starts false, so a close with no
   * reward report counts as unrewarded.
   */
  private boolean isRewardValid = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    setContentView(R.layout.reward_video_ad_view);

    // getExtras is used directly, so the activity must be started with extras that hold codeId, as
    // TTRewardVideoAdModule does.
    codeId = getIntent().getExtras().getString("codeId");

    initTTAdNative();
    initTTRewardVideoAd();
  }

  private void initTTAdNative() {
    TTAdManager ttAdManager = TTAdManagerHolder.get();
    // The SDK has not started yet, so this asks the holder to start it and finishes;
    // initTTRewardVideoAd then finds ttAdNative null and returns.
    if (ttAdManager == null) {
      WritableMap eventData = Arguments.createMap();
      eventData.putString("message", "SDK 初始化异常，请稍后再试。");
      TTAdManagerHolder.init(TTRewardVideoAdActivity.this);
      closeTTRewardVideoAdActivity();
    } else {
      ttAdNative = ttAdManager.createAdNative(this);
    }
  }

  private void initTTRewardVideoAd() {
    if (ttAdNative == null) {
      closeTTRewardVideoAdActivity();
      return;
    }

    AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setOrientation(TTAdConstant.VERTICAL)
      .setMediationAdSlot(
        new MediationAdSlot.Builder()
          .setExtraObject("pangle", "pangleRewardCustomData") // 穿山甲激励视频参数自定义
          .setExtraObject("gdt", "gdtRewardCustomData") // 优量汇激励视频参数自定义
          .setExtraObject("baidu", "baiduRewardCustomData") // 百度广告 上传自定义参数
          .build()
      )
      .build();

    // The load is asynchronous. Only the error and load callbacks act; both cache callbacks are
    // left empty.
    ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
      @Override
      public void onError(int errCode, String msg) {
        // Example: error code 5 with message m becomes {code: 5, message: m} on the load-error
        // event, and then the activity closes.
        WritableMap eventData = Arguments.createMap();
        eventData.putInt("code", errCode);
        eventData.putString("message", msg);

        TTRewardVideoAdModule.sendEvent(TT_REWARD_VIDEO_AD_EVENT_LOAD_ERROR, eventData);
        Log.d(LOG_D_TAG, msg);
        TTRewardVideoAdActivity.this.closeTTRewardVideoAdActivity();
      }

      @Override
      public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // Stored in the field so showTTRewardVideoAd and onDestroy can reach it.
        ttRewardVideoAd = ad;
        TTRewardVideoAdActivity.this.showTTRewardVideoAd();
      }

      @Override
      public void onRewardVideoCached() {}

      @Override
      public void onRewardVideoCached(TTRewardVideoAd ad) {}
    });
  }

  private void showTTRewardVideoAd() {
    // Posts the listener setup and the show call to the UI thread, whichever thread delivered the
    // load callback.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // This guard sends the load-error event with no payload.
        if(ttRewardVideoAd == null) {
          TTRewardVideoAdModule.sendEvent(TT_REWARD_VIDEO_AD_EVENT_LOAD_ERROR, null);
          TTRewardVideoAdActivity.this.closeTTRewardVideoAdActivity();
          return;
        }

        // Only the show, close, video error and reward arrival callbacks act; the others are
        // empty.
        ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
          @Override
          public void onAdShow() {
            TTRewardVideoAdModule.sendEvent(TT_REWARD_VIDEO_AD_EVENT_SHOW, null);
          }
          @Override
          public void onAdVideoBarClick() {}
          @Override
          public void onAdClose() {
            WritableMap eventData = Arguments.createMap();
            // Example: onRewardArrived with true followed by a close sends {code: 0}; a close
            // without it sends {code: -1, message: "TTRewardVideoAd closed."}.
            eventData.putInt("code", isRewardValid ? 0 : -1);
            if(!isRewardValid) {eventData.putString("message", "TTRewardVideoAd closed.");}

            TTRewardVideoAdModule.sendEvent(TT_REWARD_VIDEO_AD_EVENT_CLOSE, eventData);
            TTRewardVideoAdActivity.this.closeTTRewardVideoAdActivity();
          }
          @Override
          public void onVideoError() {
            TTRewardVideoAdModule.sendEvent(TT_REWARD_VIDEO_AD_EVENT_VIDEO_ERROR, null);
            TTRewardVideoAdActivity.this.closeTTRewardVideoAdActivity();
          }
          @Override
          public void onVideoComplete() {}
          @Override
          public void onSkippedVideo() {}
          @Override
          public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            // The parameter shadows the field, hence the write through the outer instance; a later
            // call with false overwrites an earlier true.
            TTRewardVideoAdActivity.this.isRewardValid = isRewardValid;
          }
          @Override
          public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {}
        });

        ttRewardVideoAd.showRewardVideoAd(TTRewardVideoAdActivity.this);
      }
    });
  }

  private void closeTTRewardVideoAdActivity() {
    // Zero animation resources make the activity disappear without an exit animation.
    this.overridePendingTransition(0, 0);
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the mediation resources of a loaded ad; nothing is released if no ad loaded or the
    // ad has no mediation manager.
    if(ttRewardVideoAd != null && ttRewardVideoAd.getMediationManager() != null) {
      ttRewardVideoAd.getMediationManager().destroy();
    }
  }

}
