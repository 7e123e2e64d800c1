/*
 * Click handler that WordListAdapter attaches to each row's star icon, bound to that adapter and a
 * row position.
 */
package com.selletia.essential504words.adapter;

import android.view.View;
import android.widget.ImageView;

import com.selletia.essential504words.R;
import com.selletia.essential504words.provider.WordDatabaseHelper;
import com.selletia.essential504words.provider.WordEntry;

/**
 * Flips one word's starred flag, updating the icon, tag and entry first, then the database row.
 */
class FavoriteToggleListener implements View.OnClickListener {

	final WordListAdapter adapter;
	/**
	 * Row index into adapter.words, fixed when getView attached this listener.
	 */
	int position;

	public FavoriteToggleListener(WordListAdapter wordAdapter, int pos) {
		adapter = wordAdapter;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		ImageView iv = (ImageView) v;
		WordDatabaseHelper db = new WordDatabaseHelper(adapter.activity);
		Integer updatedValue;

		// The tag holds the starred value getView stored. 0 turns the star on, and any other value
		// turns it off.
		if ((Integer) iv.getTag() == 0) {
			iv.setImageResource(R.drawable.ic_action_star_check);
			iv.setTag(1);
			updatedValue = 1;
		} else {
			iv.setImageResource(R.drawable.ic_action_star);
			iv.setTag(0);
			updatedValue = 0;
		}

		((WordEntry) adapter.words.get(position)).starred = updatedValue;
		// The row is addressed by the entry's lesson and id, with the new value 0 or 1.
		db.updateStarred(((WordEntry) adapter.words.get(position)).lesson,
				((WordEntry) adapter.words.get(position)).id,
				updatedValue);
	}
}
