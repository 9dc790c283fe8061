/*
 * Only the common adjustment, then per-channel posterizing with the LEVELS parameter.
 */
package effects;

import android.content.Context;

/**
 * Posterizes the colours to LEVELS + 2 steps per channel.
 */
public class PopEffect extends BaseEffect {
	public PopEffect(Context context) {
		super(context, 0);
	}

	@Override
	protected void step() {
		for (int i = 0; i < px.length; i++) {
			px[i] = posterize(px[i]);
		}
	}
}
