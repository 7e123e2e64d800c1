/*
 * Opens the favorites screen with the lesson screen's current search box text as the search_term
 * extra; an empty box sends an empty string.
 */
package com.selletia.essential504words.activity;

import android.content.Intent;
import android.view.View;

class LessonSearchListener implements View.OnClickListener {
	final LessonActivity lessonActivity;

	LessonSearchListener(LessonActivity lessonActivity) {
		this.lessonActivity = lessonActivity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(this.lessonActivity,
				FavoriteActivity.class);
		intent.putExtra("search_term",
				this.lessonActivity.searchBox.getText().toString());
		this.lessonActivity.startActivity(intent);
	}
}
