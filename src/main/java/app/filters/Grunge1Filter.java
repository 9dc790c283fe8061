/*
 * Builds the grunge1 preset: a TextureEffect over the grunge drawable at the small size, with
 * saturation, contrast and brightness bars.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.TextureEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class Grunge1Filter extends FilterItem {
	public Grunge1Filter(Context context) {
		title = "grunge1";
		filter = createFilter(context);
		iconRes = R.drawable.grunge1;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		// Same effect class and size as canvas1; only the texture drawable differs.
		filter = new TextureEffect(context, R.drawable.grunge, FilterItem.SIZE_SMALL);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		addSaturationBar(context, parent, filter);
		addContrastBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);
	}
}
