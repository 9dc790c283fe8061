package project.android.imageprocessing.input;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.FrameTarget;

/**
 * Stand-in (CPU) for the image pipeline library's source base: it holds a frame and hands it to
 * its targets.
 */
public class GLTextureOutputRenderer {
	private final List<FrameTarget> targets = new ArrayList<>();
	protected Bitmap frame;

	/** Adds a target. */
	public void addTarget(FrameTarget target) {
		if (!targets.contains(target)) {
			targets.add(target);
		}
	}

	/** Removes a target. */
	public void removeTarget(FrameTarget target) {
		targets.remove(target);
	}

	/** Width of the frame. */
	public int getWidth() {
		return frame == null ? 0 : frame.getWidth();
	}

	/** Height of the frame. */
	public int getHeight() {
		return frame == null ? 0 : frame.getHeight();
	}

	public void render() {
		if (frame != null) {
			for (FrameTarget target : new ArrayList<>(targets)) {
				target.newFrame(frame);
			}
		}
	}

	/** Drops the targets and the frame of a source that is no longer used. */
	public void release() {
		targets.clear();
		frame = null;
	}
}
