/*
 * Builds the filter strip. The constructor creates every preset up front in display order, then
 * addAllItems inflates one icon per preset into a row. Tapping an icon highlights it and hands
 * that preset to the host as the new filter. Tapping the highlighted icon again clears the
 * highlight and hands over a pass-through NoneFilter instead. The preset titled more calls
 * ProVersion.proClick rather than selecting anything.
 */
package app.filters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melvovik.cartoon.FilterHost;
import com.melvovik.cartoon.ProVersion;
import com.melvovik.cartoon.R;
import com.melvovik.cartoon.RotateImageView;

import java.util.ArrayList;

public class FilterMenu {
	private static FilterMenu instance = null;
	ArrayList<FilterItem> items = new ArrayList<FilterItem>();
	/**
	 * The icon currently highlighted, or null when no preset is chosen; every icon's click
	 * listener shares it.
	 */
	RotateImageView selectedView = null;
	FilterHost host;

	private LayoutInflater inflater;
	public FilterMenu(Context context, boolean is_video_filter) {

		// Every preset constructor runs here, so each preset's effect exists before the menu is
		// shown.
		items.add(new LivelyFilter(context));
		items.add(new Sketch2Filter(context));
		items.add(new CartoonPlusFilter(context));
		items.add(new Sketch3Filter(context));

		items.add(new BoldFilter(context));
		items.add(new Sketch4Filter(context));
		items.add(new InkFilter(context));
		items.add(new BlackboardFilter(context));

		items.add(new SketchFilter(context));
		items.add(new ExtraFilter(context));
		items.add(new SpecialFilter(context));
		items.add(new WatercolorFilter(context));

		items.add(new CoalFilter(context));
		items.add(new ComicsFilter(context));
		items.add(new CartoonFilter());

		items.add(new CrazyFilter(context));
		items.add(new StampFilter(context));
		items.add(new Grunge1Filter(context));
		items.add(new Grunge2Filter(context));

		items.add(new Canvas1Filter(context));
		items.add(new NoirFilter(context));

		// Only the next add is guarded; PopFilter is added for both photo and video.
		if(!is_video_filter)
		items.add(new PhotoOnlyFilter(context));
		items.add(new PopFilter());

		// The remaining filters are only bundled for this package name
		if (isBlockerApp(context)) {
			items.add(new ToonFilter(context));
			items.add(new ColorPencilFilter(context));
			items.add(new SubtleFilter(context));
			items.add(new Canvas2Filter(context));
			items.add(new BwPlusFilter());
			items.add(new UsaFilter(context));
		} else {
			// Any other package gets a single more item in place of the six presets above.
			items.add(new MoreFilter(context));
		}

		// The cast happens after the items are built; a context that is not a FilterHost throws
		// ClassCastException here.
		host = (FilterHost) context;

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private boolean isBlockerApp(Context context) {
		// Compares the application package name with one fixed name; any other name, including one
		// with an added suffix, gives false.
		return context.getApplicationContext().getPackageName().equals("com.call.sms.blocker");

	}


	public void addAllItems(LinearLayout parent) {
		for (int i = 0; i < items.size(); i++) {
			addItem(parent, items.get(i));
		}
	}

	public void addItem(final LinearLayout parent, final FilterItem item) {
		// Inflating with the parent but with attach set to false gives the view the row's layout
		// params without adding it yet.
		final View actionView = inflater.inflate(R.layout.action_layout, parent, false);
		final RotateImageView menuItem = (RotateImageView) actionView.findViewById(R.id.menuImage);
		menuItem.setImageResource(item.getIconRes());
		menuItem.setClickable(true);
		menuItem.setOnClickListener(new View.OnClickListener() {			

			@Override
			public void onClick(View v) {
				// The entry is matched by title, so a change to MoreFilter's title string would
				// make it selectable like any other preset.
				if(item.getTitle().equals("more")) {
					ProVersion.proClick(v.getContext());
				} else {

					// Clears the old highlight first, in both branches below.
					if (selectedView != null) selectedView.setBackgroundColor(Color.BLACK);
					// For example, tapping A selects it, tapping A again sends NoneFilter and
					// leaves nothing selected, and tapping B while A is selected moves the
					// highlight to B.
					if (selectedView == v) {
						host.onFilterChanged(new NoneFilter());
						selectedView = null;
					} else {
						host.onFilterChanged(item);
						selectedView = (RotateImageView) v;
						v.setBackgroundColor(0xFFD9EB10);
					}
				}
			}
		});
		// An index equal to the child count appends, so icons appear in list order.
		parent.addView(actionView, parent.getChildCount());
	}	
}
