/*
 * A 3x3 blur, then each pixel scaled from 75% on dark texture to 100% on light texture, at the
 * given tile scale.
 */
package effects;

import android.content.Context;

/**
 * Softened colours with a light canvas texture.
 */
public class CanvasEffect extends BaseEffect {
	private final int size;

	public CanvasEffect(Context context, int texture, int size) {
		super(context, texture);
		this.size = size;
	}

	@Override
	protected void step() {
		px = blur(px, 1);
		for (int i = 0; i < px.length; i++) {
			px[i] = scale(px[i], 0.75f + 0.25f * texture(i, size));
		}
	}
}
