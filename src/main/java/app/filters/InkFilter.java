/*
 * Builds the ink preset: an InkEffect over the ink drawable with the number 1 passed in, and
 * contrast and brightness bars.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.InkEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class InkFilter extends FilterItem {
	public InkFilter(Context context) {
		title = "ink";
		filter = createFilter(context);
		iconRes = R.drawable.ink_icon;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		// No start values are set; both bars open at whatever the effect reports.
		filter = new InkEffect(context, R.drawable.ink, 1);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		addContrastBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);
	}
}
