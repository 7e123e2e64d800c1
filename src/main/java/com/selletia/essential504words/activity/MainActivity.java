/*
 * Serves as the lesson index: a fixed list of lesson rows, a Lessons/Favorites/Jump drop-down and
 * the shared options menu. onCreate starts a background update check, installs the drop-down and
 * LessonListAdapter, then calls createDatabase on the word database helper, turning an IOException
 * into an Error. Tapping row n opens LessonActivity for lesson n+1, and every startActivity call
 * goes through the override that adds the open animation.
 */
package com.selletia.essential504words.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.apps.analytics.easytracking.EasyTracker;
import com.selletia.essential504words.R;
import com.selletia.essential504words.adapter.LessonListAdapter;
import com.selletia.essential504words.provider.WordDatabaseHelper;

import java.io.IOException;

public final class MainActivity extends TrackedListActivity implements
		OnNavigationListener {

	/**
	 * Filled from the search action view when the search item is chosen.
	 */
	EditText searchBox;
	/**
	 * Index 0 is this screen, and onResume reselects it.
	 */
	String[] navigationItems = { "Lessons", "Favorites", "Jump to ..." };

	private void startUpdateCheck() {
		// The task runs on its own new thread, so onCreate continues without waiting for it.
		new Thread(new UpdateCheckTask(this)).start();
	}

	@Override
	public void finish() {
		super.finish();

		overridePendingTransition(R.anim.activity_close_enter,
				R.anim.activity_close_exit);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		overridePendingTransition(R.anim.activity_close_enter,
				R.anim.activity_close_exit);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_Sherlock_Light);
		super.onCreate(savedInstanceState);

		getSupportActionBar().setDisplayShowTitleEnabled(false);

		setContentView(R.layout.main);

		startUpdateCheck();
		Context context = getSupportActionBar().getThemedContext();

		ArrayAdapter<String> navAdapter = new ArrayAdapter<String>(context,
				R.layout.sherlock_spinner_item, navigationItems);
		navAdapter
				.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);

		getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		getSupportActionBar().setListNavigationCallbacks(navAdapter, this);

		// Lesson titles are generated inside the adapter, so the list needs nothing from the
		// database created below.
		setListAdapter(new LessonListAdapter(this));

		WordDatabaseHelper myDbHelper = new WordDatabaseHelper(this);

		try {
			myDbHelper.createDatabase();
		} catch (IOException ioe) {
			// An IOException from createDatabase becomes an unchecked Error thrown out of
			// onCreate, carrying only the fixed message.
			throw new Error("Error 555");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);

		return true;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent i = new Intent(this, LessonActivity.class);
		// Lesson numbers are 1-based: row 0 opens lesson 1, and row 41 opens lesson 42.
		i.putExtra("lesson_num", position + 1);
		i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(i);
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		// Position 0 is this screen and falls through to return false.
		if (itemPosition == 1) {
			Intent i = new Intent(this, FavoriteActivity.class);
			startActivity(i);
			return true;

		} else if (itemPosition == 2) {
			Intent i = new Intent(this, JumpActivity.class);
			// NO_HISTORY keeps the Jump screen off the back stack after the user leaves it.
			i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(i);
			return true;
		}

		return false;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		// Handled items return true; only unknown ids go to the superclass.
		boolean flag = true;

		switch (item.getItemId()) {

		case R.id.menu_search:
			searchBox = (EditText) item.getActionView().findViewById(R.id.txtSearch);
			((Button) item.getActionView().findViewById(R.id.btnGo))
					.setOnClickListener( new MainSearchListener(this) );
			break;

		case R.id.menu_tellfriend:

			intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");

			EasyTracker.getTracker().trackEvent("Tell",
					"button", "", 0);

			intent.putExtra(Intent.EXTRA_TEXT,
					"Check out 504 Essential Words @vocabapp http://link.example/words504");
			startActivity(intent);
			break;

		case R.id.menu_feedback:
			intent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://vocabapp.example/product/504-absolutely-essential-words-toefl/feedback?utm_source=feedback_page&utm_medium=android_app&utm_campaign=504_words"));
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(intent);
			break;

		case R.id.menu_about:
			intent = new Intent(this, AboutActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(intent);
			break;

		default:
			flag = super.onOptionsItemSelected(item);
			break;
		}
		return flag;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Choosing Favorites or Jump moved the drop-down, so returning here puts it back on
		// Lessons.
		getSupportActionBar().setSelectedNavigationItem(0);
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		overridePendingTransition(R.anim.activity_open_enter,
				R.anim.activity_open_exit);
	}

}
