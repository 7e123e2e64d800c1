/*
 * List-screen counterpart of the tracked plain screen: it reports start, stop and
 * configuration-change retention to the analytics tracker after the superclass work.
 */
package com.selletia.essential504words.activity;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockListActivity;
import com.google.android.apps.analytics.easytracking.EasyTracker;

public class TrackedListActivity extends SherlockListActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The tracker needs this context before onStart reports the start.
    EasyTracker.getTracker().setContext(this);
  }

  @Override
  public Object onRetainNonConfigurationInstance() {
    Object o = super.onRetainNonConfigurationInstance();
    EasyTracker.getTracker().trackActivityRetainNonConfigurationInstance();
    return o;
  }

  @Override
  protected void onStart() {
    super.onStart();
    EasyTracker.getTracker().trackActivityStart(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    EasyTracker.getTracker().trackActivityStop(this);
  }
}
