/*
 * Checks the image effects pixel by pixel: each test builds an effect, sets parameters with
 * setParameter, pushes a one-row bitmap through it with run and compares the returned pixels with
 * exact colours. An effect keeps its parameters between runs, so a test that reuses one instance
 * must set back whatever it changed.
 */
package com.melvovik.cartoon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.filters.FilterItem;

import effects.InkEffect;
import effects.PopEffect;
import effects.StampEffect;
import effects.SubtleEffect;
import effects.UsaEffect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import project.android.imageprocessing.filter.BasicFilter;

/** The effects' rules where a fault would hide, on rows of pixels. */
@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

	/** Runs a row of pixels through the effect and returns the result's row. */
	private static int[] run(BasicFilter effect, int... row) {
		Bitmap input = Bitmap.createBitmap(row.length, 1, Bitmap.Config.ARGB_8888);
		input.setPixels(row, 0, row.length, 0, 0, row.length, 1);
		Bitmap[] output = new Bitmap[1];
		// The target only stores the frame, so reading output[0] right after newFrame needs the
		// frame to arrive during that call; otherwise output[0] is still null.
		effect.addTarget(frame -> output[0] = frame);
		effect.newFrame(input);
		int[] result = new int[row.length];
		output[0].getPixels(result, 0, row.length, 0, 0, row.length, 1);
		return result;
	}

	/**
	 * Changes the effect in place and returns it so settings can be chained; the change stays for
	 * later runs of the same instance.
	 */
	private static BasicFilter with(BasicFilter effect, String key, float value) {
		effect.setParameter(key, value);
		return effect;
	}

	private static int grey(int v) {
		return Color.rgb(v, v, v);
	}

	@Test
	public void theCommonAdjustment() {
		int c = Color.rgb(100, 150, 200);
		assertArrayEquals(new int[] { Color.rgb(85, 157, 229) }, run(new SubtleEffect(null), c));
		BasicFilter plain = with(with(new SubtleEffect(null), FilterItem.KEY_SATURATION, 10), FilterItem.KEY_CONTRAST, 5);
		// Saturation 10 with contrast 5 returns the pixel unchanged, unlike the untouched effect
		// above; the cases below each move one setting away from this neutral pair.
		assertArrayEquals(new int[] { c }, run(plain, c));
		assertArrayEquals(new int[] { grey(140) }, run(with(plain, FilterItem.KEY_SATURATION, 0), c));
		assertArrayEquals(new int[] { Color.rgb(60, 160, 255) }, run(with(plain, FilterItem.KEY_SATURATION, 20), c));
		// plain was changed in place, so saturation goes back to 10 before contrast is tried
		// alone, and contrast back to 5 before the brightness cases.
		with(plain, FilterItem.KEY_SATURATION, 10);
		assertArrayEquals(new int[] { Color.rgb(72, 172, 255) }, run(with(plain, FilterItem.KEY_CONTRAST, 10), c));
		with(plain, FilterItem.KEY_CONTRAST, 5);
		assertArrayEquals(new int[] { Color.rgb(228, 255, 255) }, run(with(plain, FilterItem.KEY_BRIGHTNESS, 10), c));
		assertArrayEquals(new int[] { Color.rgb(0, 23, 73) }, run(with(plain, FilterItem.KEY_BRIGHTNESS, 0), c));
	}

	@Test
	public void posterizeHasLevelsPlusTwoSteps() {
		int c = Color.rgb(100, 150, 200);
		// Levels 0 leaves only 0 and 255 per channel and levels 1 adds 128, so there are levels
		// plus two steps.
		assertArrayEquals(new int[] { Color.rgb(0, 255, 255) }, run(with(new PopEffect(null), FilterItem.KEY_LEVELS, 0), c));
		assertArrayEquals(new int[] { Color.rgb(128, 128, 255) }, run(with(new PopEffect(null), FilterItem.KEY_LEVELS, 1), c));
		assertArrayEquals(new int[] { Color.rgb(93, 139, 209) }, run(with(new PopEffect(null), FilterItem.KEY_LEVELS, 10), c));
	}

	@Test
	public void thresholdsOfStampInkAndUsa() {
		// Grey 127 and 128 sit on either side of the stamp's cut point.
		assertArrayEquals(new int[] { Color.rgb(150, 0, 0), Color.WHITE }, run(new StampEffect(null), grey(127), grey(128)));

		int[] ink = run(new InkEffect(RuntimeEnvironment.getApplication(), R.drawable.ink, 1),
				grey(127), grey(128), grey(128), grey(128), grey(255));
		// Pixels 1 to 3 are the same grey, yet only 1 and 2 get the tone, so the ink result
		// depends on position as well as brightness; 127 and full white both give black.
		assertEquals(Color.BLACK, ink[0]);
		assertEquals(ink[1], ink[2]);
		assertEquals(Color.red(ink[1]), Color.blue(ink[1]));
		assertTrue(Color.red(ink[1]) > 0);
		assertEquals(Color.BLACK, ink[3]);
		assertEquals(Color.BLACK, ink[4]);

		// 84 and 85, and 169 and 170, bracket the two cut points between the three tones.
		int primary = Color.rgb(0, 50, 80), secondary = Color.rgb(215, 26, 33), tertiary = Color.rgb(252, 228, 168);
		assertArrayEquals(new int[] { primary, secondary, secondary, tertiary },
				run(new UsaEffect(), grey(84), grey(85), grey(169), grey(170)));
	}
}
