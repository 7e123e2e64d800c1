/*
 * Caches a lesson row's title view, stored in the row's tag.
 */
package com.selletia.essential504words.adapter;

import android.widget.TextView;

public class LessonRowHolder {

	protected TextView titleView;
	
	protected LessonRowHolder() {
	}
}
