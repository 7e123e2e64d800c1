/*
 * Dialog button handler that asks the system to install text-to-speech data, starting the activity
 * from the fragment it holds so the result comes back to that fragment.
 */
package com.selletia.essential504words.provider;

import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

class InstallTtsClickListener implements DialogInterface.OnClickListener {
	
	final WordFragment fragment;
	
	InstallTtsClickListener(WordFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent installIntent = new Intent();
		installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
		fragment.startActivity(installIntent);
	}

}
