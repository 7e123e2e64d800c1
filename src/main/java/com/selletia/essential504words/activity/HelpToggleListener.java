/*
 * Handles taps on the help screen: while the first help view is visible it fades that view out and
 * lets an animation listener reveal the second; any later tap leaves the screen as Back would.
 */
package com.selletia.essential504words.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class HelpToggleListener implements View.OnClickListener {
	final HelpActivity helpActivity;

	HelpToggleListener(HelpActivity helpActivity) {
		this.helpActivity = helpActivity;
	}

	public void onClick(View view) {
		if (helpActivity.firstHelpView.getVisibility() == View.VISIBLE) {
			Animation fadeOut = AnimationUtils.loadAnimation(this.helpActivity,
					android.R.anim.fade_out);
			// Overrides the duration loaded from the platform fade resource, in milliseconds.
			fadeOut.setDuration(200);
			fadeOut.setAnimationListener(new HelpAnimationListener(this));
			helpActivity.firstHelpView.startAnimation(fadeOut);
			
			

		} else {
			this.helpActivity.onBackPressed();
		}
	}
}
