/*
 * Shows an About screen with a title, an up button, the app's version name and a clickable logo
 * container, built on HelpActivity. Leaving by finish, back or the up button plays the close
 * transition animation.
 */
package com.selletia.essential504words.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.selletia.essential504words.R;
import com.selletia.essential504words.provider.AppInfo;

public class AboutActivity extends HelpActivity {

	public AboutActivity() {
	}

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish so that the close animation replaces the default exit
		// transition.
		overridePendingTransition(R.anim.activity_close_enter,
				R.anim.activity_close_exit);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.activity_close_enter,
				R.anim.activity_close_exit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate, which builds the window from it.
        setTheme(R.style.Theme_Sherlock_Light);
		super.onCreate(savedInstanceState);

		getSupportActionBar().setTitle("About");
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.about);

		String version = "Versoin " + AppInfo.getVersionName(this);

		TextView versionView = (TextView) findViewById(R.id.textView2);
		versionView.setText(version);



		LinearLayout logoLayout = (LinearLayout) findViewById(R.id.logocontainer);

		// A click anywhere in the logo container is handed to a HelpToggleListener bound to this
		// activity.
		logoLayout.setOnClickListener(new HelpToggleListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case android.R.id.home:
	      // Routing the up button through onBackPressed makes it play the same close animation as
	      // the back key.
	      onBackPressed();
	      return true;
	    default:
	      return super.onOptionsItemSelected(item);
	    }
	  }

}
