/*
 * Runs TTRewardVideoAdActivity on the stub ad SDK, launched from the intent the module starts, and
 * checks that it finishes and which events reach JavaScript, read back in order from the
 * ReactNativeJS log.
 */
package com.zaldenex.promising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TTRewardVideoAdActivityTest {
    /**
     * The show event carries no payload, which prints as null.
     */
    private static final String SHOW = "TT_REWARD_VIDEO_AD_EVENT_SHOW null";

    @Before
    public void startSdk() {
        // The SDK's readiness is static, so each test starts from a started SDK; one test resets
        // it afterwards.
        TestApp.sdkStarted(true);
    }

    /** Launches the activity as TTRewardVideoAdModule does, from the current MainActivity. */
    private ActivityController<TTRewardVideoAdActivity> launch(String codeId) throws Exception {
        MainActivity main = TestApp.launch();
        TestApp.callJs("TTRewardVideoAd", "showTTRewardVideoAd", codeId);
        // Robolectric only records startActivityForResult, so the activity is built from the
        // recorded intent.
        return Robolectric.buildActivity(TTRewardVideoAdActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup();
    }

    /**
     * The last listener set on an ad, so a test can play a close or video error itself.
     */
    private static TTRewardVideoAd.RewardAdInteractionListener viewer() {
        return TTAdNative.lastListener(TTRewardVideoAd.RewardAdInteractionListener.class);
    }

    @Test
    public void showsThenClosesWithTheReward() throws Exception {
        TTRewardVideoAdActivity activity = launch("reward").get();
        // After VIDEO_MS the stub video completes, grants the reward and closes, in that order.
        TestApp.idle(Duration.ofMillis(TTRewardVideoAd.VIDEO_MS));

        assertEquals(List.of(SHOW, "TT_REWARD_VIDEO_AD_EVENT_CLOSE {code=0}"), TestApp.jsEvents());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeBeforeTheRewardOrVideoErrorIsReportedAndFinishes() throws Exception {
        TTRewardVideoAdActivity closed = launch("reward").get();
        viewer().onAdClose();
        TTRewardVideoAdActivity failed = launch("reward").get();
        viewer().onVideoError();

        // A close with no reward carries code -1 and a message; a video error carries no payload.
        assertEquals(List.of(SHOW, "TT_REWARD_VIDEO_AD_EVENT_CLOSE {code=-1, message=TTRewardVideoAd closed.}",
                SHOW, "TT_REWARD_VIDEO_AD_EVENT_VIDEO_ERROR null"), TestApp.jsEvents());
        assertTrue(closed.isFinishing() && failed.isFinishing());
    }

    @Test
    public void loadErrorIsReportedWithCodeAndMessage() throws Exception {
        TTRewardVideoAdActivity activity = launch("").get();

        // The stub loader fails an empty code id with code 40006, so no show event comes first.
        assertEquals(List.of("TT_REWARD_VIDEO_AD_EVENT_LOAD_ERROR {code=40006, message=empty code id}"), TestApp.jsEvents());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sdkNotReadyFinishesWithNoEvent() throws Exception {
        TestApp.sdkStarted(false);
        TTRewardVideoAdActivity activity = launch("reward").get();

        assertTrue(activity.isFinishing());
        assertEquals(List.of(), TestApp.jsEvents());
    }

    @Test
    public void destroyAfterLoadDestroysTheMediationManager() throws Exception {
        launch("reward").pause().stop().destroy();
        TestApp.idle(Duration.ofMillis(TTRewardVideoAd.VIDEO_MS));

        // Only the show event remains: destroying the activity destroyed the ad's mediation
        // manager, which drops the pending completion and close.
        assertEquals(List.of(SHOW), TestApp.jsEvents());
    }
}
