/*
 * Abstract base for pager screens that reports each screen's start and stop to the analytics
 * tracker and holds the adapter, pager and page indicator that subclasses set up in their own
 * onCreate.
 */
package com.selletia.essential504words.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.apps.analytics.easytracking.EasyTracker;
import com.selletia.essential504words.adapter.LessonPagerAdapter;
import com.selletia.essential504words.provider.PageIndicator;

public abstract class PagerActivity extends SherlockFragmentActivity {

	LessonPagerAdapter pagerAdapter;
	ViewPager viewPager;
	PageIndicator pageIndicator;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared tracker needs this context before onStart reports the start.
        EasyTracker.getTracker().setContext(this);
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
