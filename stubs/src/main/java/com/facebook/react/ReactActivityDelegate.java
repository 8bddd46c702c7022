// Stand-in for React Native's ReactActivityDelegate: its renderer is a plain root view that names
// the main component; the activity is the context's current one from resume until it is destroyed.
package com.facebook.react;

import android.widget.TextView;

import com.facebook.react.bridge.ReactApplicationContext;

public class ReactActivityDelegate {
    private final ReactActivity mActivity;
    private final String mMainComponentName;

    public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
        mActivity = activity;
        mMainComponentName = mainComponentName;
    }

    private ReactApplicationContext getReactContext() {
        ReactApplication application = (ReactApplication) mActivity.getApplication();
        return application.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    void onCreate() {
        TextView rootView = new TextView(mActivity);
        rootView.setText(mMainComponentName);
        mActivity.setContentView(rootView);
    }

    void onResume() {
        getReactContext().onHostResume(mActivity);
    }

    void onDestroy() {
        getReactContext().onHostDestroy(mActivity);
    }
}
