/*
 * Builds the sketch4 preset: a TextureSketchEffect over the pencil drawable at the small and
 * medium sizes, started at saturation 0, contrast 7 and brightness 8, with contrast, saturation
 * and brightness bars.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.TextureSketchEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class Sketch4Filter extends FilterItem {
	public Sketch4Filter(Context context) {
		title = "sketch4";
		filter = createFilter(context);
		iconRes = R.drawable.colsketch2;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		filter = new TextureSketchEffect(context, R.drawable.pencil, FilterItem.SIZE_SMALL, FilterItem.SIZE_MEDIUM, false);
		// These are set before any bar exists, so the bars open at saturation 0 of 20, contrast 7
		// of 10 and brightness 8 of 10.
		filter.setParameter(FilterItem.KEY_SATURATION, 0);
		filter.setParameter(FilterItem.KEY_CONTRAST, 7);
		filter.setParameter(FilterItem.KEY_BRIGHTNESS, 8);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		addContrastBar(context, parent, filter);
		addSaturationBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);
	}
}
