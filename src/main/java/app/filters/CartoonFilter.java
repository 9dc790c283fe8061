/*
 * Builds the cartoon preset from a CartoonEffect with its flag false, plus saturation, levels and
 * brightness bars.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.CartoonEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class CartoonFilter extends FilterItem {
	public CartoonFilter() {
		title = "cartoon";
		// Null is passed as the context, so CartoonEffect is built without one; CartoonPlusFilter
		// uses the same effect class with a real context and the flag true.
		filter = createFilter(null);
		iconRes = R.drawable.cartoon;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		filter = new CartoonEffect(context, false);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		addSaturationBar(context, parent, filter);
		addLevelsBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);
	}
}
