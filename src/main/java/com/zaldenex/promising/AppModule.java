/*
 * Exposes six fixed constants to JavaScript through the native module named App, such as DEBUG as
 * false and BUILD_TYPE as release; each getConstants call builds and returns a new map.
 */
package com.zaldenex.promising;

import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

public class AppModule extends ReactContextBaseJavaModule {
    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();
        constants.put("DEBUG", false);
        constants.put("LIBRARY_PACKAGE_NAME", "com.facebook.react");
        constants.put("BUILD_TYPE", "release");
        constants.put("EXOPACKAGE_FLAGS", 0);
        constants.put("HERMES_BYTECODE_VERSION", 0);
        constants.put("IS_INTERNAL_BUILD", false);
        return constants;
    }

    @Override
    public String getName() {
        return "App";
    }
}
