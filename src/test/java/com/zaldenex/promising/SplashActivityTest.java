/*
 * Checks SplashActivity's three endings on the stub ad SDK: a loaded ad shows until its countdown
 * closes it, an unstarted SDK is started as the activity finishes at once, and a failed load or
 * render finishes it a second later.
 */
package com.zaldenex.promising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void showsTheAdAloneAndFinishesWhenItCloses() {
        TestApp.sdkStarted(true);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        LinearLayout main = activity.findViewById(R.id.main);
        // The only child; the stub sizes the ad view from the AdSlot's accepted image size, so the
        // slot asked for the full screen.
        assertEquals(1, main.getChildCount());
        View ad = main.getChildAt(0);
        assertEquals(UIUtils.getScreenWidthInPx(activity), ad.getLayoutParams().width);
        assertEquals(UIUtils.getScreenHeightInPx(activity), ad.getLayoutParams().height);
        assertFalse(activity.isFinishing());

        // Once attached, the stub ad closes itself COUNTDOWN_MS later with close type 2.
        TestApp.idle(Duration.ofMillis(CSJSplashAd.COUNTDOWN_MS));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sdkNotReadyStartsItAndFinishesAtOnce() {
        TestApp.sdkStarted(false);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Finishing before the looper runs: it does not wait for the SDK start.
        assertTrue(activity.isFinishing());

        TestApp.idle(Duration.ZERO);
        assertNotNull(TTAdManagerHolder.get());
    }

    @Test
    public void loadOrRenderFailureFinishesOneSecondLater() {
        assertFinishesOneSecondAfter(listener -> listener.onSplashLoadFail(new CSJAdError(20001, "no ad")));
        assertFinishesOneSecondAfter(listener -> listener.onSplashRenderFail(null, new CSJAdError(30001, "render")));
    }

    private void assertFinishesOneSecondAfter(Consumer<TTAdNative.CSJSplashAdListener> failure) {
        TestApp.sdkStarted(true);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The listener SplashActivity gave to loadSplashAd is handed the failure directly, as only
        // the network would decide it.
        failure.accept(TTAdNative.lastListener(TTAdNative.CSJSplashAdListener.class));

        // Idling 999 ms then 1 ms pins the delay to exactly 1000 ms.
        TestApp.idle(Duration.ofMillis(999));
        assertFalse(activity.isFinishing());
        TestApp.idle(Duration.ofMillis(1));
        assertTrue(activity.isFinishing());
    }
}
