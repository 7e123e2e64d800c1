/*
 * Completes the help screen's page swap when the fade-out started by the toggle listener ends,
 * reaching both help views through that listener's activity.
 */
package com.selletia.essential504words.activity;

import android.view.View;
import android.view.animation.Animation;

class HelpAnimationListener implements Animation.AnimationListener {
	final HelpToggleListener parentListener;

	HelpAnimationListener(HelpToggleListener parentListener) {
		this.parentListener = parentListener;
	}

	/**
	 * Runs only after the fade, so the first view is hidden once fully transparent and GONE also
	 * frees its layout space.
	 */
	public void onAnimationEnd(Animation animation) {
		this.parentListener.helpActivity.firstHelpView.setVisibility(View.GONE);
		this.parentListener.helpActivity.secondHelpView.setVisibility(View.VISIBLE);

	}

	public void onAnimationRepeat(Animation animation) {

	}

	public void onAnimationStart(Animation animation) {

	}
}
