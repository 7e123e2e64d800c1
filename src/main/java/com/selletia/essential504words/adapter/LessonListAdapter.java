/*
 * Backs the main lesson list with 42 generated titles, Lesson 1 through Lesson 42, and reuses row
 * views through a LessonRowHolder kept in each row's tag.
 */
package com.selletia.essential504words.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selletia.essential504words.R;

public class LessonListAdapter extends ArrayAdapter {

	private final Activity activity;
	private String[] lessonTitles;
	
	public LessonListAdapter(Activity activity) {
		super(activity, R.layout.main_list_item);
		
		lessonTitles = new String[42];
		
		this.activity = activity;
		
		// i runs from 1 to 42 and fills index i-1, so position 0 shows Lesson 1.
		for (int i = 1; i < 43; i++)
			lessonTitles[i-1] = "Lesson " + i;
	}
	
	@Override
	public int getCount()
	{
		// Hard-coded to match the 42-slot title array, so changing one needs the other.
		return 42;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LessonRowHolder holder = null;
		
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.main_list_item, null);
			holder = new LessonRowHolder();
			
			holder.titleView = (TextView) convertView.findViewById(R.id.txtLessonTitle);

			convertView.setTag(holder);
		} else {
			holder = (LessonRowHolder) convertView.getTag();
		}

		holder.titleView.setText(lessonTitles[position]);

		return convertView;
	}

}
