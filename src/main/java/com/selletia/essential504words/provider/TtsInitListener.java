/*
 * Sets the fragment's TextToSpeech engine to English once initialization reports back; the status
 * value is not checked.
 */
package com.selletia.essential504words.provider;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class TtsInitListener implements TextToSpeech.OnInitListener  {
	
	final WordFragment fragment;
	
	TtsInitListener(WordFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onInit(int status) {
    	fragment.tts.setLanguage(Locale.ENGLISH);
    }

}
