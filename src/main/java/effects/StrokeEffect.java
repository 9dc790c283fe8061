/*
 * Edges are sampled a quarter of the width apart, at least 1: width 10 samples 2 apart and width 3
 * samples 1 apart. Each colour is dimmed by its posterized grey, by edges and by the texture.
 */
package effects;

import android.content.Context;

/**
 * Colour shaded by posterized grey, edges and a texture: strokes of the given width.
 */
public class StrokeEffect extends BaseEffect {
	/** Distance of the edge samples. */
	private final int edgeDistance;

	public StrokeEffect(Context context, int texture, int width) {
		super(context, texture);
		edgeDistance = Math.max(1, width / 4);
	}

	@Override
	protected void step() {
		float[] e = edges(edgeDistance);
		for (int i = 0; i < px.length; i++) {
			px[i] = scale(px[i], level(grey(px[i])) / 255f * (1 - e[i]) * texture(i, 1));
		}
	}
}
