/*
 * Grey posterized to LEVELS + 2 shades, with pixels whose edge strength exceeds 0.3 set to black.
 */
package effects;

import android.content.Context;

/**
 * Posterized greys with black outlines.
 */
public class ComicsEffect extends BaseEffect {
	public ComicsEffect(Context context) {
		super(context, 0);
	}

	@Override
	protected void step() {
		float[] e = edges(1);
		for (int i = 0; i < px.length; i++) {
			int g = level(grey(px[i]));
			px[i] = e[i] > 0.3f ? BLACK : rgb(g, g, g);
		}
	}
}
