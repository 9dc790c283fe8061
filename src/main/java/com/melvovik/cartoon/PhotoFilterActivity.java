/*
 * Start screen offering camera, gallery and video. Each button checks one runtime permission and
 * either opens its target at once or requests the permission under its own request code;
 * onRequestPermissionsResult then opens the same target once granted. Gallery picks are turned
 * into a file path and orientation and passed to ImageviewActivity, and video picks go to
 * VideoActivity. Whenever a screen started with code 300 returns, a loaded interstitial is shown.
 * Ads are set up in onCreate: a native banner, an interstitial that reloads after each close, and
 * a splash that is skipped on the first launch.
 */
package com.melvovik.cartoon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.appbrain.AdId;
import com.appbrain.AppBrain;
import com.appbrain.InterstitialBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class PhotoFilterActivity extends Activity {

	/**
	 * Permission request codes. Activity results use 100 for the image picker, 200 for the video
	 * picker and 300 for every screen opened from here.
	 */
	private static final int cameraRequestCode = 111, galleryRequestCode = 112,
			videoRequestCode = 113;
 
	private Button cameraButton, galleryButton, videoButton;
	InterstitialAd interstitialAd;
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		NativeExpressAdView nativeExpressAdView = (NativeExpressAdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		// request ad
		nativeExpressAdView.loadAd(adRequest);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		
		// Loads the next interstitial as soon as one closes, so one can be ready for the next
		// return.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadAdRequest();
			}
		});
		loadAdRequest();
		AppBrain.init(this);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// The "first" flag reads true only until this first run writes false, so the splash
		// appears from the second launch on.
		if (settings.getBoolean("first", true)) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("first", false);
			// commit writes synchronously, so the flag is stored before the method goes on.
			editor.commit();

		} else {
			StartAppAd.showSplash(this, savedInstanceState);
		}
		// A failing startup task is printed and ignored, so the screen still comes up.
		try {
			StartupTask.run(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		cameraButton = (Button) findViewById(R.id.button_camera);
		galleryButton = (Button) findViewById(R.id.button_gallery);
		videoButton = (Button) findViewById(R.id.button_video);
		galleryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				requestGalleryPermission();
			}
		});
		cameraButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				requestCameraPermission();

			}
		});
		videoButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				requestVideoPermission();
			}
		});
		// The video entry is hidden below API level 18.
		if (Build.VERSION.SDK_INT < 18) {
			videoButton.setVisibility(View.GONE);
		}
		ImagePaths.prepare();

	}
 
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		switch (requestCode) {
		case cameraRequestCode:
			// An empty or denied result opens nothing and leaves the screen as it is.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				openCamera();
			}
			break;
		case galleryRequestCode:
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				openGallery();
			}
			break;
		case videoRequestCode:
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				openVideoPicker();
			}
			break;
		// Codes not issued here go to the default handling.
		default:
			super.onRequestPermissionsResult(requestCode, permissions,
					grantResults);
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// When the exit interstitial is not shown, show returns false and the normal back action
		// runs.
		if (!InterstitialBuilder.create().setAdId(AdId.EXIT)
				.setFinishOnExit(this).show(this))
			super.onBackPressed();
	}

	@Override
	public void onResume() {
		super.onResume();
		
	}

	private void requestGalleryPermission() {
		// Gallery and video both depend on external storage write permission.
		if (ActivityCompat.checkSelfPermission(this,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			List<String> permissions = new ArrayList<>();
			permissions
					.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
			requestPermissions(
					permissions.toArray(new String[permissions.size()]),
					galleryRequestCode);
		} else {
			openGallery();
		}

	}

	private void openGallery() {
		Intent i = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		i.setType("image/*");
		startActivityForResult(i, 100);

	}

	private void requestVideoPermission() {
		if (ActivityCompat.checkSelfPermission(this,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			List<String> permissions = new ArrayList<>();
			permissions
					.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
			requestPermissions(
					permissions.toArray(new String[permissions.size()]),
					videoRequestCode);
		} else {
			openVideoPicker();
		}
	}

	private void openVideoPicker() {
		Intent i = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		i.setType("video/*");
		// The pick comes back under code 200, where only URIs containing "/video/" are accepted.
		startActivityForResult(i, 200);
	}

	public void proClick(View v) {
		// The pro offer needs a network; without one the user only gets a toast.
		if (isNetworkAvailable()) {
			ProVersion.proClick(this);
		} else {
			Toast.makeText(this, "Please connect to the internet",
					Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 100) {
				// Reads the path and MediaStore orientation of the picked image; a null cursor
				// gives a toast instead.
				Uri imageUri = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA,
						MediaStore.Images.ImageColumns.ORIENTATION };
				Cursor cursor = getContentResolver().query(imageUri,
						filePathColumn, null, null, null);
				if (cursor != null) {
					cursor.moveToFirst();
					String filePath = cursor.getString(cursor
							.getColumnIndex(filePathColumn[0]));
					int orientation = cursor.getInt(cursor
							.getColumnIndex(filePathColumn[1]));
					cursor.close();
					Intent j = new Intent(getApplicationContext(),
							ImageviewActivity.class);
					j.putExtra("path", filePath);
					j.putExtra("orientation", orientation);
					// Started with code 300 so that its return triggers the interstitial check
					// below.
					startActivityForResult(j, 300);
				} else {
					Toast.makeText(getApplicationContext(),
							"Could not load image", Toast.LENGTH_SHORT).show();
				}
			} else if (requestCode == 200) {
				// Only picks whose URI contains "/video/" open VideoActivity; anything else is
				// dropped without a message.
				if (data.getData().toString().contains("/video/")) {
					Intent i = new Intent(this, VideoActivity.class);
					i.putExtra("uri", data.getData().toString());
					startActivityForResult(i, 300);
				}
			}
		}
		// Runs for code 300 whatever the resultCode, so the ad can follow a cancelled screen too;
		// nothing is shown if no ad has loaded.
		if (requestCode == 300) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		}
	}

	private void loadAdRequest() {
		// Each load builds a fresh request with a test device entry added.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		interstitialAd.loadAd(adRequest);
	}

	public void requestCameraPermission() {
		if (ActivityCompat.checkSelfPermission(this,
				android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			List<String> permissions = new ArrayList<>();
			permissions.add(android.Manifest.permission.CAMERA);
			requestPermissions(
					permissions.toArray(new String[permissions.size()]),
					cameraRequestCode);
		} else {
			openCamera();
		}
	}

	private void openCamera() {
		Intent i = new Intent(getApplicationContext(), CameraActivity.class);
		// The camera screen also returns with 300, so it too can be followed by the interstitial.
		startActivityForResult(i, 300);
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// True whenever the system reports an active network, without checking whether it is
		// connected.
		return activeNetworkInfo != null;
	}

}
