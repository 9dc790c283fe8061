package com.appbrain;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the third ad SDK's exit-ad builder: it never shows an ad. */
public class g_2 {
	public static g_2 a() {
		return new g_2();
	}

	public g_2 a(a_2 kind) {
		return this;
	}

	public g_2 a(Activity activity) {
		return this;
	}

	/** Whether an exit ad was shown: never. */
	public boolean a(Context context) {
		return false;
	}
}
