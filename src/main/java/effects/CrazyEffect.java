/*
 * The shift drops alpha and moves green and blue up one byte, and red goes to blue; posterize
 * restores opacity through rgb.
 */
package effects;

import android.content.Context;

/**
 * Channels turned round (red takes green, green blue, blue red), then posterized.
 */
public class CrazyEffect extends BaseEffect {
	public CrazyEffect(Context context) {
		super(context, 0);
	}

	@Override
	protected void step() {
		for (int i = 0; i < px.length; i++) {
			px[i] = posterize((px[i] & 0xFFFF) << 8 | px[i] >> 16 & 255);
		}
	}
}
