/*
 * Builds the sketch2 preset: a TextureSketchEffect over the sketch1 drawable with 1 and SIZE_LARGE
 * passed in and its flag false, plus saturation, contrast and brightness bars.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.TextureSketchEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class Sketch2Filter extends FilterItem {
	public Sketch2Filter(Context context) {
		title = "sketch2";
		filter = createFilter(context);
		iconRes = R.drawable.colsketch;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		// Same effect class as lively; the drawable and the 1 in place of 3 set the two apart.
		filter = new TextureSketchEffect(context, R.drawable.sketch1, 1, FilterItem.SIZE_LARGE, false);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		addSaturationBar(context, parent, filter);
		addContrastBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);
	}
}
