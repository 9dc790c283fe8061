/*
 * Robolectric tests that reach each screen the way the app does, with shadows for the camera
 * request, the media retriever and started activities. Each test checks the extras a screen passes
 * on, the image it shows, and that it finishes when its input is cancelled or missing.
 */
package com.melvovik.cartoon;

import static com.melvovik.cartoon.ImageviewActivityTest.click;
import static com.melvovik.cartoon.ImageviewActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The camera, video and grid screens, started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class ChildActivitiesTest {

	/** Starts the camera screen from the start screen and returns it with its capture request. */
	private static CameraActivity camera() {
		// Permission and media are set up before the start screen launches; the camera screen is
		// then built from the intent that the camera button started.
		PhotoFilterActivityTest.grant(Manifest.permission.CAMERA);
		TestMedia.provide();
		PhotoFilterActivity start = PhotoFilterActivityTest.launch();
		click(start, R.id.button_camera);
		Intent intent = shadowOf(start).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
	}

	@Test
	public void theCameraOpensItsPhotoInTheViewerOrFinishesWhenCancelled() throws Exception {
		CameraActivity activity = camera();
		// The capture request is the first activity the camera screen started for result.
		IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		String path = ((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
		// Writes a real JPEG at the requested output path, playing the camera app's part, so that
		// EXIF can be written into it.
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
			TestMedia.picture(8, 6).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		ExifInterface exif = new ExifInterface(path);
		// ROTATE_90 in the EXIF must arrive as 90 in the viewer's orientation extra.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();
		shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
		Intent viewer = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageviewActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(path, viewer.getStringExtra("path"));
		assertEquals(90, viewer.getIntExtra("orientation", 0));
		assertTrue(activity.isFinishing());

		activity = camera();
		capture = shadowOf(activity).getNextStartedActivityForResult();
		// Drains the intents already started, so the check after the cancel sees only what the
		// result caused.
		while (shadowOf(activity).getNextStartedActivity() != null) {
			// the requests made so far
		}
		shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}

	private static ActivityController<VideoActivity> video(Uri uri) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("uri", uri.toString());
		return Robolectric.buildActivity(VideoActivity.class, intent).create();
	}

	@Test
	public void aVideoPlaysThroughTheChosenFilter() throws Exception {
		// Frames are registered at 0 and 100,000 microseconds with a 200 ms duration, and the two
		// frames differ in shape.
		Uri uri = Uri.parse("content://media/external/video/media/5");
		Bitmap one = TestMedia.picture(40, 30), two = TestMedia.picture(30, 40);
		ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), uri, 0, one);
		ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), uri, 100_000, two);
		ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
				MediaMetadataRetriever.METADATA_KEY_DURATION, "200");
		ActivityController<VideoActivity> controller = video(uri);
		// Right after create, the none filter shows the first frame unchanged.
		assertTrue(shown(controller.get()).sameAs(one));
		VideoActivity activity = controller.start().resume().visible().get();
		// The video strip has one item fewer than the photo viewer's strip.
		assertEquals(ImageviewActivityTest.viewer().effectsMenuLayout.getChildCount() - 1,
				activity.effectsMenuLayout.getChildCount());

		activity.effectsMenuLayout.getChildAt(0).findViewById(R.id.menuImage).performClick();
		Bitmap filtered = shown(activity);
		assertFalse(filtered.sameAs(one) || filtered.sameAs(two));
		// Advancing the clock 100 ms moves to the second frame; 40 + 30 = 70 shows that one
		// landscape and one portrait frame were filtered.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Bitmap next = shown(activity);
		assertEquals(70, filtered.getWidth() + next.getWidth());
		assertFalse(next.sameAs(one) || next.sameAs(two));

		click(activity, R.id.settings);
		Bitmap before = shown(activity);
		((SeekBar) activity.settingsLayout.getChildAt(0).findViewById(R.id.seekbar)).setProgress(0);
		assertFalse(shown(activity).sameAs(before));
	}

	@Test
	public void aVideoWithNoFrameFinishes() {
		// Nothing is registered for this URI, so the source has no size.
		VideoActivity activity = video(Uri.parse("content://media/external/video/media/6")).get();
		assertEquals("Problem loading video", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theGridOpensTheTappedImage() throws Exception {
		// a.jpg is 8x6 with orientation 0, and b.jpg is 6x8 with orientation 90.
		TestMedia.provide(new Object[] { TestMedia.jpeg("a.jpg", 8, 6), 0 }, new Object[] { TestMedia.jpeg("b.jpg", 6, 8), 90 });
		ActivityController<SDCardImagesActivity> controller = Robolectric.buildActivity(SDCardImagesActivity.class).setup();
		SDCardImagesActivity activity = controller.get();
		GridView grid = (GridView) activity.findViewById(R.id.gridView1);
		assertEquals(2, grid.getAdapter().getCount());
		// Position 0 opens b.jpg, so the grid lists the second provided image first.
		grid.performItemClick(null, 0, 0);
		Intent viewer = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageviewActivity.class.getName(), viewer.getComponent().getClassName());
		assertTrue(viewer.getStringExtra("path").endsWith("b.jpg"));
		assertEquals(90, viewer.getIntExtra("orientation", 0));

		// A full pause-to-resume cycle must leave the adapter able to create views.
		controller.pause().stop().restart().start().resume();
		assertNotNull(grid.getAdapter().getView(0, null, grid));
	}
}
