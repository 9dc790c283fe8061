package com.appbrain;

import android.content.Context;

/** Stand-in for the third ad SDK's set-up: nothing to set up. */
public class d_2 {
	public static void a(Context context) {
	}
}
