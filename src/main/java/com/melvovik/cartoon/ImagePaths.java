/*
 * Builds timestamped picture paths in the public pictures folder; prepare creates that folder,
 * which newImagePath never does itself.
 */
package com.melvovik.cartoon;

import android.os.Environment;

import java.io.File;

/**
 * Where pictures are written: the pictures folder on external storage.
 */
public class ImagePaths {
	private static long lastStamp;

	private static File folder() {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
	}

	public static void prepare() {
		folder().mkdirs();
	}

	/**
	 * A new .jpg path in the folder, named by time; the stamp moves on by at least 1 per call, so
	 * no two calls return the same path.
	 */
	public static synchronized String newImagePath() {
		// Two calls in the same millisecond, say at 5000, give 5000 and then 5001.
		lastStamp = Math.max(lastStamp + 1, System.currentTimeMillis());
		return new File(folder(), "IMG_" + lastStamp + ".jpg").getPath();
	}
}
