/*
 * Builds the canvas1 preset: a TextureEffect over the paint2 drawable at the small size, with
 * saturation, contrast and brightness bars that write straight into it. No start values are set,
 * so the bars open at the effect's own values.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.TextureEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class Canvas1Filter extends FilterItem {
	public Canvas1Filter(Context context) {
		title = "canvas1";
		filter = createFilter(context);
		iconRes = R.drawable.canvas1;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		filter = new TextureEffect(context, R.drawable.paint2, FilterItem.SIZE_SMALL);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		// Bars stack in call order, so saturation shows first.
		addSaturationBar(context, parent, filter);
		addContrastBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);
	}
}
