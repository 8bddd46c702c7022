package com.zaldenex.promising;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;

public class MainActivity extends ReactActivity {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    // Must match the component name registered from JavaScript, or nothing renders.
    return "promising";
  }

  /**
   * Returns the instance of the {@link ReactActivityDelegate}. Here we use the util class {@link
   * DefaultReactActivityDelegate}, with Fabric enabled according to the new architecture entry point.
   */
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    // Fabric is switched on only when the new architecture entry point reports it enabled.
    return new DefaultReactActivityDelegate(
        this,
        getMainComponentName(),
        // If you opted-in for the New Architecture, we enable the Fabric Renderer.
        DefaultNewArchitectureEntryPoint.getFabricEnabled());
  }
}
