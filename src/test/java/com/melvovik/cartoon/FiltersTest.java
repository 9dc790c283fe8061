/*
 * Drives the viewer's filter strip and settings panel through real clicks and touches, using the
 * helpers of ImageviewActivityTest, and judges each step by the bitmap the image view shows.
 * Settings only open once a filter is chosen. Each filter fills settingsLayout with its own bars,
 * whose changes must reach the filter's parameters and re-render the picture at once.
 */
package com.melvovik.cartoon;

import static com.melvovik.cartoon.ImageviewActivityTest.click;
import static com.melvovik.cartoon.ImageviewActivityTest.shown;
import static com.melvovik.cartoon.ImageviewActivityTest.tap;
import static com.melvovik.cartoon.ImageviewActivityTest.viewer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import app.filters.BwPlusFilter;
import app.filters.Canvas2Filter;
import app.filters.ColorPencilFilter;
import app.filters.FilterItem;
import app.filters.SubtleFilter;
import app.filters.ToonFilter;
import app.filters.UsaFilter;

import com.melvovik.cartoon.utils.ColorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The strip's filters and their settings panel, in the viewer. */
@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

	@Test
	public void everyItemRendersThePictureThroughItsOwnEffect() throws Exception {
		ImageviewActivity activity = viewer();
		// The strip's last child is the item that opens the store page, so it is left out of the
		// filter loop.
		int items = activity.effectsMenuLayout.getChildCount() - 1;
		for (int i = 0; i < items; i++) {
			tap(activity, i);
			// The filter name serves as the failure message, so a failing item identifies itself.
			assertFalse(activity.filterName, shown(activity).sameAs(activity.originalBitmap));
		}
		for (FilterItem item : new FilterItem[] { new ToonFilter(activity), new ColorPencilFilter(activity),
				new SubtleFilter(activity), new Canvas2Filter(activity), new BwPlusFilter(), new UsaFilter(activity) }) {
			// These filter objects are set directly, without the strip, and each must still change
			// the picture; its title names a failing one.
			activity.onFilterChanged(item);
			assertFalse(item.getTitle(), shown(activity).sameAs(activity.originalBitmap));
		}
	}

	@Test
	public void settingsShowTheFiltersBarsWhichDriveItsEffect() throws Exception {
		ImageviewActivity activity = viewer();
		click(activity, R.id.settings);
		// With no filter chosen yet, the settings button opens nothing.
		assertFalse(activity.settingsOpen);
		tap(activity, 5);
		assertEquals("sketch4", activity.filterName);
		click(activity, R.id.settings);
		assertEquals(View.VISIBLE, activity.settingsLayout.getVisibility());
		assertEquals(View.GONE, activity.effectsMenuLayout.getVisibility());
		// Starting progress of the first three bars in panel order; the first bar drives contrast,
		// as the check after setProgress shows.
		int[] start = { 7, 0, 8 };
		for (int i = 0; i < start.length; i++) {
			assertEquals(start[i], ((SeekBar) activity.settingsLayout.getChildAt(i).findViewById(R.id.seekbar)).getProgress());
		}
		Bitmap before = shown(activity);
		((SeekBar) activity.settingsLayout.getChildAt(0).findViewById(R.id.seekbar)).setProgress(3);
		assertEquals(3, activity.filterSelector.getFilter().getParameter(FilterItem.KEY_CONTRAST), 0);
		assertFalse(shown(activity).sameAs(before));
		// The first back only closes the panel and brings the strip back; only the second one
		// finishes the viewer.
		activity.onBackPressed();
		assertEquals(View.GONE, activity.settingsLayout.getVisibility());
		assertEquals(View.VISIBLE, activity.effectsMenuLayout.getVisibility());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreOpensTheStorePageAndKeepsTheHighlight() throws Exception {
		ImageviewActivity activity = viewer();
		tap(activity, 0);
		// Tapping the store item after item 0 must leave item 0 highlighted and its filter
		// applied.
		tap(activity, activity.effectsMenuLayout.getChildCount() - 1);
		assertEquals("market://details?id=com.call.sms.blocker", shadowOf(activity).getNextStartedActivity().getDataString());
		View first = activity.effectsMenuLayout.getChildAt(0).findViewById(R.id.menuImage);
		assertEquals(0xFFD9EB10, ((ColorDrawable) first.getBackground()).getColor());
		assertEquals("lively", activity.filterName);
	}

	/** Opens the settings of the item and touches its colour bar at index bar near its left end. */
	private static void touchColorBar(ImageviewActivity activity, int bar) {
		ColorSeekBar colors = (ColorSeekBar) activity.settingsLayout.getChildAt(bar);
		// A down event at x 10, y 5, measured from the bar's left edge.
		colors.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 5, 0));
	}

	private static ImageviewActivity withSettingsOf(FilterItem item, ImageviewActivity activity) {
		activity.onFilterChanged(item);
		click(activity, R.id.settings);
		// Runs the work posted to the main looper so the bars exist before they are touched.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void theBwPlusColourBarTintsThePicture() throws Exception {
		ImageviewActivity activity = withSettingsOf(new BwPlusFilter(), viewer());
		// Index 2 of the black-and-white panel is its colour bar.
		touchColorBar(activity, 2);
		Bitmap tinted = shown(activity);
		int reds = 0;
		for (int y = 0; y < tinted.getHeight(); y++) {
			for (int x = 0; x < tinted.getWidth(); x++) {
				int c = tinted.getPixel(x, y);
				// Every pixel must have zero green and blue, while at least one is red, so the
				// tint is pure red.
				assertEquals(0, Color.green(c) + Color.blue(c));
				reds += Color.red(c) > 0 ? 1 : 0;
			}
		}
		assertTrue(reds > 0);
	}

	@Test
	public void eachUsaColourBarChangesItsTone() throws Exception {
		ImageviewActivity activity = viewer();
		withSettingsOf(new UsaFilter(activity), activity);
		for (int bar = 0; bar < 3; bar++) {
			// The picture is read again for each bar, so every bar must change the result of the
			// one before it.
			Bitmap before = shown(activity);
			touchColorBar(activity, bar);
			assertFalse("bar " + bar, shown(activity).sameAs(before));
		}
	}
}
