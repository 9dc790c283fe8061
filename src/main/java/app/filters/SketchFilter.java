/*
 * Builds the sketch preset: a StrokeEffect over the sketch1 drawable with 4 passed in, levels
 * started at 6, and contrast, levels, saturation and brightness bars.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.StrokeEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class SketchFilter extends FilterItem {
	public SketchFilter(Context context) {
		title = "sketch";
		filter = createFilter(context);
		iconRes = R.drawable.soft;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		filter = new StrokeEffect(context, R.drawable.sketch1, 4);
		// Opens the levels bar at 6 of 10; bold uses the same effect class with chalk and 8 and
		// sets no start value.
		filter.setParameter(KEY_LEVELS, 6);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		addContrastBar(context, parent, filter);
		addLevelsBar(context, parent, filter);
		addSaturationBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);
	}
}
