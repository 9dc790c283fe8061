/*
 * Stands for no filter: a pass-through effect and no controls, handed to the host when the
 * selected icon is tapped again.
 */
package app.filters;

import android.content.Context;

import com.melvovik.cartoon.R;
import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.PassThroughFilter;

public class NoneFilter extends FilterItem {
	public NoneFilter() {
		title = "none";
		// PassThroughFilter takes no context, so null is passed.
		filter = createFilter(null);
		iconRes = R.drawable.nofilter;
	}

	@Override
	public BasicFilter createFilter(Context context) {
		filter = new PassThroughFilter();
		return filter;
	}
}
