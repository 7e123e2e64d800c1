/*
 * Stand-in for the EasyTracker of the Google Analytics SDK for Android, outside code that no
 * registry serves. It holds only the members the app calls, records nothing and sends nothing
 * anywhere.
 */
package com.google.android.apps.analytics.easytracking;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {

	private static final EasyTracker instance = new EasyTracker();

	/** The one tracker instance. */
	public static EasyTracker getTracker() {
		return instance;
	}

	/** Called when a screen is created. */
	public void setContext(Context context) {
	}

	/** Called when a screen starts. */
	public void trackActivityStart(Activity activity) {
	}

	/** Called when a screen stops. */
	public void trackActivityStop(Activity activity) {
	}

	/** Called when a screen is kept across a configuration change. */
	public void trackActivityRetainNonConfigurationInstance() {
	}

	/** Called for an event: category, action, label and a number. */
	public void trackEvent(String category, String action, String label, int value) {
	}
}
