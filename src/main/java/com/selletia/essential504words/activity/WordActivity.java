/*
 * Pager screen showing word pages either for one lesson or for the words matching a title under a
 * Favorites heading, chosen by whether a word_title extra exists. onCreate loads the list from the
 * word database, builds the pager and underline indicator, jumps to the requested word and starts
 * the platform speech data check, whose result sets a shared flag. The first resume after install
 * opens the help screen once. Starts and closes from here run custom transition animations.
 */
package com.selletia.essential504words.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.view.MenuItem;
import com.google.android.apps.analytics.easytracking.EasyTracker;
import com.selletia.essential504words.R;
import com.selletia.essential504words.adapter.LessonPagerAdapter;
import com.selletia.essential504words.provider.UnderlinePageIndicator;
import com.selletia.essential504words.provider.WordDatabaseHelper;

import java.util.List;

public class WordActivity extends PagerActivity {

	int lessonNum, wordNum;
	List words;
	String wordTitle;

	/**
	 * Static, so one value is shared by all instances; this class only ever sets it to true, when
	 * the speech data check passes.
	 */
	public static Boolean needsRefresh = false;
	
	int ttsRequestCode = 0;
	
	private void loadFavorites() {
		getSupportActionBar().setTitle("Favorites");
		words = new WordDatabaseHelper(this).getWordsByText(wordTitle);
		// Favorites mode always opens on the first matching word, overriding any word_num extra
		// read earlier.
		wordNum = 1;
	}
	
	private void loadLesson() {
		getSupportActionBar().setTitle("Lesson " + lessonNum);
		// wordNum keeps the word_num extra here, so the pager can open on a chosen word of the
		// lesson.
		words = new WordDatabaseHelper(this).getWordsByLesson(lessonNum);
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// ttsRequestCode is 0, matching the speech data check started at the end of onCreate.
		if (requestCode == ttsRequestCode) {
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				// everything is ok
				needsRefresh = true;
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate and setContentView inflate any views.
		setTheme(R.style.Theme_Sherlock_Light);
		super.onCreate(savedInstanceState);

		// load lesson number
		Bundle extras = getIntent().getExtras();
		lessonNum = extras.getInt("lesson_num");
		wordNum = extras.getInt("word_num");
		wordTitle = extras.getString("word_title");
		
		if (wordTitle != null) {
			loadFavorites();
		}
		else {
			loadLesson();
		}
		
		// show back buttons
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// load view and adapter
		setContentView(R.layout.word_pager);
		pagerAdapter = new LessonPagerAdapter(getSupportFragmentManager(), words);

		// get viewPager
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);

		// prepare indicator
		UnderlinePageIndicator indicator = (UnderlinePageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(viewPager);
		indicator.setSelectedColor(Color.rgb(0, 155, 12));
		indicator.setBackgroundColor(Color.rgb(220, 219, 219));
		pageIndicator = indicator;

		// set current item
		pageIndicator.setCurrentItem(wordNum - 1);

		// Values are milliseconds: the underline waits 5 seconds, then fades over 1 second.
		indicator.setFadeDelay(5000);
		indicator.setFadeLength(1000);

		pageIndicator.setOnPageChangeListener(new WordPageChangeListener(this));
		
		// also check TTS data
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        // The platform replies through onActivityResult, with CHECK_VOICE_DATA_PASS when speech
        // data is installed.
        startActivityForResult(checkIntent, ttsRequestCode);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        	case android.R.id.home:
        		onBackPressed();
            	break;
        	case R.id.menu_tellfriend:
        		Intent msg = new Intent(Intent.ACTION_SEND);
        		msg.setType("text/plain");
        		EasyTracker.getTracker().trackEvent("Tell", "menu", "", 1);
        		msg.putExtra(Intent.EXTRA_TEXT,"Check out 504 Essential Words @wordsmaker http://link.example/504words");
        		startActivity(msg);
                break;
            case R.id.menu_feedback:
 	           	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor.example/product/504-absolutely-essential-words-toefl/feedback?utm_source=feedback_page&utm_medium=android_app&utm_campaign=504_words"));
 	           intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
 	           	startActivity(intent);
            	break;
            case R.id.menu_about:
            	Intent intent2 = new Intent(this, AboutActivity.class);
            	intent2.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            	startActivity(intent2);
            	break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// A missing key reads as false, so help shows on the first resume after install.
		Boolean hasSeenHelp = sharedPref.getBoolean("word_help2", false);
		if (hasSeenHelp == false) {
			SharedPreferences.Editor e = sharedPref.edit();
			e.putBoolean("word_help2", true);
			// The flag is committed before help starts, so coming back from help and resuming
			// again does not reopen it.
			e.commit();
			
			startActivity(new Intent(this, HelpActivity.class));
		}
		
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// Every start from this screen, including the share, feedback, about and help intents,
		// goes through this override and gets the open animation.
		overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
	}
    

}
