/*
 * Starts the viewer the way the start screen does, with "path" and "orientation" extras, and
 * checks loading, filtering, saving, sharing, turning and the accelerometer through the shown
 * bitmap, toasts and the intents it starts. The static helpers are shared with FiltersTest. Most
 * tests start from a 40 x 30 picture, so a quarter turn shows up as a width of 30.
 */
package com.melvovik.cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** The viewer, started as the start screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class ImageviewActivityTest {

	static ActivityController<ImageviewActivity> viewer(String path, int orientation) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageviewActivity.class)
				.putExtra("path", path).putExtra("orientation", orientation);
		// setup runs the activity up to resumed and visible, so the picture is already shown when
		// this returns.
		return Robolectric.buildActivity(ImageviewActivity.class, intent).setup();
	}

	static ImageviewActivity viewer() throws Exception {
		return viewer(TestMedia.jpeg("photo.jpg", 40, 30), 0).get();
	}

	/** The picture the screen's image view shows. */
	static Bitmap shown(Activity activity) {
		// Fails with a cast error unless the image view holds a BitmapDrawable.
		return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable()).getBitmap();
	}

	/** Taps the strip's item at index. */
	static void tap(ImageviewActivity activity, int index) {
		activity.effectsMenuLayout.getChildAt(index).findViewById(R.id.menuImage).performClick();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	private static int exifOrientation(String path) throws Exception {
		return new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
	}

	private static String saved() {
		// Saving reports the path in a toast after the prefix "Saved to file:"; cutting that
		// prefix off gives the file path.
		return ShadowToast.getTextOfLatestToast().substring("Saved to file:".length());
	}

	@Test
	public void opensThePictureTurnedByItsOrientation() throws Exception {
		ImageviewActivity activity = viewer(TestMedia.jpeg("photo.jpg", 40, 30), 90).get();
		// Orientation 90 swaps the sides: 40 x 30 is shown as 30 x 40.
		assertEquals(30, shown(activity).getWidth());
		assertEquals(40, shown(activity).getHeight());
	}

	@Test
	public void aFileThatIsNoImageFinishes() throws Exception {
		File notImage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.jpg");
		// Three bytes that decode to no image, under an image name.
		java.nio.file.Files.write(notImage.toPath(), new byte[] { 1, 2, 3 });
		ImageviewActivity activity = viewer(notImage.getPath(), 0).get();
		assertEquals("Problem loading image", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aTappedItemFiltersThePictureAndASecondTapUndoesIt() throws Exception {
		ImageviewActivity activity = viewer();
		tap(activity, 0);
		assertFalse(shown(activity).sameAs(activity.originalBitmap));
		tap(activity, 0);
		assertTrue(shown(activity).sameAs(activity.originalBitmap));
		// The second tap of the same item restores the original picture and sets the "none"
		// filter.
		assertEquals("none", activity.filterSelector.getTitle());
	}

	@Test
	public void saveWritesANewFilteredFileEachTimeOnceAFilterIsChosen() throws Exception {
		ImageviewActivity activity = viewer();
		click(activity, R.id.save);
		// Without a filter, save writes nothing and shows no toast.
		assertNull(ShadowToast.getTextOfLatestToast());
		tap(activity, 2);
		click(activity, R.id.save);
		String first = saved();
		click(activity, R.id.save);
		String second = saved();
		// Every save gets a fresh path, and the file written carries normal EXIF orientation.
		assertNotEquals(first, second);
		for (String path : new String[] { first, second }) {
			assertTrue(new File(path).length() > 0);
			assertEquals(ExifInterface.ORIENTATION_NORMAL, exifOrientation(path));
		}
	}

	@Test
	public void shareSendsTheSourceUntilAFilterIsChosenThenTheFilteredFile() throws Exception {
		ImageviewActivity activity = viewer();
		click(activity, R.id.share);
		// The started activity is a chooser; the send intent travels inside it under EXTRA_INTENT.
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.parse("file://" + activity.imagePath), send.getParcelableExtra(Intent.EXTRA_STREAM));
		tap(activity, 1);
		click(activity, R.id.share);
		send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// Once a filter is chosen, share writes the filtered picture to outputPath and sends that
		// file.
		assertEquals(Uri.parse("file://" + activity.outputPath), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(new File(activity.outputPath).length() > 0);
	}

	@Test
	public void rotateTurnsTo270AndBackAndASaveCarriesIt() throws Exception {
		ImageviewActivity activity = viewer();
		tap(activity, 3);
		click(activity, R.id.rotate);
		// One press turns the 40-wide picture a quarter turn to 30 wide, saved as a 270 turn; a
		// second press brings it back to 40.
		assertEquals(30, shown(activity).getWidth());
		click(activity, R.id.save);
		assertEquals(ExifInterface.ORIENTATION_ROTATE_270, exifOrientation(saved()));
		click(activity, R.id.rotate);
		assertEquals(40, shown(activity).getWidth());
	}

	@Test
	public void aGalleryResultReopensTheViewerForTheNewImage() throws Exception {
		ImageviewActivity activity = viewer();
		String path = TestMedia.jpeg("other.jpg", 8, 6);
		// The provider row makes the gallery URI resolve to this path with orientation 180; 100 is
		// the gallery request code.
		TestMedia.provide(new Object[] { path, 180 });
		activity.onActivityResult(100, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		Intent reopened = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageviewActivity.class.getName(), reopened.getComponent().getClassName());
		assertEquals(path, reopened.getStringExtra("path"));
		assertEquals(180, reopened.getIntExtra("orientation", 0));
	}

	/** A reading of the accelerometer for the device turned to the given angle. */
	private static void tilt(double degrees) {
		SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// Example: 90 degrees gives a = 0 and values (-9.8, 0); 0 degrees gives about (0, 9.8); 60
		// degrees gives a = 30 degrees and values of about (-8.49, 4.9).
		double a = Math.toRadians(90 - degrees);
		shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { (float) (-9.8 * Math.cos(a)), (float) (9.8 * Math.sin(a)), 0 })
				.setTimestamp(1).build());
	}

	private static int degree(RotateImageView view) {
		// Reads the private field targetDegree by reflection, so renaming that field breaks these
		// tests.
		return ReflectionHelpers.getField(view, "targetDegree");
	}

	private static void addAccelerometer() {
		// tilt finds the sensor through getDefaultSensor, so one must be registered first; the
		// tests add it before the viewer is built.
		shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	@Test
	public void turningTheDeviceTurnsButtonsIconsAndPictureUntilPaused() throws Exception {
		addAccelerometer();
		ActivityController<ImageviewActivity> controller = viewer(TestMedia.jpeg("photo.jpg", 40, 30), 0);
		ImageviewActivity activity = controller.get();
		// A filter is chosen first, so the turn also applies to the picture and to the save.
		tap(activity, 0);
		tilt(90);
		assertEquals(90, degree(activity.shareButton));
		assertEquals(90, degree(activity.saveButton));
		// Strip items turn with the buttons; item 4 is checked as one of them.
		assertEquals(90, degree((RotateImageView) activity.effectsMenuLayout.getChildAt(4).findViewById(R.id.menuImage)));
		assertEquals(30, shown(activity).getWidth());
		click(activity, R.id.save);
		assertEquals(ExifInterface.ORIENTATION_ROTATE_90, exifOrientation(saved()));
		// After pause the viewer no longer follows the sensor, so the 180 reading leaves the
		// buttons at 90.
		controller.pause();
		tilt(180);
		assertEquals(90, degree(activity.shareButton));
	}

	@Test
	public void aReadingFarFromARightAngleChangesNothing() throws Exception {
		addAccelerometer();
		ImageviewActivity activity = viewer();
		// 60 degrees lies between two right angles, so buttons and picture stay as they were.
		tilt(60);
		assertEquals(0, degree(activity.shareButton));
		assertEquals(40, shown(activity).getWidth());
	}
}
