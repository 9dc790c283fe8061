/*
 * Like the cartoon effect but without the blur, and with a 0.3 edge threshold.
 */
package effects;

/**
 * Posterized colours with black outlines.
 */
public class ToonEffect extends BaseEffect {
	public ToonEffect() {
		super(null, 0);
	}

	@Override
	protected void step() {
		float[] e = edges(1);
		for (int i = 0; i < px.length; i++) {
			px[i] = e[i] > 0.3f ? BLACK : posterize(px[i]);
		}
	}
}
