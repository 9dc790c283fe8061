/*
 * Edge strength is sampled line pixels apart. Without invert, flat areas keep the textured colour
 * and edges darken; with invert, flat areas go black and only edges show colour.
 */
package effects;

import android.content.Context;

/**
 * Edge lines over a texture: dark lines on it, or, inverted, light lines on dark.
 */
public class TextureSketchEffect extends BaseEffect {
	private final int line, size;
	private final boolean invert;

	public TextureSketchEffect(Context context, int texture, int line, int size, boolean invert) {
		super(context, texture);
		this.line = line;
		this.size = size;
		this.invert = invert;
	}

	@Override
	protected void step() {
		float[] e = edges(line);
		for (int i = 0; i < px.length; i++) {
			px[i] = scale(px[i], (invert ? e[i] : 1 - e[i]) * texture(i, size));
		}
	}
}
