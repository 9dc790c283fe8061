package project.android.imageprocessing.d;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import project.android.imageprocessing.FrameTarget;

/**
 * Stand-in (CPU) for the image pipeline library's JPEG output: it keeps the last frame and writes
 * it on request.
 */
public class c_2 implements FrameTarget {
	private final String path;
	private Bitmap last;

	public c_2(Context context, boolean unusedFirst, String path, boolean unusedLast) {
		this.path = path;
	}

	@Override
	public void newFrame(Bitmap frame) {
		last = frame;
	}

	/** Writes the last frame to this output's own path. */
	public void i() {
		a(path);
	}

	/** Writes the last frame to the given path; this output's own path stays. */
	public void a(String path) {
		if (last == null) {
			return;
		}
		try (FileOutputStream out = new FileOutputStream(path)) {
			last.compress(Bitmap.CompressFormat.JPEG, 95, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
