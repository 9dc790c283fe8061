/*
 * Builds the color pencil preset: a ColorPencilEffect, which takes no context or drawable, and a
 * single brightness bar.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.ColorPencilEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class ColorPencilFilter extends FilterItem {
	public ColorPencilFilter(Context context) {
		title = "color pencil";
		filter = createFilter(context);
		iconRes = R.drawable.colpencil;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		filter = new ColorPencilEffect();
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		// Brightness is the only parameter exposed here; its bar runs 0–10 and opens at the
		// effect's own value.
		addBrightnessBar(context, parent, filter);
	}
}
