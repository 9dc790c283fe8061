/*
 * Builds the grunge2 preset: a GrungeEffect over the grunge drawable that grunge1 also uses, with
 * contrast and brightness bars.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.GrungeEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class Grunge2Filter extends FilterItem {
	public Grunge2Filter(Context context) {
		title = "grunge2";
		filter = createFilter(context);
		iconRes = R.drawable.grunge2;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		// No start values are set, so both bars open at the effect's own values.
		filter = new GrungeEffect(context, R.drawable.grunge);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		addContrastBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);
	}
}
