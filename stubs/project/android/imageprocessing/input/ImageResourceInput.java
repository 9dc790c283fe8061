package project.android.imageprocessing.input;

import android.graphics.Bitmap;

import project.android.imageprocessing.FastImageProcessingView;

/**
 * Stand-in (CPU) for the image pipeline library's picture source.
 */
public class ImageResourceInput extends GLTextureOutputRenderer {
	public ImageResourceInput(FastImageProcessingView view, Bitmap bitmap) {
		frame = bitmap;
	}

	/** Replaces the picture. */
	public void setImage(Bitmap bitmap) {
		frame = bitmap;
	}
}
