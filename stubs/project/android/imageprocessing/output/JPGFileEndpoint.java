package project.android.imageprocessing.output;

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
public class JPGFileEndpoint implements FrameTarget {
	private final String path;
	private Bitmap last;

	public JPGFileEndpoint(Context context, boolean unusedFirst, String path, boolean unusedLast) {
		this.path = path;
	}

	@Override
	public void newFrame(Bitmap frame) {
		last = frame;
	}

	/** Writes the last frame to this output's own path. */
	public void save() {
		saveTo(path);
	}

	/** Writes the last frame to the given path; this output's own path stays. */
	public void saveTo(String path) {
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
