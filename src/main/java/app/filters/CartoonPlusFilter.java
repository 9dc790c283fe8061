/*
 * Builds the cartoon+ preset: the same CartoonEffect class as the cartoon preset, but with its
 * flag true and the caller's context, and the same saturation, levels and brightness bars.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.CartoonEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class CartoonPlusFilter extends FilterItem {
	public CartoonPlusFilter(Context context) {
		title = "cartoon+";
		filter = createFilter(context);
		iconRes = R.drawable.cartoonplus;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		filter = new CartoonEffect(context, true);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		// Call order gives the on-screen order: saturation, then levels, then brightness.
		addSaturationBar(context, parent, filter);
		addLevelsBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);
	}
}
