/*
 * No step of its own: saturation 12 and contrast 6 give s = 1.2 and k = 1.2 in the shared
 * adjustment.
 */
package effects;

import android.content.Context;

import app.filters.FilterItem;

/**
 * Only the common adjustment, with a little more saturation and contrast.
 */
public class SubtleEffect extends BaseEffect {
	public SubtleEffect(Context context) {
		super(context, 0);
		setParameter(FilterItem.KEY_SATURATION, 12);
		setParameter(FilterItem.KEY_CONTRAST, 6);
	}
}
