package project.android.imageprocessing;

import android.graphics.Bitmap;

/**
 * Stand-in (CPU) for the image pipeline library: whatever takes frames from a source, a filter or
 * an output.
 */
public interface FrameTarget {
	void newFrame(Bitmap frame);
}
