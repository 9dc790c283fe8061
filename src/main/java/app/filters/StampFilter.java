/*
 * Builds the stamp preset: a StampEffect and a single contrast bar.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.StampEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class StampFilter extends FilterItem {
	public StampFilter(Context context) {
		title = "stamp";
		filter = createFilter(context);
		iconRes = R.drawable.stamp;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		filter = new StampEffect(context);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		// Contrast is the only exposed parameter; the bar runs 0–10 from the effect's own start
		// value.
		addContrastBar(context, parent, filter);
	}
}
