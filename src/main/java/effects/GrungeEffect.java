/*
 * Each channel is averaged with the pixel's grey, then multiplied by the texture: texture 1 keeps
 * the half-faded colour and 0 gives black.
 */
package effects;

import android.content.Context;

/**
 * Half-faded colours multiplied by a texture.
 */
public class GrungeEffect extends BaseEffect {
	public GrungeEffect(Context context, int texture) {
		super(context, texture);
	}

	@Override
	protected void step() {
		for (int i = 0; i < px.length; i++) {
			int c = px[i], g = grey(c);
			float t = texture(i, 1) / 2;
			px[i] = rgb(((c >> 16 & 255) + g) * t, ((c >> 8 & 255) + g) * t, ((c & 255) + g) * t);
		}
	}
}
