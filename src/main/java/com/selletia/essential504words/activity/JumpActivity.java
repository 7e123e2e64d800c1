/*
 * Lesson-jump screen: the jump button hands control to JumpClickListener, which reads the typed
 * lesson number. finish and startActivity are overridden so that closing this screen, and each
 * screen it opens, plays the app's own close or open animations.
 */
package com.selletia.essential504words.activity;

import android.content.Intent;
import android.os.Bundle;

import com.selletia.essential504words.R;

/**
 * Asks for a lesson number and opens that lesson.
 */
public class JumpActivity extends TrackedActivity {

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.activity_close_enter,
				R.anim.activity_close_exit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme has to be set before super.onCreate and setContentView, or the window and the
		// action bar would be built with the previous theme.
		setTheme(R.style.Theme_Sherlock_Light);
		super.onCreate(savedInstanceState);

		getSupportActionBar().setTitle("Jump to ...");

		setContentView(R.layout.jump);
		findViewById(R.id.btnJump).setOnClickListener(new JumpClickListener(this));
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		overridePendingTransition(R.anim.activity_open_enter,
				R.anim.activity_open_exit);
	}
}
