/*
 * Lists words from the word database in one of two modes, chosen at creation: search results when
 * the launching intent carries extras, or else the starred words with a Lessons/Favorites/Jump
 * drop-down. The words field holds whichever list was loaded and is shared by the adapter and the
 * click handler, so row positions map directly to list indexes. Tapping a word opens WordActivity
 * with the word text. The drop-down choices open the Lessons or Jump screens, and every
 * startActivity call here goes through the override that adds the open animation.
 */
package com.selletia.essential504words.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.apps.analytics.easytracking.EasyTracker;
import com.selletia.essential504words.R;
import com.selletia.essential504words.adapter.WordListAdapter;
import com.selletia.essential504words.provider.WordDatabaseHelper;
import com.selletia.essential504words.provider.WordEntry;

import java.util.List;

public class FavoriteActivity extends TrackedListActivity implements
		OnNavigationListener {

	/**
	 * Raw list of WordEntry objects, set once in onCreate and read by position in onListItemClick.
	 */
	List words;
	/**
	 * Index 1 is this screen, so onCreate and onResume select it.
	 */
	String[] navigationItems = { "Lessons", "Favorites", "Jump to ..." };
	/**
	 * True only when onCreate took the search branch; onResume then leaves the drop-down alone.
	 */
	Boolean searchMode = false;

	public FavoriteActivity() {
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
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.main);

		WordDatabaseHelper myDbHelper = new WordDatabaseHelper(this);

		Bundle extras = getIntent().getExtras();
		// Any extras at all switch to search mode. The term comes from the search_term key and is
		// also sent as the label of a Search analytics event.
		if (extras != null) {
			searchMode = true;
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			getSupportActionBar().setTitle("Search results");
			words = myDbHelper.searchWordsLike(extras
					.getString("search_term"));
			EasyTracker.getTracker().trackEvent("Search",
					"menu", extras.getString("search_term"), 1);
		} else {

			Context context = getSupportActionBar().getThemedContext();

			ArrayAdapter<String> navAdapter = new ArrayAdapter<String>(context,
					R.layout.sherlock_spinner_item, navigationItems);
			navAdapter
					.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);
			getSupportActionBar().setListNavigationCallbacks(navAdapter, this);
			// Position 1 is Favorites, and onNavigationItemSelected returns false for it and
			// starts nothing.
			getSupportActionBar().setSelectedNavigationItem(1);

			words = myDbHelper.getStarredWords();
		}

		setListAdapter(new WordListAdapter(this, words));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);

		// The search action is hidden here, unlike in the lesson screens that inflate the same
		// menu.
		menu.findItem(R.id.menu_search).setVisible(false);
		return true;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent i = new Intent(this, WordActivity.class);
		// position indexes the same words list the adapter shows, so the tapped row's word text is
		// passed on.
		i.putExtra("word_title",
				((WordEntry) words.get(position)).word);

		i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(i);
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		if (itemPosition == 0) {
			Intent i = new Intent(this, MainActivity.class);
			// CLEAR_TOP brings back an existing MainActivity in the task and clears the screens
			// above it, instead of stacking a new one.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			return true;
		} else if (itemPosition == 2) {
			Intent i = new Intent(this, JumpActivity.class);
			// NO_HISTORY keeps the Jump screen out of the back stack once the user leaves it.
			i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(i);
			return true;
		}

		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		// Every handled case returns true; only unknown items defer to the superclass.
		boolean flag = true;

		switch (item.getItemId()) {

		case android.R.id.home:
			onBackPressed();
			break;

		case R.id.menu_tellfriend:
			intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");

			EasyTracker.getTracker().trackEvent("Tell",
					"menu", "", 0);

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

		if (searchMode == false) {
			// Puts the drop-down back on Favorites when returning, for example after choosing Jump
			// moved the selection to position 2.
			getSupportActionBar().setSelectedNavigationItem(1);
		}
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		overridePendingTransition(R.anim.activity_open_enter,
				R.anim.activity_open_exit);
	}

}
