/*
 * Builds the canvas2 preset: a CanvasEffect over the same paint2 drawable that canvas1 uses, at
 * the small size, with saturation, contrast and brightness bars that write straight into it.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.CanvasEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class Canvas2Filter extends FilterItem {
	public Canvas2Filter(Context context) {
		title = "canvas2";
		filter = createFilter(context);
		iconRes = R.drawable.canvas2;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		// No start values are set, so each bar opens at the effect's own value.
		filter = new CanvasEffect(context, R.drawable.paint2, SIZE_SMALL);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		addSaturationBar(context, parent, filter);
		addContrastBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);
	}
}
