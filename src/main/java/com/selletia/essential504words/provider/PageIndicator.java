package com.selletia.essential504words.provider;

import android.support.v4.view.ViewPager.OnPageChangeListener;

public interface PageIndicator extends OnPageChangeListener {

    /**
     * Set the current page.
     *
     * @param item
     */
    public void setCurrentItem(int item);

    /**
     * Set a page change listener.
     *
     * @param listener
     */
    public void setOnPageChangeListener(OnPageChangeListener listener);
}
