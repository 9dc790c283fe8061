package com.google.android.gms.ads;

/** Stand-in for the ad SDK's listener; onAdClosed() is called when an ad closes, which never happens. */
public class AdListener {
	public void onAdClosed() {
	}
}
