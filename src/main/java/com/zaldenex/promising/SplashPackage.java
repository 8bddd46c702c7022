/*
 * Registers one native module, a SplashModule built on the given context, and no view managers, so
 * this package adds only the SplashRouter module.
 */
package com.zaldenex.promising;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

public class SplashPackage implements ReactPackage {

	@Override
	public java.util.List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
		return java.util.Collections.singletonList(new SplashModule(reactContext));
	}

	@Override
	public java.util.List createViewManagers(ReactApplicationContext reactContext) {
		return java.util.Collections.emptyList();
	}

}
