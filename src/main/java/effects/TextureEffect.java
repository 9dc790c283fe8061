/*
 * Multiplies each colour by the texture's grey at the given tile scale: white texture keeps the
 * colour and black gives black.
 */
package effects;

import android.content.Context;

/**
 * The colours multiplied by a texture.
 */
public class TextureEffect extends BaseEffect {
	private final int size;

	public TextureEffect(Context context, int texture, int size) {
		super(context, texture);
		this.size = size;
	}

	@Override
	protected void step() {
		for (int i = 0; i < px.length; i++) {
			px[i] = scale(px[i], texture(i, size));
		}
	}
}
