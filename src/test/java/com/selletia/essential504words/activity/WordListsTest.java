/*
 * Robolectric tests that follow a user through the word lists. They cover opening a lesson from
 * the main list, starring a word there and finding it in favorites, view counts after a word
 * screen returns, favorites leading on to the word screen and the other screens, the jump screen's
 * range check, and search results. Each screen is reached by taking the intent its parent started.
 */
package com.selletia.essential504words.activity;

import static com.selletia.essential504words.AppDriver.clickRow;
import static com.selletia.essential504words.AppDriver.follow;
import static com.selletia.essential504words.AppDriver.launch;
import static com.selletia.essential504words.AppDriver.row;
import static com.selletia.essential504words.AppDriver.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selletia.essential504words.R;
import com.selletia.essential504words.provider.WordDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WordListsTest {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Gives back the resource id the image's drawable was built from, so a star's state can be
	 * compared as ic_action_star or ic_action_star_check.
	 */
	private static int icon(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/**
	 * Lesson numbers start at 1 and list rows start at 0, so lesson 2 is tapped at row 1.
	 */
	private static LessonActivity openLesson(int number) {
		MainActivity main = launch();
		clickRow(main.getListView(), number - 1);
		return follow(main, LessonActivity.class);
	}

	@Test
	public void lessonRowOpensThatLessonsWords() {
		LessonActivity lesson = openLesson(2);

		assertEquals("Lesson 2", lesson.getSupportActionBar().getTitle());
		ListView list = lesson.getListView();
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("mountain", text(row(list, 0), R.id.txtLessonTitle));
		// A word with no views yet shows an empty views label, not "0 views".
		assertEquals("", text(row(list, 0), R.id.txtViews));
	}

	@Test
	public void starInLessonListIsSavedAndShownInFavorites() {
		LessonActivity lesson = openLesson(1);
		// Row 1 of lesson 1 is the word that favorites later shows as "window".
		ImageView star = (ImageView) row(lesson.getListView(), 1).findViewById(R.id.imgLessonStar);
		assertEquals(R.drawable.ic_action_star, icon(star));

		star.performClick();
		assertEquals(R.drawable.ic_action_star_check, icon(star));
		// The tap has to reach the database, where the word's starred column becomes 1.
		assertEquals(1, new WordDatabaseHelper(lesson).getWordsByLesson(1).get(1).starred);
		// A row built fresh from the adapter must show the check as well, so the new state is held
		// in the list's data and not only in the tapped view.
		View rebound = row(lesson.getListView(), 1);
		assertEquals(R.drawable.ic_action_star_check, icon((ImageView) rebound.findViewById(R.id.imgLessonStar)));

		// A fresh main screen opens favorites through navigation index 1. Its single row must be
		// the word starred above.
		MainActivity main = launch();
		main.onNavigationItemSelected(1, 1);
		FavoriteActivity favorites = follow(main, FavoriteActivity.class);
		ListView list = favorites.getListView();
		assertEquals(1, list.getAdapter().getCount());
		View favorite = row(list, 0);
		assertEquals("window", text(favorite, R.id.txtLessonTitle));
		assertEquals(R.drawable.ic_action_star_check, icon((ImageView) favorite.findViewById(R.id.imgLessonStar)));

		// The same star view taken from the lesson list still works. A second tap unstars the
		// word, so the database then has no starred words.
		star.performClick();
		assertEquals(R.drawable.ic_action_star, icon(star));
		assertEquals(0, new WordDatabaseHelper(lesson).getStarredWords().size());
	}

	@Test
	public void openingAWordCountsAViewAndTheLessonReloads() {
		LessonActivity lesson = openLesson(1);
		clickRow(lesson.getListView(), 2);

		// The lesson list starts the word screen for a result. Row 2 is sent as word_num 3,
		// because word numbers inside a lesson start at 1.
		Intent word = shadowOf(lesson).getNextStartedActivityForResult().intent;
		assertEquals(WordActivity.class.getName(), word.getComponent().getClassName());
		assertEquals(1, word.getIntExtra("lesson_num", 0));
		assertEquals(3, word.getIntExtra("word_num", 0));

		// A cancelled result is enough to reload the list, so row 2 now shows the view that the
		// word screen counted.
		shadowOf(lesson).receiveResult(word, Activity.RESULT_CANCELED, null);
		View counted = row(lesson.getListView(), 2);
		assertEquals("1 view", text(counted, R.id.txtViews));
		// Passing the counted row back as the recycled view for row 0 must clear its label to "",
		// which proves the adapter resets a reused row.
		View reused = lesson.getListView().getAdapter().getView(0, counted, lesson.getListView());
		assertEquals("", text(reused, R.id.txtViews));

		// A second visit shows the plural form, "2 views".
		clickRow(lesson.getListView(), 2);
		shadowOf(lesson).receiveResult(word, Activity.RESULT_CANCELED, null);
		assertEquals("2 views", text(row(lesson.getListView(), 2), R.id.txtViews));
	}

	@Test
	public void favoriteRowOpensTheWordAndNavigationLeadsOn() {
		// updateStarred(2, 3, 1) stars one word straight in the database before a new launch, and
		// favorites then lists that word, "library".
		new WordDatabaseHelper(launch()).updateStarred(2, 3, 1);
		MainActivity main = launch();
		main.onNavigationItemSelected(1, 1);
		FavoriteActivity favorites = follow(main, FavoriteActivity.class);

		clickRow(favorites.getListView(), 0);
		WordActivity word = follow(favorites, WordActivity.class);
		// A word screen opened from favorites takes "Favorites" as its title instead of a lesson
		// title.
		assertEquals("Favorites", word.getSupportActionBar().getTitle());
		assertEquals("library", ((TextView) word.findViewById(R.id.txtWord)).getText().toString());

		// From favorites, navigation index 0 leads back to the main screen and index 2 leads to
		// the jump screen.
		favorites.onNavigationItemSelected(0, 0);
		follow(favorites, MainActivity.class);
		favorites.onNavigationItemSelected(2, 2);
		follow(favorites, JumpActivity.class);
	}

	@Test
	public void jumpOpensALessonInRangeAndRefusesOthers() {
		MainActivity main = launch();
		main.onNavigationItemSelected(2, 2);
		JumpActivity jump = follow(main, JumpActivity.class);
		EditText box = (EditText) jump.findViewById(R.id.editText1);

		// "0" is below the range, "43" is past the 42 lessons and "two" is not a number. Each one
		// must show the same toast, empty the box and start nothing.
		for (String wrong : new String[] { "0", "43", "two" }) {
			box.setText(wrong);
			jump.findViewById(R.id.btnJump).performClick();
			assertEquals("Lesson number must be between 1 and 42", ShadowToast.getTextOfLatestToast());
			assertEquals("", box.getText().toString());
			assertNull(shadowOf(jump).getNextStartedActivity());
		}

		box.setText("2");
		jump.findViewById(R.id.btnJump).performClick();
		assertEquals("Lesson 2", follow(jump, LessonActivity.class).getSupportActionBar().getTitle());
	}

	@Test
	public void searchFromTheMainScreenListsMatchingWords() {
		MainActivity main = launch();
		// Tapping the action bar's Search button shows the search box. The query "ar" opens
		// FavoriteActivity titled "Search results", with 5 rows and "garden" first.
		select(main, "Search");
		main.searchBox.setText("ar");
		main.findViewById(R.id.btnGo).performClick();

		FavoriteActivity results = follow(main, FavoriteActivity.class);
		assertEquals("Search results", results.getSupportActionBar().getTitle());
		ListView list = results.getListView();
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("garden", text(row(list, 0), R.id.txtLessonTitle));
	}
}
