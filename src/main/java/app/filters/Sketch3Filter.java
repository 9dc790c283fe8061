/*
 * Builds the sketch3 preset: a GraphiteEffect over the graphite drawable with 3 passed in, and
 * contrast and brightness bars.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.GraphiteEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class Sketch3Filter extends FilterItem {
	public Sketch3Filter(Context context) {
		title = "sketch3";
		filter = createFilter(context);
		iconRes = R.drawable.skitso;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		// No start values are set, so both bars open at the effect's own values.
		filter = new GraphiteEffect(context, R.drawable.graphite, 3);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		addContrastBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);
	}
}
