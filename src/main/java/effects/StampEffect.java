/*
 * Thresholds grey at 128: 128 and above gives white, below gives a fixed dark red.
 */
package effects;

import android.content.Context;

/**
 * Two tones: white paper where light, red ink where dark.
 */
public class StampEffect extends BaseEffect {
	public StampEffect(Context context) {
		super(context, 0);
	}

	@Override
	protected void step() {
		for (int i = 0; i < px.length; i++) {
			px[i] = grey(px[i]) >= 128 ? WHITE : rgb(150, 0, 0);
		}
	}
}
