package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for the second ad SDK's ads: no splash or ad is ever shown. */
public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
		// Only logs, where the StartApp SDK's showSplash puts a splash screen over the activity.
		Log.i("StartAppAd", "splash skipped: ads are stand-ins");
	}
}
