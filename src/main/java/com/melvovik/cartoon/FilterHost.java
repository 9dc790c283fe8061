/*
 * Implemented by screens that rebuild their picture chain when the menu selection changes.
 */
package com.melvovik.cartoon;

import app.filters.FilterItem;

/**
 * A screen that shows pictures through the filter chosen in its FilterMenu.
 */
public interface FilterHost {
	void onFilterChanged(FilterItem selected);
}
