// Stand-in for React Native's WritableMap: a payload that Java hands to JavaScript.
package com.facebook.react.bridge;

public interface WritableMap {
    /**
     * Only string and int puts here; React Native's WritableMap has many more.
     */
    void putString(String key, String value);

    void putInt(String key, int value);
}
