// Stand-in for React Native's DeviceEventManagerModule: only the emitter of events to JavaScript.
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    /**
     * Unlike React Native's, this does not extend JavaScriptModule.
     */
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
