/*
 * Click handler that reads the current entry's word field aloud, the same text as
 * SpeakWordListener, when speaking is enabled, first stopping ongoing speech and flushing the
 * queue.
 */
package com.selletia.essential504words.provider;

import android.speech.tts.TextToSpeech;
import android.view.View;

class SpeakPronListener implements View.OnClickListener {
	
	final WordFragment fragment;
	
	SpeakPronListener(WordFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view) {
    	if (fragment.speakEnabled) {
        	fragment.tts.stop();
    		fragment.tts.speak(((WordEntry) fragment.words.get(fragment.position)).word, TextToSpeech.QUEUE_FLUSH, null);
    	}
    }

}
