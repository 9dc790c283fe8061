/*
 * Launches the start screen as the launcher does and follows each button from permission request
 * to the screen it opens. Permissions are granted or denied by replying to
 * onRequestPermissionsResult, or granted beforehand with grant; results come back through
 * receiveResult and the intent that was started. Preferences live in the application, so launches
 * within one test count up for the splash and rating checks. Gallery results resolve through the
 * TestMedia provider, so provide must run before the result arrives.
 */
package com.melvovik.cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The start screen, started as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class PhotoFilterActivityTest {
	private static final int[] GRANTED = { PackageManager.PERMISSION_GRANTED };

	static PhotoFilterActivity launch() {
		// Each call builds a new activity, but the shared preferences persist, so repeated calls
		// count as repeated launches.
		return Robolectric.buildActivity(PhotoFilterActivity.class).setup().get();
	}

	static void grant(String... permissions) {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
	}

	private static IntentForResult click(Activity activity, int button) {
		activity.findViewById(button).performClick();
		// Returns whatever the click started for a result; a permission request shows up here as
		// an intent too.
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	/** The click asks for a permission with this request code instead of opening anything. */
	private static ShadowActivity.PermissionsRequest assertAsks(Activity activity, int button, int code) {
		// The request codes are 111 for camera, 112 for gallery and 113 for video.
		assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", click(activity, button).intent.getAction());
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(code, request.requestCode);
		return request;
	}

	@Test
	public void opensWithItsButtonsAndShowsTheSplashFromTheSecondLaunch() {
		PhotoFilterActivity activity = launch();
		for (int id : new int[] { R.id.button_camera, R.id.button_gallery, R.id.button_video }) {
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		}
		// The first launch clears the "first" flag and creates the public Pictures directory.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("first", true));
		assertTrue(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).isDirectory());
		// No ad on the first launch; the second launch logs exactly one under that tag.
		assertTrue(ShadowLog.getLogsForTag("StartAppAd").isEmpty());
		launch();
		assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
	}

	@Test
	public void galleryAsksForStorageAndOpensThePickedImage() throws Exception {
		PhotoFilterActivity activity = launch();
		ShadowActivity.PermissionsRequest request = assertAsks(activity, R.id.button_gallery, 112);
		activity.onRequestPermissionsResult(112, request.requestedPermissions, new int[] { PackageManager.PERMISSION_DENIED });
		// A denied request starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		activity.onRequestPermissionsResult(112, request.requestedPermissions, GRANTED);
		// A granted request continues straight to the image picker, with request code 100.
		IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(100, pick.requestCode);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals("image/*", pick.intent.getType());

		grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// With the permission already held, the click opens the picker without asking.
		pick = click(activity, R.id.button_gallery);
		assertEquals(100, pick.requestCode);
		String path = TestMedia.jpeg("picked.jpg", 8, 6);
		TestMedia.provide(new Object[] { path, 90 });
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		IntentForResult viewer = shadowOf(activity).getNextStartedActivityForResult();
		// The viewer opens for a result with code 300, its path and orientation taken from the
		// provider row.
		assertEquals(300, viewer.requestCode);
		assertEquals(ImageviewActivity.class.getName(), viewer.intent.getComponent().getClassName());
		assertEquals(path, viewer.intent.getStringExtra("path"));
		assertEquals(90, viewer.intent.getIntExtra("orientation", 0));

		shadowOf(activity).receiveResult(click(activity, R.id.button_gallery).intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/missing/1")));
		assertEquals("Could not load image", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void videoAsksForStorageAndOpensOnlyVideoUris() {
		PhotoFilterActivity activity = launch();
		ShadowActivity.PermissionsRequest request = assertAsks(activity, R.id.button_video, 113);
		activity.onRequestPermissionsResult(113, request.requestedPermissions, GRANTED);
		IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(200, pick.requestCode);
		assertEquals("video/*", pick.intent.getType());

		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/4")));
		// An image URI returned from the video picker is ignored.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		String uri = "content://media/external/video/media/5";
		shadowOf(activity).receiveResult(click(activity, R.id.button_video).intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse(uri)));
		IntentForResult video = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(VideoActivity.class.getName(), video.intent.getComponent().getClassName());
		// The video screen gets the picked URI as a string under "uri".
		assertEquals(uri, video.intent.getStringExtra("uri"));
	}

	@Test
	public void cameraNeedsItsPermission() {
		PhotoFilterActivity activity = launch();
		assertAsks(activity, R.id.button_camera, 111);
		grant(Manifest.permission.CAMERA);
		IntentForResult camera = click(activity, R.id.button_camera);
		// With the permission held, the camera screen opens with the same code 300 as the viewer.
		assertEquals(300, camera.requestCode);
		assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
	}

	@Test
	public void aReturningChildShowsNoAdAndBackLeaves() {
		grant(Manifest.permission.CAMERA);
		PhotoFilterActivity activity = launch();
		// A cancelled child with no data must start nothing.
		shadowOf(activity).receiveResult(click(activity, R.id.button_camera).intent, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void proOpensTheFullVersionsStorePageOnlyWithANetwork() {
		PhotoFilterActivity activity = launch();
		activity.findViewById(R.id.button_pro).performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.call.sms.blocker", store.getDataString());
		// With no active network, the pro button shows a toast and starts nothing.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		activity.findViewById(R.id.button_pro).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Please connect to the internet", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theFifthLaunchAsksForARating() {
		// Launches one to four show no rating dialog.
		for (int i = 1; i < 5; i++) {
			launch();
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		PhotoFilterActivity activity = launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The click's work is posted, so the looper is run before the store intent is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.melvovik.cartoon",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
