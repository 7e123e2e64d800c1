/*
 * Slides a view open or shut by animating its LinearLayout bottom margin between 0 and minus its
 * height. It makes the view visible first and hides it at the end when it started visible.
 */
package com.selletia.essential504words.provider;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

class ExpandAnimation extends Animation {

	final WordFragment owner;
    private View view;
    private LinearLayout.LayoutParams layoutParams;
    private int originalMargin;
    private int targetMargin;
    private boolean wasVisible = false;
   

	private boolean animationEnded = false;

    public ExpandAnimation(WordFragment fragment, View view, int duration) {
        owner = fragment;

    	setDuration(duration);
        this.view = view;
        this.layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        
        wasVisible = view.getVisibility() == View.VISIBLE;

        this.originalMargin = layoutParams.bottomMargin;
        // Margin 0 means shown, so the view slides to minus its height: height 120 gives target
        // -120, and at time 0.5 the margin is 0 + (int)(-120 * 0.5) = -60. Any other margin slides
        // back to 0.
        this.targetMargin = originalMargin == 0 ? -view.getHeight() : 0;
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
    	super.applyTransformation(interpolatedTime, t);

        if (interpolatedTime < 1.0f) { 
            layoutParams.bottomMargin = originalMargin
                    + (int) ((targetMargin - originalMargin) * interpolatedTime);
            view.requestLayout();
        } else if (!animationEnded) {  
            layoutParams.bottomMargin = targetMargin;
            view.requestLayout();
            if (wasVisible)
                view.setVisibility(View.GONE);
            
            animationEnded = true;
        }
    }
}
