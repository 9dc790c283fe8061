/*
 * The negative is blurred over a (2 * radius + 1) square and divides the grey; the result is
 * multiplied by the texture at scale 1.
 */
package effects;

import android.content.Context;

/**
 * Pencil drawing: colour dodge of the grey by its blurred negative, on a texture.
 */
public class GraphiteEffect extends BaseEffect {
	private final int radius;

	public GraphiteEffect(Context context, int texture, int radius) {
		super(context, texture);
		this.radius = radius;
	}

	@Override
	protected void step() {
		int[] negative = new int[px.length];
		for (int i = 0; i < px.length; i++) {
			int n = 255 - grey(px[i]);
			negative[i] = rgb(n, n, n);
		}
		negative = blur(negative, radius);
		for (int i = 0; i < px.length; i++) {
			int g = grey(px[i]);
			// Dodge: grey over the room the blurred negative leaves; 0 stays 0.
			float v = Math.min(1, g / Math.max(1f, 255 - (negative[i] & 255))) * texture(i, 1) * 255;
			px[i] = rgb(v, v, v);
		}
	}
}
