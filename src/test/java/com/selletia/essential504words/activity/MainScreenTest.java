/*
 * Robolectric tests of the main screen, started through the launch intent that the manifest names.
 * They check the lesson list and the navigation entries, that launching leaves a readable word
 * database, that the update check returns without closing the screen, and what each of the three
 * menu items starts.
 */
package com.selletia.essential504words.activity;

import static com.selletia.essential504words.AppDriver.launch;
import static com.selletia.essential504words.AppDriver.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.selletia.essential504words.R;
import com.selletia.essential504words.provider.WordDatabaseHelper;
import com.selletia.essential504words.provider.WordEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void startListsTheLessonsAndCopiesTheDatabase() {
		MainActivity main = launch();

		ListView list = main.getListView();
		// Rows are numbered from 1, so row 0 shows "Lesson 1" and row 41 shows "Lesson 42".
		assertEquals(42, list.getAdapter().getCount());
		assertEquals("Lesson 1", ((TextView) row(list, 0).findViewById(R.id.txtLessonTitle)).getText().toString());
		assertEquals("Lesson 42", ((TextView) row(list, 41).findViewById(R.id.txtLessonTitle)).getText().toString());
		// The three navigation entries are main, favorites and jump; the other tests pick them by
		// indexes 0, 1 and 2.
		assertEquals(3, main.getSupportActionBar().getNavigationItemCount());

		// Launching alone must have put the database file in place. A fresh helper then reads
		// lesson 2 from it, and the first of its 4 words is "mountain".
		assertTrue(main.getDatabasePath("appf.data").exists());
		List<WordEntry> words = new WordDatabaseHelper(main).getWordsByLesson(2);
		assertEquals(4, words.size());
		assertEquals("mountain", words.get(0).word);
	}

	@Test
	public void updateCheckReachesNoServerAndEndsQuietly() {
		MainActivity main = launch();
		// run() is called directly, so the check runs to the end on the test thread. The screen
		// must still not be finishing afterwards.
		new UpdateCheckTask(main).run();
		assertFalse(main.isFinishing());
	}

	@Test
	public void menuItemsStartShareFeedbackAndAbout() {
		MainActivity main = launch();

		shadowOf(main).clickMenuItem(R.id.menu_tellfriend);
		// Each call takes the next started intent off Robolectric's queue, so every click is
		// checked against only the intent it produced.
		Intent share = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Check out 504 Essential Words"));

		shadowOf(main).clickMenuItem(R.id.menu_feedback);
		Intent feedback = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, feedback.getAction());
		assertTrue(feedback.getDataString().contains("/feedback"));

		shadowOf(main).clickMenuItem(R.id.menu_about);
		assertEquals(AboutActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
