/*
 * Calls each native module as JavaScript would, by module and @ReactMethod name through the React
 * context, and checks the effect: the ad SDK started, the splash or rewarded video activity
 * started from the current activity, or the exported constants.
 */
package com.zaldenex.promising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JavaScriptCallsTest {

    @Test
    public void initStartsTheAdSdk() throws Exception {
        TestApp.sdkStarted(false);
        TestApp.callJs("TTAdManager", "init");
        // TTAdSdk.start posts its answer to the main looper, so nothing is set until the looper
        // runs.
        assertNull(TTAdManagerHolder.get());

        TestApp.idle(Duration.ZERO);
        assertSame(TTAdSdk.getAdManager(), TTAdManagerHolder.get());
    }

    @Test
    public void openSplashActivityStartsItFromTheCurrentActivity() throws Exception {
        TestApp.callJs("SplashRouter", "openSplashActivity");
        // No activity has resumed yet, so the context has no current activity and nothing is
        // started.
        assertNull(shadowOf(TestApp.application()).getNextStartedActivity());

        MainActivity main = TestApp.launch();
        TestApp.callJs("SplashRouter", "openSplashActivity");
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showTTRewardVideoAdStartsItForResult() throws Exception {
        TestApp.callJs("TTRewardVideoAd", "showTTRewardVideoAd", "reward");
        assertNull(shadowOf(TestApp.application()).getNextStartedActivity());

        MainActivity main = TestApp.launch();
        TestApp.callJs("TTRewardVideoAd", "showTTRewardVideoAd", "reward");
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(10000, started.requestCode);
        assertEquals(TTRewardVideoAdActivity.class.getName(), started.intent.getComponent().getClassName());
        // The JavaScript argument reaches the activity as its codeId extra.
        assertEquals("reward", started.intent.getStringExtra("codeId"));
    }

    @Test
    public void appConstantsAreTheBuildValues() {
        // Compared as maps, so the order in which AppModule puts its constants does not matter.
        assertEquals(Map.of("DEBUG", false, "LIBRARY_PACKAGE_NAME", "com.facebook.react", "BUILD_TYPE", "release",
                "EXOPACKAGE_FLAGS", 0, "HERMES_BYTECODE_VERSION", 0, "IS_INTERNAL_BUILD", false),
                TestApp.reactContext().getConstants("App"));
    }
}
