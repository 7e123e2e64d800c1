/*
 * Click handler that swaps the expander arrow icon and starts a 200 ms ExpandAnimation on the
 * translation container.
 */
package com.selletia.essential504words.provider;

import android.view.View;
import android.widget.ImageView;

import com.selletia.essential504words.R;

class ExpandClickListener implements View.OnClickListener {
	
	final WordFragment fragment;
	private final View view;
	private final ImageView imageView;
	ExpandClickListener(WordFragment fragment, View view, ImageView imageView) {
		this.fragment = fragment;
		this.view = view;
		this.imageView = imageView;
	}
	
	@Override
	public void onClick(View v) {
		// Visibility is read before the animation is built, because ExpandAnimation's constructor
		// makes the view visible; GONE means it is about to open, so the collapse icon is shown.
		if (view.getVisibility() == View.GONE)
			imageView.setImageResource(R.drawable.ic_action_colapse);
		else
			imageView.setImageResource(R.drawable.ic_action_expand);
		ExpandAnimation expandAni = new ExpandAnimation(fragment, view, 200);
        view.startAnimation(expandAni);
    }

}
