/*
 * Replaces every pixel with its luminance grey after the common adjustment.
 */
package effects;

import android.content.Context;

/**
 * Black and white: every pixel turned to its grey.
 */
public class NoirEffect extends BaseEffect {
	public NoirEffect(Context context) {
		super(context, 0);
	}

	@Override
	protected void step() {
		for (int i = 0; i < px.length; i++) {
			int g = grey(px[i]);
			px[i] = rgb(g, g, g);
		}
	}
}
