/*
 * Pixels darker than mid-grey or with edge strength above 0.3 become black; the others take the
 * texture's grey at scale 1.
 */
package effects;

import android.content.Context;

/**
 * Black ink where dark or on edges, the texture elsewhere.
 */
public class InkEffect extends BaseEffect {
	/** Distance of the edge samples. */
	private final int edgeDistance;

	public InkEffect(Context context, int texture, int edgeDistance) {
		super(context, texture);
		this.edgeDistance = edgeDistance;
	}

	@Override
	protected void step() {
		float[] e = edges(edgeDistance);
		for (int i = 0; i < px.length; i++) {
			float t = texture(i, 1) * 255;
			px[i] = grey(px[i]) < 128 || e[i] > 0.3f ? BLACK : rgb(t, t, t);
		}
	}
}
