package com.zaldenex.promising;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The app as Robolectric starts it from the manifest, and the JS side's calls into it. */
final class TestApp {

    static MainApplication application() {
        // Robolectric builds MainApplication from the manifest.
        return (MainApplication) RuntimeEnvironment.getApplication();
    }

    static ReactApplicationContext reactContext() {
        // The stub host builds its one context on the first call, so every call returns the same
        // context.
        return application().getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    static void callJs(String module, String method, Object... args) throws Exception {
        // Goes through the stub context's reflection, so arguments must already have the Java
        // parameter types.
        reactContext().callNativeMethod(module, method, args);
    }

    /** Launches the manifest's launcher activity, as Android starts the app. */
    static MainActivity launch() throws ClassNotFoundException {
        Intent launcher = application().getPackageManager().getLaunchIntentForPackage(application().getPackageName());
        // Taken from the manifest, so a manifest naming another launcher fails the MainActivity
        // cast.
        Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return (MainActivity) Robolectric.buildActivity(activity, launcher).setup().get();
    }

    /** TTAdManagerHolder's readiness is static and outlives a test: set it as the test needs. */
    static void sdkStarted(boolean started) {
        // Clears the flag left by earlier tests; with false alone the SDK counts as not started.
        ReflectionHelpers.setStaticField(TTAdManagerHolder.class, "initStatus", false);
        if (started) {
            TTAdManagerHolder.init(application());
            // The start answer is posted to the main looper; idling lets it land before the test
            // goes on.
            idle(Duration.ZERO);
        }
    }

    static void idle(Duration duration) {
        // Runs everything due within the duration; Duration.ZERO runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** What Java emitted to JavaScript, in order. */
    static List<String> jsEvents() {
        List<String> events = new ArrayList<>();
        // The stub context logs each event under ReactNativeJS as its name, a space and its
        // payload.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReactNativeJS")) {
            events.add(item.msg);
        }
        return events;
    }
}
