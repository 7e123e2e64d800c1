package com.selletia.essential504words.activity;

import android.os.Bundle;
import android.view.View;

import com.selletia.essential504words.R;

/**
 * Shows the word screen's help in two steps: a tap fades the first view to the second, the next
 * tap closes the screen.
 */
public class HelpActivity extends TrackedActivity {

	View firstHelpView;
	View secondHelpView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.help);
		findViewById(R.id.helpcontainer).setOnClickListener(new HelpToggleListener(this));
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		// Subclasses with their own layout hold the two views under the same ids.
		firstHelpView = findViewById(R.id.firstHelpView);
		secondHelpView = findViewById(R.id.secondHelpView);
	}
}
