/*
 * Builds the subtle preset: a SubtleEffect with no controls, since addControls is left at
 * FilterItem's empty default.
 */
package app.filters;

import android.content.Context;

import com.melvovik.cartoon.R;
import effects.SubtleEffect;
import project.android.imageprocessing.filter.BasicFilter;

public class SubtleFilter extends FilterItem {
	public SubtleFilter(Context context) {
		title = "subtle";
		filter = createFilter(context);
		iconRes = R.drawable.mild;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		// Nothing is set on the effect here, and no bars exist to change it.
		filter = new SubtleEffect(context);
		return filter;
	}
}
