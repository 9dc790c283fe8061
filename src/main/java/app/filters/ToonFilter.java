/*
 * Builds the toon preset: a ToonEffect, built without a context or drawable, and saturation,
 * levels and brightness bars.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.ToonEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class ToonFilter extends FilterItem {
	public ToonFilter(Context context) {
		title = "toon";
		filter = createFilter(context);
		iconRes = R.drawable.toon;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		// The context argument is not passed on; ToonEffect's constructor takes none.
		filter = new ToonEffect();
		return filter;
	}	

	@Override
	public void addControls(Context context, LinearLayout parent) {
		addSaturationBar(context, parent, filter);
		addLevelsBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);
	}
}
