/*
 * Builds a tab screen into a caller's parent: a title bar of equal-width TextViews with a cursor
 * image over its bottom edge, above a ViewPager of the caller's page views. Style setters store
 * their values in fields and call apply methods that act only once initTabs has created the views.
 * initTabs runs the same apply methods, so settings made earlier still take effect. A title click,
 * setCurrentPage or a swipe all end in refreshTitles and moveCursor, and a page selected in the
 * pager is reported to the PageChangeListener.
 */
package com.velrevel.componet;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动中加载滑动页的支持类：一行标题、标题下的游标和一个 ViewPager，整体加入调用方给的父布局。
 * Setters may be called before or after initTabs.
 */
public class JdSlidingView {

	public interface PageChangeListener {
		void SlidingViewPageChange(int index);
	}

	private Context context;
	private FrameLayout titleBar;
	private ImageView cursorView;
	private ViewPager viewPager;
	private List<TextView> titleViews = new ArrayList<TextView>();
	private List<View> pageViews = new ArrayList<View>();
	private PageChangeListener pageChangeListener;

	private int textColor;
	private float titleHeight = 40f;
	private int titleBackground;
	private int tabBackground;
	private int cursorWidth;
	private int cursorOffset;
	private int cursorResource;
	/**
	 * Page asked for through setCurrentPage before initTabs, or the last selected page after it;
	 * getCurrentPage reads it only while there is no ViewPager.
	 */
	private int currentPage;

	public JdSlidingView(Context context) {
		this.context = context;
	}

	/**
	 * @param color colour value of the selected title; the others are drawn a little lighter
	 */
	public void initTabs(String[] titles, List<View> views, ViewGroup parent, int textSize, int color) {
		this.textColor = color;
		// The pager adapter reads the caller's list itself, and a click on title i selects page i.
		this.pageViews = views;
		LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);

		titleBar = new FrameLayout(context);
		LinearLayout titleLayout = new LinearLayout(context);
		titleLayout.setOrientation(LinearLayout.HORIZONTAL);
		titleBar.addView(titleLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		cursorView = new ImageView(context);
		cursorView.setScaleType(ImageView.ScaleType.FIT_XY);
		titleBar.addView(cursorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
		// The title bar is titleHeight dp tall, 40 unless setTitleHeight was called first.
		rootLayout.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				dpToPx(titleHeight)));

		titleViews.clear();
		for (int i = 0; i < titles.length; i++) {
			TextView titleView = new TextView(context);
			titleView.setText(titles[i]);
			titleView.setGravity(Gravity.CENTER);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			final int index = i;
			titleView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(index);
				}
			});
			titleViews.add(titleView);
			// Zero width with weight 1 gives every title the same share of the bar width.
			titleLayout.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
		}

		viewPager = new ViewPager(context);
		viewPager.setAdapter(new SlidingPagerAdapter());
		viewPager.setOnPageChangeListener(new SlidingPageListener());
		// Zero height with weight 1 lets the pager fill whatever height the title bar leaves.
		rootLayout.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		parent.addView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		applyTitleBackground();
		applyTabBackground();
		applyCursor();
		// Page 0 is where the pager starts anyway, so only a later stored page is set, without
		// animation, and only when it is inside the page list.
		if (currentPage > 0 && currentPage < views.size()) {
			viewPager.setCurrentItem(currentPage, false);
		}
		refreshTitles(currentPage);
	}

	public void setTitleHeight(float height) {
		this.titleHeight = height;
		if (titleBar != null) {
			// After initTabs, the bar's existing layout params are resized in place.
			titleBar.getLayoutParams().height = dpToPx(height);
			titleBar.requestLayout();
		}
	}

	public void setTitleBackground(int resId) {
		this.titleBackground = resId;
		applyTitleBackground();
	}

	/**
	 * @param resId background resource of the pages
	 */
	public void setTabBackground(int resId) {
		this.tabBackground = resId;
		applyTabBackground();
	}

	/**
	 * @param width  cursor width in px, usually the screen width over the number of titles
	 * @param offset px from the left edge to the cursor of the first title
	 */
	public void setCursor(int width, int offset, int resId) {
		this.cursorWidth = width;
		this.cursorOffset = offset;
		this.cursorResource = resId;
		applyCursor();
	}

	public void setOnPageChangeListener(PageChangeListener listener) {
		this.pageChangeListener = listener;
	}

	public void setCurrentPage(int index) {
		currentPage = index;
		if (viewPager != null) {
			// Titles and cursor are updated here directly as well as from the pager's listener.
			viewPager.setCurrentItem(index);
			refreshTitles(index);
			moveCursor(index, 0f);
		}
	}

	public int getCurrentPage() {
		return viewPager == null ? currentPage : viewPager.getCurrentItem();
	}

	private void applyTitleBackground() {
		// 0 means no resource was given, so the current background stays.
		if (titleBar != null && titleBackground != 0) {
			titleBar.setBackgroundResource(titleBackground);
		}
	}

	private void applyTabBackground() {
		if (viewPager != null && tabBackground != 0) {
			viewPager.setBackgroundResource(tabBackground);
		}
	}

	private void applyCursor() {
		if (cursorView == null) {
			return;
		}
		if (cursorResource != 0) {
			cursorView.setImageResource(cursorResource);
		}
		if (cursorWidth > 0) {
			// The cursor's layout params exist because initTabs added it to the title bar.
			cursorView.getLayoutParams().width = cursorWidth;
			cursorView.requestLayout();
		}
		// Places the cursor under the current page, so a cursor set up after initTabs still lines
		// up.
		moveCursor(getCurrentPage(), 0f);
	}

	private void refreshTitles(int selected) {
		// Unselected titles keep the colour at 60% opacity.
		int normalColor = (textColor & 0x00ffffff) | 0x99000000;
		for (int i = 0; i < titleViews.size(); i++) {
			titleViews.get(i).setSelected(i == selected);
			titleViews.get(i).setTextColor(i == selected ? textColor : normalColor);
		}
	}

	private void moveCursor(int position, float positionOffset) {
		if (cursorView != null) {
			// Example: width 240 and offset 0, swiping halfway from page 1 (positionOffset 0.5)
			// puts the cursor at 360 px, so it slides in step with the pages.
			cursorView.setTranslationX(cursorOffset + (position + positionOffset) * cursorWidth);
		}
	}

	private int dpToPx(float dp) {
		// Rounds to the nearest pixel: 41 dp at density 1.5 is 61.5, plus 0.5 truncates to 62.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	private class SlidingPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key object.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View page = pageViews.get(position);
			// A View can have only one parent, so a page still held elsewhere is detached before
			// it is added.
			if (page.getParent() != null) {
				((ViewGroup) page.getParent()).removeView(page);
			}
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	private class SlidingPageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			moveCursor(position, positionOffset);
		}

		@Override
		public void onPageSelected(int position) {
			// Stored so getCurrentPage and applyCursor use the selected page.
			currentPage = position;
			refreshTitles(position);
			moveCursor(position, 0f);
			if (pageChangeListener != null) {
				pageChangeListener.SlidingViewPageChange(position);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}
}
