package com.selletia.essential504words;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import com.selletia.essential504words.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Drives the app as a user does: from the launcher, through the intents its screens start. */
public final class AppDriver {

	/** Starts the launcher activity that the manifest names. */
	public static MainActivity launch() {
		android.content.Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return start(MainActivity.class, intent);
	}

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the next activity that {@code from} started, which must be of {@code type}. */
	public static <T extends Activity> T follow(Activity from, Class<T> type) {
		return start(type, shadowOf(from).getNextStartedActivity());
	}

	/** The row view that the list shows at {@code position}. */
	public static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** Taps a list row. */
	public static void clickRow(ListView list, int position) {
		list.performItemClick(row(list, position), position, position);
		ShadowLooper.idleMainLooper();
	}

	/** Taps the action bar button that shows {@code title}, as a user selects a menu item. */
	public static void select(Activity activity, String title) {
		ShadowLooper.idleMainLooper();
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, title,
				View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		found.get(0).performClick();
		ShadowLooper.idleMainLooper();
	}
}
