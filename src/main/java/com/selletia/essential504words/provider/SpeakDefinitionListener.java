/*
 * Click handler that reads the current entry's definition aloud with the fragment's TextToSpeech
 * when speaking is enabled, first stopping any ongoing speech and flushing the queue.
 */
package com.selletia.essential504words.provider;

import android.speech.tts.TextToSpeech;
import android.view.View;

class SpeakDefinitionListener implements View.OnClickListener {
	
	final WordFragment fragment;
	
	SpeakDefinitionListener(WordFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view) {
    	if (fragment.speakEnabled) {
        	fragment.tts.stop();
    		fragment.tts.speak(((WordEntry) fragment.words.get(fragment.position)).definition, TextToSpeech.QUEUE_FLUSH, null);
    	}
    }

}
