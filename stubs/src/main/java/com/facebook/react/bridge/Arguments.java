// Stand-in for React Native's Arguments: maps held in Java, since the native ones need JNI.
package com.facebook.react.bridge;

import java.util.TreeMap;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    /**
     * Tests rely on sorted printing.
     */
    private static class JavaOnlyMap extends TreeMap<String, Object> implements WritableMap {
        @Override
        public void putString(String key, String value) {
            put(key, value);
        }

        @Override
        public void putInt(String key, int value) {
            put(key, value);
        }
    }
}
