/*
 * Builds the pop preset: a PopEffect plus saturation, contrast and brightness bars.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.PopEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class PopFilter extends FilterItem {
	public PopFilter() {
		title = "pop";
		// Built with no context, so PopEffect receives null; FilterMenu constructs this preset
		// with no arguments.
		filter = createFilter(null);
		iconRes = R.drawable.pop;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		this.filter = new PopEffect(context);
		return this.filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		addSaturationBar(context,parent,filter);
		addContrastBar(context, parent, filter);
		addBrightnessBar(context,parent, filter);
	}
}
