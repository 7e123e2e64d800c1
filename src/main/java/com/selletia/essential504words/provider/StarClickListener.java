/*
 * Toggles the starred state of the current entry when its star icon is tapped, updating the icon,
 * the view tag, the in-memory WordEntry and the database row.
 */
package com.selletia.essential504words.provider;

import android.view.View;
import android.widget.ImageView;

import com.selletia.essential504words.R;

class StarClickListener implements View.OnClickListener {
	
	final WordFragment fragment;
	
	StarClickListener(WordFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view) {
       	ImageView imgStar = (ImageView) view;
       	Integer starred = 0;
       	WordDatabaseHelper dbHelper = new WordDatabaseHelper(fragment.getActivity());
        // The tag holds the Integer starred value set in WordFragment.onCreateView; 0 becomes 1
        // with the checked star, and any other value becomes 0.
        if (((Integer) imgStar.getTag()) == 0) {
        	imgStar.setImageResource(R.drawable.ic_action_star_check);
        	imgStar.setTag(1);
        	starred = 1;
        } else {
        	imgStar.setImageResource(R.drawable.ic_action_star);
        	imgStar.setTag(0);
        	starred = 0;
        }
        ((WordEntry) fragment.words.get(fragment.position)).starred = starred;
        // The row is found by lesson and id, so the entry must carry both; updateStarred opens and
        // closes a writable database on each call.
        dbHelper.updateStarred(((WordEntry) fragment.words.get(fragment.position)).lesson, ((WordEntry) fragment.words.get(fragment.position)).id, starred);
    }

}
