package app.filters;

import android.content.Context;

import com.melvovik.cartoon.R;
import project.android.imageprocessing.a.a_2;

/**
 * Handed to the host when the user taps the highlighted item again. It offers no controls.
 */
public class NoneFilter extends FilterItem {
	public NoneFilter() {
		title = "none";
		filter = createFilter(null);
		iconRes = R.drawable.nofilter;
	}

	@Override
	public a_2 createFilter(Context context) {
		filter = new project.android.imageprocessing.a.b.g();
		return filter;
	}
}
