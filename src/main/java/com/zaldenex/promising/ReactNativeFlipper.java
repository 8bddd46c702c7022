/*
 * Provides an initializeFlipper entry point with an empty body, so calling it does nothing.
 */
package com.zaldenex.promising;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

public class ReactNativeFlipper {
  public static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {}
}
