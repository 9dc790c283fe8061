package com.appbrain;

/** Stand-in for the third ad SDK's ad places; EXIT is the ad shown on leaving. */
public class AdId {
	public static final AdId EXIT = new AdId();
}
