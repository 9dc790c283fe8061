package com.appbrain;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the third ad SDK's exit-ad builder: it never shows an ad. */
public class InterstitialBuilder {
	public static InterstitialBuilder create() {
		return new InterstitialBuilder();
	}

	public InterstitialBuilder setAdId(AdId adId) {
		return this;
	}

	public InterstitialBuilder setFinishOnExit(Activity activity) {
		return this;
	}

	/** Whether an exit ad was shown: never. */
	public boolean show(Context context) {
		return false;
	}
}
