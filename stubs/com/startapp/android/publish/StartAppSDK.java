package com.startapp.android.publish;

import android.app.Activity;

/** Stand-in for the second ad SDK's set-up: nothing to set up. */
public class StartAppSDK {
	/**
	 * The app id is ignored here, while the StartApp SDK registers with it.
	 */
	public static void init(Activity activity, String appId, boolean returnAds) {
	}
}
