package com.google.android.gms.ads;

/** Stand-in for the ad SDK's listener; a() is called when an ad closes, which never happens. */
public class AdListener {
	public void a() {
	}
}
