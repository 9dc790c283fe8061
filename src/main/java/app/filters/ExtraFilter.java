/*
 * Menu item for a pencil-drawing effect with the pencil texture and blur radius 2, adjusted by
 * contrast and brightness bars.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.GraphiteEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class ExtraFilter extends FilterItem {
	public ExtraFilter(Context context) {
		title = "extra";
		filter = createFilter(context);
		iconRes = R.drawable.extra;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		// Stores the new effect in filter as well as returning it, so bars added later by
		// addControls act on the latest instance.
		filter = new GraphiteEffect(context, R.drawable.pencil, 2);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		addContrastBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);
	}
}
