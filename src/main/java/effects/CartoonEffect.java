/*
 * Outlines are found on the blurred frame: edge strength above 0.25 turns a pixel black, and other
 * pixels keep their blurred colour, posterized. The plus variant samples 2 pixels apart.
 */
package effects;

import android.content.Context;

/**
 * Softened, posterized colours with black outlines; the plus variant finds edges two pixels
 * apart, for bolder lines.
 */
public class CartoonEffect extends BaseEffect {
	/** Distance of the edge samples. */
	private final int edgeDistance;

	public CartoonEffect(Context context, boolean plus) {
		super(context, 0);
		edgeDistance = plus ? 2 : 1;
	}

	@Override
	protected void step() {
		px = blur(px, 1);
		float[] e = edges(edgeDistance);
		for (int i = 0; i < px.length; i++) {
			px[i] = e[i] > 0.25f ? BLACK : posterize(px[i]);
		}
	}
}
