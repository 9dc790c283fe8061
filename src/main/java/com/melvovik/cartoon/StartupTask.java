/*
 * Keeps a launch count in the default shared preferences and, at each multiple of five, shows a
 * dialog whose Rate button opens this app's own market listing.
 */
package com.melvovik.cartoon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

/**
 * Counts launches and, on every fifth one, asks the user to rate the app.
 */
public class StartupTask {

	public static void run(final Activity activity) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
		int launches = settings.getInt("launches", 0) + 1;
		// commit writes synchronously, so the count is stored before any dialog shows; the check
		// passes on the 5th, 10th and 15th launch.
		settings.edit().putInt("launches", launches).commit();
		if (launches % 5 == 0) {
			new AlertDialog.Builder(activity).setMessage("Do you like the app? Please rate it.")
					.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
									.parse("market://details?id=" + activity.getPackageName())));
						}
					}).setNegativeButton("Later", null).show();
		}
	}
}
