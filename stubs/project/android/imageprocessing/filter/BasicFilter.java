package project.android.imageprocessing.filter;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

import project.android.imageprocessing.FrameTarget;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

/**
 * Stand-in (CPU) for the image pipeline library's filter base: a target that turns each incoming
 * frame into its own and a source that hands that on. It keeps named parameters for subclasses.
 */
public class BasicFilter extends GLTextureOutputRenderer implements FrameTarget {
	private final Map<String, Float> parameters = new HashMap<>();

	/** Stores a parameter. */
	public void setParameter(String key, float value) {
		parameters.put(key, value);
	}

	/** Reads a parameter, 0 when unset. */
	public float getParameter(String key) {
		Float value = parameters.get(key);
		return value == null ? 0 : value;
	}

	@Override
	public void newFrame(Bitmap input) {
		frame = process(input);
		render();
	}

	/** Turns the incoming frame into the outgoing one; the base passes it on unchanged. */
	protected Bitmap process(Bitmap input) {
		return input;
	}
}
