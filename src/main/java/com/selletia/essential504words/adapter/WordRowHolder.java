/*
 * Caches a word row's title, star icon and view-count views for reuse.
 */
package com.selletia.essential504words.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class WordRowHolder {

	protected TextView titleView;
	protected ImageView starView;
	protected TextView viewsView;
	
	protected WordRowHolder() {}
}
