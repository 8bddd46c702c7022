// Stand-in for React Native's DefaultNewArchitectureEntryPoint: the new architecture is never loaded
// here.
package com.facebook.react.defaults;

public class DefaultNewArchitectureEntryPoint {
    /**
     * Always false here; React Native's returns what load() set.
     */
    public static boolean getFabricEnabled() {
        return false;
    }
}
