/*
 * Keeps WordActivity's view counts: when the pager settles on a page, the word at that position in
 * the activity's words list has its view count raised in the database, keyed by its lesson and its
 * number inside that lesson.
 */
package com.selletia.essential504words.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.selletia.essential504words.provider.WordDatabaseHelper;
import com.selletia.essential504words.provider.WordEntry;

/**
 * Counts a view of the word that a page change brings on screen.
 */
class WordPageChangeListener implements OnPageChangeListener {
	final WordActivity wordActivity;

	WordPageChangeListener(WordActivity wordActivity) {
		this.wordActivity = wordActivity;
	}

	public void onPageSelected(int position) {
		// The position has to be a valid index into words, and each item has to be a WordEntry, or
		// this cast fails.
		WordEntry entry = (WordEntry) wordActivity.words.get(position);
		new WordDatabaseHelper(wordActivity).incrementViewCount(entry.lesson, entry.id);
	}

	/**
	 * Drags and scroll state are ignored, so only a page that is actually selected counts as a
	 * view.
	 */
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageScrollStateChanged(int state) {
	}
}
