/*
 * Thresholds at 85 and 170 split grey into thirds, so grey 100 gives secondary. The setters store
 * opaque colours whose channels rgb clamps to 0-255.
 */
package effects;

/**
 * Three tones by grey: primary for dark, secondary for middle, tertiary for light.
 */
public class UsaEffect extends BaseEffect {
	private int primary = rgb(0, 50, 80), secondary = rgb(215, 26, 33), tertiary = rgb(252, 228, 168);

	public UsaEffect() {
		super(null, 0);
	}

	public void setPrimaryColor(int r, int g, int b) {
		primary = rgb(r, g, b);
	}

	public void setSecondaryColor(int r, int g, int b) {
		secondary = rgb(r, g, b);
	}

	public void setTertiaryColor(int r, int g, int b) {
		tertiary = rgb(r, g, b);
	}

	@Override
	protected void step() {
		for (int i = 0; i < px.length; i++) {
			int g = grey(px[i]);
			px[i] = g < 85 ? primary : g < 170 ? secondary : tertiary;
		}
	}
}
