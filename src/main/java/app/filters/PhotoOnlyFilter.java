/*
 * Menu item for an inverted texture sketch: light edge lines on dark over the graphite texture,
 * with both the line distance and the texture scale set to SIZE_LARGE, and with contrast,
 * saturation and brightness bars.
 */
package app.filters;

import android.content.Context;
import android.widget.LinearLayout;

import com.melvovik.cartoon.R;
import effects.TextureSketchEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class PhotoOnlyFilter extends FilterItem {
	public PhotoOnlyFilter(Context context) {
		title = "photo only";
		filter = createFilter(context);
		iconRes = R.drawable.photo_only;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		// Reassigns filter, so addControls binds its bars to this instance.
		filter = new TextureSketchEffect(context, R.drawable.graphite, FilterItem.SIZE_LARGE,
				FilterItem.SIZE_LARGE, true);
		return filter;
	}

	@Override
	public void addControls(Context context, LinearLayout parent) {
		addContrastBar(context, parent, filter);
		addSaturationBar(context, parent, filter);
		addBrightnessBar(context, parent, filter);
	}
}
