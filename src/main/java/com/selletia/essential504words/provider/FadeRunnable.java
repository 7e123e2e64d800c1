/*
 * Fades the page indicator's underline by lowering its paint alpha by fadeStep and redrawing, then
 * reposts itself every 30 ms until alpha reaches 0.
 */
package com.selletia.essential504words.provider;

class FadeRunnable implements Runnable {

    final UnderlinePageIndicator indicator;

    FadeRunnable(UnderlinePageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        // Clamped at 0: alpha 40 with fadeStep 17 goes 23, 6, 0, then stops reposting.
        final int alpha = Math.max(indicator.paint.getAlpha() - indicator.fadeStep, 0);
        indicator.paint.setAlpha(alpha);
        indicator.invalidate();
        if (alpha > 0) {
            indicator.postDelayed(this, 30);
        }
    }
}
