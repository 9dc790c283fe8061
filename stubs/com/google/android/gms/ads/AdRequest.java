package com.google.android.gms.ads;

/** Stand-in for the ad SDK's request: it carries nothing, since no ad is fetched. */
public class AdRequest {
	public static class Builder {
		/** Names a test device. */
		public Builder addTestDevice(String device) {
			// The device is dropped here, while the ad SDK's builder records it so that device
			// gets test ads.
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
