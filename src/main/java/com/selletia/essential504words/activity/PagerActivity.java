package com.selletia.essential504words.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.selletia.essential504words.adapter.LessonPagerAdapter;
import com.selletia.essential504words.provider.PageIndicator;

public abstract class PagerActivity extends SherlockFragmentActivity {

	LessonPagerAdapter pagerAdapter;
	ViewPager viewPager;
	PageIndicator pageIndicator;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.a.a.a.a.a.a.a().a((Context) this);
    }

	@Override
	protected void onStart() {
		super.onStart();
		com.a.a.a.a.a.a.a().a(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.a.a.a.a.a.a.a().b(this);
	}
}
