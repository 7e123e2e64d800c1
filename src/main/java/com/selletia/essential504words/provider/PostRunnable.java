/*
 * Starts the indicator's fade by posting its fadeRunnable, but only while fading is enabled.
 */
package com.selletia.essential504words.provider;

class PostRunnable implements Runnable {

    final UnderlinePageIndicator indicator;

    PostRunnable(UnderlinePageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        if(indicator.fadeEnabled) {
            indicator.post(indicator.fadeRunnable);
        }
    }
}
