/*
 * Builds the bold preset: a StrokeEffect over the chalk drawable with the number 8 passed in, and
 * contrast, levels, saturation and brightness bars that each write one parameter of that effect.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.StrokeEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class BoldFilter extends FilterItem {
	public BoldFilter(Context context) {
		title = "bold";
		filter = createFilter(context);
		iconRes = R.drawable.bold_icon;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		// No start values are set here, so each bar opens at the value the effect reports.
		filter = new StrokeEffect(context, R.drawable.chalk, 8);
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
