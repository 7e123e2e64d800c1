/*
 * Lists the words of one lesson, whose number arrives as the lesson_num intent extra, together
 * with each word's progress from the word database. Tapping row n records a view for word n+1 and
 * opens WordActivity for a result, using n as the request code. When it returns, onActivityResult
 * reloads the lesson's words and scrolls row n back to the top. The search action wires a
 * LessonSearchListener onto the action view's Go button, and the other menu items share the app,
 * open feedback or show About.
 */
package com.selletia.essential504words.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.apps.analytics.easytracking.EasyTracker;
import com.selletia.essential504words.R;
import com.selletia.essential504words.adapter.WordListAdapter;
import com.selletia.essential504words.provider.WordDatabaseHelper;
import com.selletia.essential504words.provider.WordEntry;

import java.util.List;

public class LessonActivity extends TrackedListActivity {

	/**
	 * Set from the search action view when the search item is chosen; null until then.
	 */
	EditText searchBox;
	/**
	 * Created in onCreate and refreshed in onResume.
	 */
	WordListAdapter adapter;

	public LessonActivity() {
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.activity_close_enter,
				R.anim.activity_close_exit);
	}

	/**
	 * Coming back from a word, reload the words of the lesson and restore the
	 * selection of the list.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		WordDatabaseHelper dbHelper = new WordDatabaseHelper(this);

		// Retrieve the list of words by lesson number again.
		List words = dbHelper.getWordsWithProgressByLesson(getIntent()
				.getExtras().getInt("lesson_num"));
		WordListAdapter adapter = new WordListAdapter(this, words);
		// requestCode is the clicked row position from onListItemClick, and the next step scrolls
		// that row to the top of the list.
		setListAdapter(adapter);

		// Reset the selection of the list.
		getListView().setSelectionFromTop(requestCode, 0);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.activity_close_enter,
				R.anim.activity_close_exit);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Intent i = getIntent();
		// The intent must carry extras, or getExtras returns null and this line throws. A missing
		// lesson_num key reads as 0.
		int lesson_num = i.getExtras().getInt("lesson_num");

        // The theme must be set before super.onCreate builds the window.
        setTheme(R.style.Theme_Sherlock_Light);
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle("Lesson " + lesson_num);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.main);

		WordDatabaseHelper myDbHelper = new WordDatabaseHelper(this);
		List<WordEntry> words = myDbHelper
				.getWordsWithProgressByLesson(lesson_num);

		adapter = new WordListAdapter(this, words);
		setListAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);

		return true;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent i = new Intent(this, WordActivity.class);
		int lesson_num = this.getIntent().getExtras()
				.getInt("lesson_num");

		WordDatabaseHelper db = new WordDatabaseHelper(this);
		// Rows are 0-based but word numbers are 1-based: tapping the fifth row (position 4) counts
		// a view for word 5.
		db.incrementViewCount(lesson_num, position + 1);

		i.putExtra("lesson_num", lesson_num);
		i.putExtra("word_num", position + 1);

		i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// The position doubles as the request code, and the override below adds the open
		// animation.
		startActivityForResult(i, position);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		boolean flag = true;

		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		case R.id.menu_search:
			// The action view's text field is kept in searchBox, and its Go button gets a listener
			// bound to this activity.
			searchBox = (EditText) item.getActionView().findViewById(R.id.txtSearch);
			( (Button) item.getActionView().findViewById(R.id.btnGo) )
					.setOnClickListener( new LessonSearchListener(this) );
			break;

		case R.id.menu_tellfriend:

			intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");

			EasyTracker.getTracker().trackEvent("Tell",
					"menu", "", 1);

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
		// Tells the list to redraw its rows from this adapter's current data.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Add opening animation for the activity startup.
	 */
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		overridePendingTransition(R.anim.activity_open_enter,
				R.anim.activity_open_exit);
	}

	/**
	 * Add opening animation for the activity startup.
	 */
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.activity_open_enter,
				R.anim.activity_open_exit);
	}
}
