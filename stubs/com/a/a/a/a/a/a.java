/*
 * Stand-in for the obfuscated analytics tracker the app calls as com.a.a.a.a.a.a, outside code
 * that no registry serves. It holds only the members the app calls, records nothing and sends
 * nothing anywhere.
 */
package com.a.a.a.a.a;

import android.app.Activity;
import android.content.Context;

public class a {

	private static final a instance = new a();

	/** The one tracker instance. */
	public static a a() {
		return instance;
	}

	/** Called when a screen is created. */
	public void a(Context context) {
	}

	/** Called when a screen starts. */
	public void a(Activity activity) {
	}

	/** Called when a screen stops. */
	public void b(Activity activity) {
	}

	/** Called when a screen is kept across a configuration change. */
	public void b() {
	}

	/** Called for an event: category, action, label and a number. */
	public void a(String category, String action, String label, long value) {
	}
}
