package project.android.imageprocessing.c;

import android.graphics.Bitmap;

import project.android.imageprocessing.FastImageProcessingView;

/**
 * Stand-in (CPU) for the image pipeline library's picture source.
 */
public class c_2 extends b_2 {
	public c_2(FastImageProcessingView view, Bitmap bitmap) {
		frame = bitmap;
	}

	/** Replaces the picture. */
	public void a(Bitmap bitmap) {
		frame = bitmap;
	}
}
