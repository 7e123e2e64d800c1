/*
 * Pages through a list by building a WordFragment for each position from the whole list and that
 * index.
 */
package com.selletia.essential504words.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selletia.essential504words.provider.WordFragment;

import java.util.List;

public class LessonPagerAdapter extends FragmentPagerAdapter {
	private int count;
	private List fragments;

	public LessonPagerAdapter(FragmentManager fm, List fragments) {
		super(fm);

		this.fragments = fragments;
		// The page count is taken once here, so later changes to the list's size are not seen.
		this.count = fragments.size();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Fragment getItem(int position) {
		return WordFragment.newInstance(this.fragments, position);
	}

}
