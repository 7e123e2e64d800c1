/*
 * Works like the lesson screen's search button, but reads the main screen's search box and passes
 * its text to the favorites screen as search_term.
 */
package com.selletia.essential504words.activity;

import android.content.Intent;
import android.view.View;

class MainSearchListener implements View.OnClickListener {
	final MainActivity mainActivity;

	MainSearchListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(this.mainActivity,
				FavoriteActivity.class);
		intent.putExtra("search_term",
				this.mainActivity.searchBox.getText().toString());
		this.mainActivity.startActivity(intent);
	}
}
