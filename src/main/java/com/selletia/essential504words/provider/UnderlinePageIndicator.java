package com.selletia.essential504words.provider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a bar under the current page's share of its width, following the pager as it scrolls.
 * After the fade delay the bar fades out over the fade length; moving the pager shows it again.
 */
public class UnderlinePageIndicator extends View implements PageIndicator {

	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** False while the pager is dragged or settling, so the bar does not fade then. */
	boolean fadeEnabled = true;
	int fadeStep = 0xFF;
	final Runnable fadeRunnable = new FadeRunnable(this);
	private final Runnable postRunnable = new PostRunnable(this);
	private int fadeDelay;

	private ViewPager viewPager;
	private OnPageChangeListener listener;
	private int currentPage;
	private float positionOffset;

	public UnderlinePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSelectedColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	public void setFadeDelay(int fadeDelay) {
		this.fadeDelay = fadeDelay;
		showBar();
	}

	public void setFadeLength(int fadeLength) {
		// FadeRunnable takes one step every 30 ms.
		fadeStep = 0xFF / Math.max(fadeLength / 30, 1);
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		pager.setOnPageChangeListener(this);
		invalidate();
	}

	@Override
	public void setCurrentItem(int item) {
		viewPager.setCurrentItem(item);
		currentPage = item;
		invalidate();
	}

	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.listener = listener;
	}

	/** Shows the bar at full strength and starts the fade delay again. */
	private void showBar() {
		removeCallbacks(fadeRunnable);
		removeCallbacks(postRunnable);
		paint.setAlpha(0xFF);
		invalidate();
		postDelayed(postRunnable, fadeDelay);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = viewPager == null ? 0 : viewPager.getAdapter().getCount();
		if (count == 0) {
			return;
		}
		float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
		float left = getPaddingLeft() + pageWidth * (currentPage + positionOffset);
		canvas.drawRect(left, getPaddingTop(), left + pageWidth,
				getHeight() - getPaddingBottom(), paint);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		currentPage = position;
		this.positionOffset = positionOffset;
		showBar();
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		fadeEnabled = state == ViewPager.SCROLL_STATE_IDLE;
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
