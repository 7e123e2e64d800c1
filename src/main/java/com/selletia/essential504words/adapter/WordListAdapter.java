package com.selletia.essential504words.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selletia.essential504words.R;
import com.selletia.essential504words.provider.WordEntry;

import java.util.List;

/**
 * Shows one row per WordEntry in the list passed in.
 */
public class WordListAdapter extends ArrayAdapter {

	final Activity activity;
	List words;
	
	public WordListAdapter(Activity activity, List words) {
		super(activity, R.layout.lesson_list_item);
		this.activity = activity;
		this.words = words;
	}
	
	@Override
	public int getCount()
	{
		// The size is read on each call, so notifyDataSetChanged picks up entries added to the
		// same list.
		return words.size();
	}

	/**
	 * Gets the view for each row of the list of words.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parentView) {
		// Inflate a new row only when there is no view to reuse.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.lesson_list_item, null);

			WordRowHolder holder = new WordRowHolder();

			holder.titleView = (TextView) convertView
					.findViewById(R.id.txtLessonTitle);
			holder.starView = (ImageView) convertView
					.findViewById(R.id.imgLessonStar);
			
			holder.viewsView = (TextView) convertView
					.findViewById(R.id.txtViews);
			
			convertView.setTag(holder);
		}

		WordRowHolder holder1 = (WordRowHolder) convertView.getTag();

		// A reused row must toggle the word it shows now.
		holder1.starView.setOnClickListener( new FavoriteToggleListener(this, position));

		// Set the word text.
		holder1.titleView.setText(((WordEntry) words.get(position)).word);

		// A nonzero count writes text: 1 gives "1 view", 5 gives "5 views"; zero clears it.
		int viewCount = ((WordEntry) words.get(position)).viewCount;
		if (viewCount != 0) {
			String suffix = "";
			if (viewCount == 1)
				suffix = "view";
			else
				suffix = "views";
			holder1.viewsView.setText( "" + viewCount + " " + suffix );
		} else
			holder1.viewsView.setText( "" );

		// Set some stars.
		holder1.starView.setTag( ((WordEntry) words.get(position)).starred );

		// Only a starred value of exactly 1 shows the checked star. The tag set above holds the
		// same Integer, which FavoriteToggleListener reads.
		if (((WordEntry) words.get(position)).starred == 1) {
			holder1.starView.setImageResource( R.drawable.ic_action_star_check );
		} else {
			holder1.starView.setImageResource( R.drawable.ic_action_star );
		}

		return convertView;
	}
}
