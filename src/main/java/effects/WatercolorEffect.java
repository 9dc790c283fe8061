/*
 * A 5x5 blur and posterizing, then darkening by up to half where the edge strength reaches 1.
 */
package effects;

import android.content.Context;

/**
 * Blurred, posterized colours, darkened along edges.
 */
public class WatercolorEffect extends BaseEffect {
	public WatercolorEffect(Context context) {
		super(context, 0);
	}

	@Override
	protected void step() {
		px = blur(px, 2);
		float[] e = edges(1);
		for (int i = 0; i < px.length; i++) {
			px[i] = scale(posterize(px[i]), 1 - 0.5f * e[i]);
		}
	}
}
