/*
 * Gives JavaScript, under the module name SplashRouter, a method that opens SplashActivity on top
 * of the current activity; when no activity is current, the call does nothing.
 */
package com.zaldenex.promising;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class SplashModule extends ReactContextBaseJavaModule {

    public SplashModule(ReactApplicationContext context) {
        super(context);
    }

    @ReactMethod
    public void openSplashActivity() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SplashActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public String getName() {
        return "SplashRouter";
    }

}
