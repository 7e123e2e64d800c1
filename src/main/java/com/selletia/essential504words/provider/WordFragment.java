/*
 * Shows one vocabulary entry, picked by position from a shared list, as a page with its word,
 * pronunciation, definition, example and a translation in a Persian font. Tapping a text field
 * speaks it through a TextToSpeech engine created with each view and released when the view is
 * destroyed; the speak listeners read this fragment's tts, words, position and speakEnabled fields
 * directly. A star icon toggles and stores the starred flag, and an expander slides the
 * translation in and out. The options menu offers sharing and a speech on/off toggle, and the
 * position and list go into saved state and are read back on re-creation.
 */
package com.selletia.essential504words.provider;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.google.android.apps.analytics.easytracking.EasyTracker;
import com.selletia.essential504words.R;
import com.selletia.essential504words.activity.WordActivity;

import java.io.Serializable;
import java.util.List;

public final class WordFragment extends SherlockFragment {
	
	/**
	 * Index into words of the entry this page shows; every view field, the share text and each
	 * listener read words.get(position).
	 */
	int position;
	/**
	 * Untyped list of WordEntry objects, cast at each use; it must be Serializable because
	 * onSaveInstanceState encodes it with ObjectCodec.
	 */
	List words;
	
	TextToSpeech tts;
	
	/**
	 * Checked by the speak listeners before each utterance; cleared in onCreateOptionsMenu when
	 * WordActivity.needsRefresh is false, and flipped by the speak menu item.
	 */
	Boolean speakEnabled = true;
	
	/**
	 * Plain-text ACTION_SEND intent titled with the word, with the word and the definition in the
	 * text separated by CRLF.
	 */
	private Intent createShareIntent() {
	    Intent shareIntent = new Intent(Intent.ACTION_SEND);
	    shareIntent.setType("text/plain");
	    shareIntent.putExtra(Intent.EXTRA_TITLE, ((WordEntry) words.get(position)).word);
	    shareIntent.putExtra(Intent.EXTRA_TEXT, ((WordEntry) words.get(position)).word + "\r\n" + ((WordEntry) words.get(position)).definition);
	    return shareIntent;
	}

    /**
     * Keeps the list and position in fields, not in fragment arguments, so they survive
     * re-creation only through onSaveInstanceState and onCreate.
     */
    public static WordFragment newInstance( List words, int pos) {
    	
    	WordFragment fragment = new WordFragment();
    	
    	fragment.position = pos;
    	fragment.words = words;
    	
        return fragment;
    }
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The position key marks state saved by this fragment; the list is decoded from its letter
        // string, and ObjectCodec.deserialize returns null for an empty or undecodable string.
        if (savedInstanceState != null && savedInstanceState.containsKey("WordFragment:POSITION")) {
            position = savedInstanceState.getInt("WordFragment:POSITION");    	
            words = (List) ObjectCodec.deserialize(savedInstanceState.getString("WordFragment:WORDS"));
        }
    }
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

	    inflater.inflate(R.menu.main, menu);
	    menu.findItem(R.id.menu_search).setVisible(false);
	    MenuItem speakItem = menu.findItem(R.id.menu_play).setVisible(true);
	    // When WordActivity.needsRefresh is false, the play item is shown as stopped with title
	    // "Speak On" and speaking is turned off, so taps on the text fields stay silent.
	    if (!WordActivity.needsRefresh) {    	
	    	speakItem.setIcon(getResources().getDrawable(R.drawable.ic_action_stop))
	    	.setTitle("Speak On");
	    	speakEnabled = false;
	    }
	    // From Honeycomb on, sharing goes through a ShareActionProvider given the share intent
	    // once, when the menu is created; older versions show a separate item handled in
	    // onOptionsItemSelected.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	    	MenuItem shareItem = menu.findItem(R.id.menu_share);
	    	shareItem.setVisible(true);
    		ShareActionProvider shareAction = (ShareActionProvider) shareItem.getActionProvider();
    		shareAction.setShareHistoryFileName("share_history.xml");
    		shareAction.setShareIntent(createShareIntent());
	    } else {
	    	menu.findItem(R.id.menu_share_support).setVisible(true);
	    }
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	
    	// Required for onCreateOptionsMenu to be called for this fragment.
    	setHasOptionsMenu(true);
    	
        View result = inflater.inflate(R.layout.word_view, container, false);
        
        // Typefaces are loaded from assets each time a view is built: fa.ttf for the translation,
        // and en-reg.ttf for pronunciation, definition and example; the word keeps the layout
        // font.
        Typeface faTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fa.ttf");
        TextView txtPersian = (TextView) result.findViewById(R.id.txtPersian);
        txtPersian.setText(((WordEntry) words.get(position)).translation);
        txtPersian.setTypeface(faTypeface);
        
        Typeface enTypeface = Typeface.createFromAsset(getActivity().getAssets(), "en-reg.ttf");
        
        TextView txtWord = (TextView) result.findViewById(R.id.txtWord);
        txtWord.setText(((WordEntry) words.get(position)).word);
        txtWord.setOnClickListener(new SpeakWordListener(this));
      
        TextView txtPron = (TextView) result.findViewById(R.id.txtPron);
        txtPron.setText(((WordEntry) words.get(position)).pronunciation);
        txtPron.setTypeface(enTypeface);
        txtPron.setOnClickListener(new SpeakPronListener(this));
        
        TextView txtDefinition = (TextView) result.findViewById(R.id.txtDefinition);
        txtDefinition.setText(((WordEntry) words.get(position)).definition);
        txtDefinition.setTypeface(enTypeface);
        txtDefinition.setOnClickListener(new SpeakDefinitionListener(this));
      
        TextView txtExp = (TextView) result.findViewById(R.id.txtExp);
        txtExp.setText(((WordEntry) words.get(position)).example);
        txtExp.setTypeface(enTypeface);
        txtExp.setOnClickListener(new SpeakExampleListener(this));
       
        ImageView imgStar = (ImageView) result.findViewById(R.id.img_star);
        // The tag holds the starred int (0 or 1) that StarClickListener reads and flips, so the
        // icon and the tag must be set together.
        imgStar.setTag(((WordEntry) words.get(position)).starred);        
        if (((WordEntry) words.get(position)).starred == 1)
        	imgStar.setImageResource(R.drawable.ic_action_star_check);
        else
        	imgStar.setImageResource(R.drawable.ic_action_star);
        imgStar.setOnClickListener(new StarClickListener(this));
        
        TextView txtExpander = (TextView) result.findViewById(R.id.translateExpander);
        View expanderContainer = result.findViewById(R.id.translateContainer);
        ImageView imgExpander = (ImageView) result.findViewById(R.id.img_expander);
        
        // One listener serves both the arrow and the label, so either one toggles the same
        // translation container.
        ExpandClickListener expanderListener = new ExpandClickListener(this, expanderContainer, imgExpander);
        
        imgExpander.setOnClickListener(expanderListener);
        txtExpander.setOnClickListener(expanderListener);

        // A new engine is built for each view; TtsInitListener sets English once it reports back,
        // and onDestroyView stops it and shuts it down.
        tts = new TextToSpeech(getActivity(), new TtsInitListener(this));

        return result;
    }
    @Override
	public void onDestroy() {  
      // Stops and shuts down the engine only if it is still speaking here; a quiet engine is left
      // to onDestroyView.
      if (tts != null && tts.isSpeaking())
       {
           tts.stop();
           tts.shutdown();
       }
      super.onDestroy();
  }
    @Override
	public void onDestroyView() {  
      if (tts != null)
       {
           tts.stop();
           tts.shutdown();
       }
      super.onDestroyView();
  }
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {

      switch (item.getItemId()) {
          case R.id.menu_share_support: {
        	EasyTracker.getTracker().trackEvent("Share", "menu", "", 0);
        	startActivity(createShareIntent());
        	break;
          }
          case R.id.menu_play: {
        	EasyTracker.getTracker().trackEvent("Speak", "menu", item.getTitle().toString(), 0);
        	// With needsRefresh false, speech was switched off when the menu was created, so this
        	// item offers to install TTS data instead of toggling.
        	if (!WordActivity.needsRefresh) {   
        		AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        		alertDialog.setTitle("Text To Speech missed");
        		alertDialog.setMessage("Android Text To Speech service must be installed in order to speak the words.\r\n" +
        				"Would you like to install it?");
        		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Install", new InstallTtsClickListener(this));
        		alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Later",
                      new DismissClickListener(this));
        		alertDialog.show();
        	} else {
            	// The title holds the current mode: "Speak Off" is shown while speech is enabled,
            	// so pressing it disables speech and stops any utterance. speakEnabled is flipped
            	// after either branch and must stay in step with the title.
            	if (item.getTitle().equals("Speak Off")) {
            		item.setTitle("Speak On");
            		item.setIcon(getResources().getDrawable(R.drawable.ic_action_stop));
            		if (tts != null && tts.isSpeaking())
            		    tts.stop();
            	} else {
            		item.setTitle("Speak Off");
            		item.setIcon(getResources().getDrawable(R.drawable.ic_action_play));
            	}
            	speakEnabled = !speakEnabled;
        	}
            break;
        }
      }
      // The superclass result is returned even for items handled above.
      return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
        outState.putInt("WordFragment:POSITION", position);	
        // Stores the list as a letter-encoded string of its Java serialization; the cast throws
        // ClassCastException if the list is not Serializable, and serialize returns null if
        // encoding fails.
        outState.putString("WordFragment:WORDS", ObjectCodec.serialize((Serializable) words));
    }
}
