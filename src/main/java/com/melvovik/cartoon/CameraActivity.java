/*
 * Takes the EXIF orientation of the captured file as 0, 90, 180 or 270 and passes it to the viewer
 * with the path. The screen finishes after every camera result, taken or cancelled.
 */
package com.melvovik.cartoon;

import android.app.Activity;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * Asks the device's camera app for a photo and opens it in ImageviewActivity.
 */
public class CameraActivity extends Activity {
	private String photoPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The path is chosen before the capture and kept in the field, because the result intent
		// is never read for it.
		photoPath = ImagePaths.newImagePath();
		Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
		startActivityForResult(capture, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			Intent viewer = new Intent(this, ImageviewActivity.class);
			viewer.putExtra("path", photoPath);
			viewer.putExtra("orientation", orientationDegrees());
			startActivity(viewer);
		}
		// Also runs on cancel, so this screen never stays open once the camera returns.
		finish();
	}

	private int orientationDegrees() {
		try {
			// A missing tag reads as NORMAL and gives 0; mirrored or other values also fall
			// through to 0.
			switch (new ExifInterface(photoPath).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (IOException e) {
			return 0;
		}
	}
}
