/*
 * Each channel moves from white toward the pixel's colour by the edge strength: 0 gives white, 1
 * gives the colour itself.
 */
package effects;

/**
 * Coloured edge lines on white.
 */
public class ColorPencilEffect extends BaseEffect {
	public ColorPencilEffect() {
		super(null, 0);
	}

	@Override
	protected void step() {
		float[] e = edges(1);
		for (int i = 0; i < px.length; i++) {
			int c = px[i];
			px[i] = rgb(255 - e[i] * (255 - (c >> 16 & 255)), 255 - e[i] * (255 - (c >> 8 & 255)),
					255 - e[i] * (255 - (c & 255)));
		}
	}
}
