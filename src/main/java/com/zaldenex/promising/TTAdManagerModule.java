/*
 * Lets JavaScript start the ad SDK through the module named TTAdManager, whose init method passes
 * a stored context to TTAdManagerHolder.init.
 */
package com.zaldenex.promising;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class TTAdManagerModule extends ReactContextBaseJavaModule {

    /**
     * Static, and overwritten by each new module instance.
     */
    private static ReactApplicationContext reactApplicationContext;

    public TTAdManagerModule(ReactApplicationContext context) {
        super(context);
        reactApplicationContext = context;
    }

    @ReactMethod
    public void init() {
        TTAdManagerHolder.init(reactApplicationContext);
    }

    @Override
    public String getName() {
        return "TTAdManager";
    }

}
