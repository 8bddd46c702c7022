/*
 * Supplies MainApplication's React host with this app's native modules; each call to
 * createNativeModules builds new instances, and only the two ad modules are handed the React
 * context, AppModule being built with none.
 */
package com.zaldenex.promising;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

/**
 * Registers AppModule and the two ad modules and provides no view managers.
 */
public class AppPackage implements ReactPackage {

	@Override
	public java.util.List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
		return java.util.Arrays.<NativeModule>asList(new AppModule(), new TTAdManagerModule(reactContext), new TTRewardVideoAdModule(reactContext));
	}

	@Override
	public java.util.List createViewManagers(ReactApplicationContext reactContext) {
		return java.util.Collections.emptyList();
	}

}
