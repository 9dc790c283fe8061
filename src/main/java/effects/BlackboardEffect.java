/*
 * The board grey comes from the texture, at most 64, plus the edge strength, at most 255, so
 * strong edges come out near white.
 */
package effects;

import android.content.Context;

/**
 * Chalk edges on a dark board texture.
 */
public class BlackboardEffect extends BaseEffect {
	private final int size;

	public BlackboardEffect(Context context, int texture, int size) {
		super(context, texture);
		this.size = size;
	}

	@Override
	protected void step() {
		float[] e = edges(1);
		for (int i = 0; i < px.length; i++) {
			float v = texture(i, size) * 64 + e[i] * 255;
			px[i] = rgb(v, v, v);
		}
	}
}
