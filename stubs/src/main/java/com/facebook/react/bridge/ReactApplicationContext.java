// Stand-in for React Native's ReactApplicationContext, and the JS side of the bridge: JavaScript
// reaches a module by its getName() and calls only its @ReactMethod methods; each event emitted to
// JavaScript is written to the log under tag ReactNativeJS with its name and payload.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReactApplicationContext extends ContextWrapper {
    private final Map<String, NativeModule> mNativeModules = new LinkedHashMap<>();
    private final DeviceEventManagerModule.RCTDeviceEventEmitter mEventEmitter =
            (eventName, data) -> Log.d("ReactNativeJS", eventName + " " + data);
    private Activity mCurrentActivity;

    public ReactApplicationContext(Context base) {
        super(base);
    }

    public void addNativeModule(NativeModule module) {
        mNativeModules.put(module.getName(), module);
    }

    /** JS side: the module registered under this name, or null. */
    public NativeModule getNativeModule(String moduleName) {
        return mNativeModules.get(moduleName);
    }

    /** JS side: calls the @ReactMethod method of that name on the module of that name. */
    public void callNativeMethod(String moduleName, String methodName, Object... args) throws Exception {
        NativeModule module = mNativeModules.get(moduleName);
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)) {
                method.invoke(module, args);
                return;
            }
        }
        throw new NoSuchMethodException(moduleName + "." + methodName + " is no @ReactMethod");
    }

    /** JS side: the constants that the module of that name exports. */
    public Map<String, Object> getConstants(String moduleName) {
        return ((ReactContextBaseJavaModule) mNativeModules.get(moduleName)).getConstants();
    }

    public <T> T getJSModule(Class<T> jsModule) {
        // Any other JS module class fails this cast; React Native serves each one.
        return jsModule.cast(mEventEmitter);
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void onHostResume(Activity activity) {
        mCurrentActivity = activity;
    }

    public void onHostDestroy(Activity activity) {
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }
}
