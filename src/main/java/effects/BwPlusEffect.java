/*
 * Scales the tint by each pixel's grey: black stays black and white becomes the tint; the default
 * white tint gives plain grey.
 */
package effects;

/**
 * Black and white tinted with one colour.
 */
public class BwPlusEffect extends BaseEffect {
	private int tint = WHITE;

	public BwPlusEffect() {
		super(null, 0);
	}

	public void setTintColor(int r, int g, int b) {
		tint = rgb(r, g, b);
	}

	@Override
	protected void step() {
		for (int i = 0; i < px.length; i++) {
			px[i] = scale(tint, grey(px[i]) / 255f);
		}
	}
}
