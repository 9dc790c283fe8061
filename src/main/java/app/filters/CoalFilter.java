/*
 * Builds the coal preset: a TextureSketchEffect over the coal drawable, with contrast started at 7
 * and saturation at 0, and only contrast and brightness bars.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.TextureSketchEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class CoalFilter extends FilterItem {
	public CoalFilter(Context context) {
		title = "coal";
		filter = createFilter(context);
		iconRes = R.drawable.coal_icon;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		filter = new TextureSketchEffect(context, R.drawable.coal, FilterItem.SIZE_SMALL, FilterItem.SIZE_MEDIUM, false);
		filter.setParameter(FilterItem.KEY_CONTRAST, 7);
		// No saturation bar is added below, so the user cannot move this 0 from this preset's
		// controls.
		filter.setParameter(FilterItem.KEY_SATURATION, 0);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		addContrastBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);
	}
}
