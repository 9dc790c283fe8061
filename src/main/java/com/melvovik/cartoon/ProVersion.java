/*
 * Starts a view intent for a fixed market: listing; nothing here checks or changes what the app
 * offers.
 */
package com.melvovik.cartoon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The full version: the package for which FilterMenu bundles every filter.
 */
public class ProVersion {

	/**
	 * Opens the full version's store page. It unlocks nothing here.
	 */
	public static void proClick(Context context) {
		context.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.call.sms.blocker")));
	}
}
