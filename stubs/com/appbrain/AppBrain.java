package com.appbrain;

import android.content.Context;

/** Stand-in for the third ad SDK's set-up: nothing to set up. */
public class AppBrain {
	public static void init(Context context) {
	}
}
