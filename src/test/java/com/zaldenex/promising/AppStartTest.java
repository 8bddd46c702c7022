/*
 * Checks start-up: the four JavaScript-facing modules are registered before any activity runs, and
 * launching the manifest's launcher activity renders the main component's root and makes that
 * activity the React context's current one.
 */
package com.zaldenex.promising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startRegistersTheModulesAndRendersTheMainComponent() throws Exception {
        for (String module : new String[] {"SplashRouter", "App", "TTAdManager", "TTRewardVideoAd"}) {
            assertNotNull(module, TestApp.reactContext().getNativeModule(module));
        }

        MainActivity activity = TestApp.launch();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("promising", ((TextView) content.getChildAt(0)).getText().toString());
        // The delegate records the activity on resume, which setup runs through.
        assertSame(activity, TestApp.reactContext().getCurrentActivity());
    }
}
