/*
 * Dialog button handler that only dismisses the dialog; the click does not use the fragment it
 * holds.
 */
package com.selletia.essential504words.provider;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	
	final WordFragment fragment;
	
	DismissClickListener(WordFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
