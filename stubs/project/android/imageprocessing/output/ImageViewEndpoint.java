package project.android.imageprocessing.output;

import android.graphics.Bitmap;
import android.widget.ImageView;

import project.android.imageprocessing.FrameTarget;

/**
 * Stand-in (CPU) for the image pipeline library's view output: it shows each frame.
 */
public class ImageViewEndpoint implements FrameTarget {
	private final ImageView view;

	public ImageViewEndpoint(ImageView view) {
		this.view = view;
	}

	@Override
	public void newFrame(Bitmap frame) {
		view.setImageBitmap(frame);
	}
}
