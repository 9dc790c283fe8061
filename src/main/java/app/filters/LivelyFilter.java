/*
 * Builds the lively preset: a TextureSketchEffect over the chalk drawable with 3 and SIZE_LARGE
 * passed in and its flag false, plus saturation, contrast and brightness bars.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.TextureSketchEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class LivelyFilter extends FilterItem {
	public LivelyFilter(Context context) {
		title = "lively";
		filter = createFilter(context);
		iconRes = R.drawable.lively_icon;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		filter = new TextureSketchEffect(context, R.drawable.chalk, 3, FilterItem.SIZE_LARGE, false);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		// Saturation opens first; its bar spans 0–20, and the other two span 0–10.
		addSaturationBar(context, parent, filter);
		addContrastBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);
	}
}
