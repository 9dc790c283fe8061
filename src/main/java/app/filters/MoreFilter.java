/*
 * Supplies the more menu entry: a pass-through effect and no controls, since FilterMenu intercepts
 * taps on this title and never selects it.
 */
package app.filters;

import android.content.Context;

import com.melvovik.cartoon.R;
import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.PassThroughFilter;

public class MoreFilter extends FilterItem {
	public MoreFilter(Context context) {
		// FilterMenu matches on this exact string.
		title = "more";
		filter = createFilter(context);
		iconRes = R.drawable.more;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		filter = new PassThroughFilter();
		return filter;
	}
}
