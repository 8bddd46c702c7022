/*
 * Exposes to JavaScript, as TTRewardVideoAd, a method that opens TTRewardVideoAdActivity for a
 * given code id. It also provides a static sendEvent that the activity uses to emit its outcome
 * events. Both use a context kept in a static field set by the constructor.
 */
package com.zaldenex.promising;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class TTRewardVideoAdModule extends ReactContextBaseJavaModule {

    /**
     * Each construction overwrites this field. sendEvent reads it, so a module instance must exist
     * before any event is sent.
     */
    private static ReactApplicationContext reactApplicationContext;

    public TTRewardVideoAdModule(ReactApplicationContext context) {
        super(context);
        reactApplicationContext = context;
    }

    public static void sendEvent(String event, WritableMap params) {
        // Emits through the device event emitter, so JavaScript receives params under the event
        // name; params is null for events without a payload.
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(event, params);
    }

    @ReactMethod
    public void showTTRewardVideoAd(String codeId) {
        // The intent is built with the application context; only the start call below needs the
        // current activity.
        Intent intent = new Intent(reactApplicationContext, TTRewardVideoAdActivity.class);
        try {
            intent.putExtra("codeId", codeId);
            Activity activity = getCurrentActivity();
            // Exceptions here, such as a missing current activity, reach JavaScript as a load error.
            // Launched for result with request code 10000, but outcomes reach JavaScript only
            // through events.
            activity.startActivityForResult(intent, 10000);
            activity.overridePendingTransition(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
            WritableMap eventData = Arguments.createMap();
            // The payload carries only the exception's string form and has no code field.
            eventData.putString("message", String.valueOf(e));
            sendEvent(TTRewardVideoAdActivity.TT_REWARD_VIDEO_AD_EVENT_LOAD_ERROR, eventData);
        }
    }

    @Override
    public String getName() {
        return "TTRewardVideoAd";
    }

}
