/*
 * Menu item for the ink effect, which samples edges 2 pixels apart over the paint2 texture, with
 * contrast and brightness bars.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.InkEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class SpecialFilter extends FilterItem {
	public SpecialFilter(Context context) {
		title = "special";
		filter = createFilter(context);
		iconRes = R.drawable.special;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		// Replaces filter, so bars added later drive this new instance.
		filter = new InkEffect(context, R.drawable.paint2, 2);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		addContrastBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);
	}
}
