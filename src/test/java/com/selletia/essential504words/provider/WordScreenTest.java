/*
 * Robolectric tests of the word screen and the help and about screens. Before each test, setup
 * walks from the main list into lesson 1 and keeps the intent that opens its first word, so each
 * test starts a fresh WordActivity from it. The tests cover the page's fields, view counting on a
 * swipe, the indicator fade, the translation expander, the star, speech, sharing, recreation and
 * the two-step help screens. idle moves the main looper's clock forward so that animations and
 * delayed tasks complete.
 */
package com.selletia.essential504words.provider;

import static com.selletia.essential504words.AppDriver.clickRow;
import static com.selletia.essential504words.AppDriver.follow;
import static com.selletia.essential504words.AppDriver.launch;
import static com.selletia.essential504words.AppDriver.select;
import static com.selletia.essential504words.AppDriver.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.MenuInflater;
import com.selletia.essential504words.R;
import com.selletia.essential504words.activity.AboutActivity;
import com.selletia.essential504words.activity.HelpActivity;
import com.selletia.essential504words.activity.LessonActivity;
import com.selletia.essential504words.activity.MainActivity;
import com.selletia.essential504words.activity.WordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WordScreenTest {

	/**
	 * The intent lesson 1's list sent for its first word, "river", which is on pager page 0.
	 */
	private Intent wordIntent;

	@Before
	public void openLessonOne() {
		// needsRefresh is static, and the speech test sets it to true. It is reset here so that no
		// value set in one test is carried into the next.
		WordActivity.needsRefresh = false;
		MainActivity main = launch();
		clickRow(main.getListView(), 0);
		LessonActivity lesson = follow(main, LessonActivity.class);
		clickRow(lesson.getListView(), 0);
		wordIntent = shadowOf(lesson).getNextStartedActivityForResult().intent;
	}

	private WordActivity openWord() {
		return start(WordActivity.class, wordIntent);
	}

	/**
	 * The tag is the one FragmentPagerAdapter gives the fragment at each position, so this finds
	 * the fragment on the page that is showing.
	 */
	private static WordFragment page(WordActivity activity) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		return (WordFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager.getCurrentItem());
	}

	private static String text(WordFragment page, int id) {
		return ((TextView) page.getView().findViewById(id)).getText().toString();
	}

	/**
	 * Runs every task posted to the main looper that falls due within millis, including delayed
	 * ones, so fades and animations can complete.
	 */
	private static void idle(long millis) {
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	@Test
	public void pageShowsTheWordAndSwipingCountsTheNextView() {
		WordActivity activity = openWord();
		assertEquals("Lesson 1", activity.getSupportActionBar().getTitle());
		WordFragment first = page(activity);
		assertEquals("river", text(first, R.id.txtWord));
		assertEquals("/ˈrɪvər/", text(first, R.id.txtPron));
		assertTrue(text(first, R.id.txtDefinition).startsWith("A long stream"));
		assertTrue(text(first, R.id.txtExp).startsWith("We walked"));
		assertEquals("رودخانه", text(first, R.id.txtPersian));

		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
		// The pager settles on page 1, and WordPageChangeListener counts that page's word, so its
		// view count goes from 0 to 1.
		idle(100);
		assertEquals("window", text(page(activity), R.id.txtWord));
		assertEquals(1, new WordDatabaseHelper(activity).getWordsByLesson(1).get(1).viewCount);
	}

	@Test
	public void indicatorFadesAfterItsDelayAndReturnsWhenThePagerMoves() {
		WordActivity activity = openWord();
		UnderlinePageIndicator indicator = (UnderlinePageIndicator) activity.findViewById(R.id.indicator);
		// The bar starts at full alpha. It is still full after 4000 ms and fully gone by 6500 ms
		// in all, which brackets the fade delay and fade length that the screen sets.
		assertEquals(0xFF, indicator.paint.getAlpha());
		idle(4000);
		assertEquals(0xFF, indicator.paint.getAlpha());
		idle(2500);
		assertEquals(0, indicator.paint.getAlpha());

		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// A fake drag of -50 pixels makes the pager call onPageScrolled, whose showBar puts the
		// alpha back to 0xFF at once. endFakeDrag releases the drag.
		pager.beginFakeDrag();
		pager.fakeDragBy(-50);
		assertEquals(0xFF, indicator.paint.getAlpha());
		pager.endFakeDrag();
	}

	@Test
	public void expanderFoldsTheTranslation() {
		WordFragment page = page(openWord());
		View container = page.getView().findViewById(R.id.translateContainer);
		ImageView arrow = (ImageView) page.getView().findViewById(R.id.img_expander);

		// Tapping the expander header shows the translation and switches the arrow to its collapse
		// icon. The 500 ms idle lets the animation finish first.
		page.getView().findViewById(R.id.translateExpander).performClick();
		idle(500);
		assertEquals(View.VISIBLE, container.getVisibility());
		assertEquals(R.drawable.ic_action_colapse, shadowOf(arrow.getDrawable()).getCreatedFromResId());

		// Tapping the arrow itself folds the translation again and puts back the expand icon.
		arrow.performClick();
		idle(500);
		assertEquals(View.GONE, container.getVisibility());
		assertEquals(R.drawable.ic_action_expand, shadowOf(arrow.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void starOnThePageIsSavedAndKeptOnRotation() {
		// The screen is built through a controller so that recreate() can rebuild it as a rotation
		// would.
		ActivityController<WordActivity> controller = Robolectric.buildActivity(WordActivity.class, wordIntent).setup();
		ImageView star = (ImageView) page(controller.get()).getView().findViewById(R.id.img_star);
		star.performClick();
		assertEquals(R.drawable.ic_action_star_check, shadowOf(star.getDrawable()).getCreatedFromResId());
		assertEquals(1, new WordDatabaseHelper(controller.get()).getStarredWords().size());

		// After the rebuild, the new page must read the star back as checked.
		controller.recreate();
		idle(100);
		star = (ImageView) page(controller.get()).getView().findViewById(R.id.img_star);
		assertEquals(R.drawable.ic_action_star_check, shadowOf(star.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void speakTogglesAndTapsSpeakOnceTheTtsCheckPassed() {
		WordActivity activity = openWord();
		shadowOf(activity).getNextStartedActivityForResult(); // the help screen, started last
		// The next intent is the speech engine's data check. Answering it with a pass sets the
		// static needsRefresh.
		Intent check = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
		shadowOf(activity).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
		assertTrue(WordActivity.needsRefresh);

		WordFragment page = page(activity);
		// The engine's init listener is called with SUCCESS by hand, so the page treats speech as
		// ready.
		shadowOf(page.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		// With "Speak On" chosen, tapping the word speaks "river".
		select(activity, "Speak On");
		page.getView().findViewById(R.id.txtWord).performClick();
		assertEquals("river", shadowOf(page.tts).getLastSpokenText());

		// After "Speak Off", the spoken text is cleared and stays null when the definition is
		// tapped.
		select(activity, "Speak Off");
		shadowOf(page.tts).clearLastSpokenText();
		page.getView().findViewById(R.id.txtDefinition).performClick();
		assertNull(shadowOf(page.tts).getLastSpokenText());
	}

	@Test
	public void speakWithoutTtsOffersTheInstall() {
		WordActivity activity = openWord();
		// No engine check has passed in this test, so "Speak On" shows a dialog instead. Its
		// positive button starts the speech data install action once the posted work runs.
		select(activity, "Speak On");
		android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Text To Speech missed", shadowOf(dialog).getTitle().toString());

		dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertEquals("android.speech.tts.engine.INSTALL_TTS_DATA",
				shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void shareCarriesTheWordAndItsDefinition() {
		WordActivity activity = openWord();
		WordFragment page = page(activity);
		// The menu is built by hand from the fragment's own onCreateOptionsMenu, so that its share
		// items can be found and selected.
		MenuBuilder menu = new MenuBuilder(activity);
		page.onCreateOptionsMenu(menu, new MenuInflater(activity));
		assertTrue(menu.findItem(R.id.menu_share).isVisible());

		page.onOptionsItemSelected(menu.findItem(R.id.menu_share_support));
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The shared text is the word, then "\r\n", then its definition.
		assertEquals("river\r\nA long stream of fresh water that flows to the sea or a lake.",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void recreatedScreenKeepsItsPage() {
		// The pager moves to page 2 ("garden"), and that page's engine is kept before the rebuild.
		// The new screen must open on the same page, and the old engine must be shut down.
		ActivityController<WordActivity> controller = Robolectric.buildActivity(WordActivity.class, wordIntent).setup();
		((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(2);
		idle(100);
		TextToSpeech idleEngine = page(controller.get()).tts;
		controller.recreate();
		idle(100);
		assertEquals("garden", text(page(controller.get()), R.id.txtWord));
		assertTrue(shadowOf(idleEngine).isShutdown());
	}

	@Test
	public void helpOpensOnceAndTwoTapsCloseIt() {
		// The first opening of a word screen starts help. On a second opening, the first intent
		// taken is the speech check, so help shows only once.
		HelpActivity help = follow(openWord(), HelpActivity.class);
		assertHelpSteps(help, R.id.helpcontainer);

		WordActivity again = openWord();
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, shadowOf(again).getNextStartedActivity().getAction());
	}

	@Test
	public void aboutShowsTheVersionAndItsLogoTapToggles() {
		MainActivity main = launch();
		shadowOf(main).clickMenuItem(R.id.menu_about);
		AboutActivity about = follow(main, AboutActivity.class);
		assertEquals("Versoin 1.0", ((TextView) about.findViewById(R.id.textView2)).getText().toString());
		// The about screen keeps the two help view ids and steps through them on taps on its logo
		// container.
		assertHelpSteps(about, R.id.logocontainer);
	}

	/**
	 * Only the first view shows at first. One tap plus 500 ms of fade hides it and shows the
	 * second, and the next tap finishes the screen.
	 */
	private static void assertHelpSteps(Activity help, int tapTarget) {
		View first = help.findViewById(R.id.firstHelpView);
		View second = help.findViewById(R.id.secondHelpView);
		assertEquals(View.GONE, second.getVisibility());

		help.findViewById(tapTarget).performClick();
		idle(500);
		assertEquals(View.GONE, first.getVisibility());
		assertEquals(View.VISIBLE, second.getVisibility());

		help.findViewById(tapTarget).performClick();
		assertTrue(help.isFinishing());
	}
}
