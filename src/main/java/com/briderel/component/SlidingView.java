package com.briderel.component;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.component.tablayout.TabLayoutConfig;
import com.briderel.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动中加载滑动页的支持类：一行标题、标题下的游标和一个 ViewPager，整体加入调用方给的父布局。
 * Setters may be called before or after initTabs; values set before are applied when the views
 * are built.
 */
public class SlidingView {

	/**
	 * 页面切换回调, called after the page change has been posted to the pager.
	 */
	public interface SlidingPageListener {
		void SlidingViewPageChange(int index);
	}

	/**
	 * Called at once when a page becomes selected.
	 */
	public interface OnPageSelectedListener {
		void onPageSelected(int position);
	}

	/**
	 * Called when the user drags towards the left of the first page, where there is no page.
	 */
	public interface OnSlidingViewActionListener {
		void onSlidingFirstPage();
	}

	private Context context;
	private LinearLayout rootLayout;
	private FrameLayout titleBar;
	private LinearLayout titleLayout;
	private ImageView cursorView;
	private View dividerView;
	private ViewPager viewPager;
	private List<TextView> titleViews = new ArrayList<TextView>();
	private List<View> pageViews = new ArrayList<View>();

	SlidingPageListener pageChangeHandler;
	private OnPageSelectedListener pageSelectedListener;
	private OnSlidingViewActionListener actionListener;

	private int textSize = 15;
	private int normalColor;
	private int selectedColor;
	private int typefaceStyle = Typeface.NORMAL;
	private float titleHeight = 40f;
	private int titleBackground;
	private int normalItemBackground;
	private int selectedItemBackground;
	private int[] itemBackgrounds;
	private int[] titleIcons;
	private int dividerColor;
	private boolean showDivider = true;
	private int contentBackground;
	private int cursorWidth;
	private int cursorOffset;
	private int cursorResource;
	private int cursorColor;
	private boolean cursorColorSet = false;
	private int itemSpacing;
	private int titleMarginLeft;
	private int titleMarginRight;
	private int tabPadding = -1;
	private int tabMode = TabLayoutConfig.FIXED;
	private int pageLimit = -1;
	private boolean canScroll = true;
	private int currentPage;

	public SlidingView(Context context) {
		this.context = context;
	}

	/**
	 * @param color colour value of the selected title; the others are drawn at 60% opacity
	 */
	public void initTabs(String[] titles, List<View> views, ViewGroup parent, int textSize, int color) {
		initTabs(titles, views, parent, textSize, new int[] { (color & 0x00ffffff) | 0x99000000, color }, 0, true);
	}

	/**
	 * @param colors index 0 is the colour of unselected titles, index 1 that of the selected one
	 */
	public void initTabs(String[] titles, List<View> views, ViewGroup parent, int textSize, int[] colors) {
		initTabs(titles, views, parent, textSize, colors, 0, true);
	}

	/**
	 * @param spacing     px between two titles
	 * @param showDivider whether the line under the title bar is shown
	 */
	public void initTabs(String[] titles, List<View> views, ViewGroup parent, int textSize, int[] colors,
			int spacing, boolean showDivider) {
		this.textSize = textSize;
		this.normalColor = colors[0];
		this.selectedColor = colors[1];
		this.itemSpacing = spacing;
		this.showDivider = showDivider;
		this.pageViews = views;

		rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);

		titleBar = new FrameLayout(context);
		titleLayout = new LinearLayout(context);
		titleLayout.setOrientation(LinearLayout.HORIZONTAL);
		titleBar.addView(titleLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		cursorView = new ImageView(context);
		cursorView.setScaleType(ImageView.ScaleType.FIT_XY);
		titleBar.addView(cursorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
		rootLayout.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				UiUtils.dpToPx(titleHeight, context)));

		dividerView = new View(context);
		rootLayout.addView(dividerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

		titleViews.clear();
		for (int i = 0; i < titles.length; i++) {
			TextView titleView = new TextView(context);
			titleView.setText(titles[i]);
			titleView.setGravity(Gravity.CENTER);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			titleView.setOnClickListener(new TitleClickListener(i));
			titleViews.add(titleView);
			titleLayout.addView(titleView);
		}

		viewPager = new ViewPager(context);
		viewPager.setAdapter(new SlidingPagerAdapter());
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Swallowing the touch keeps the pager where it is; pages change by title clicks.
				return !canScroll;
			}
		});
		rootLayout.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

		parent.addView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		applyTitleBar();
		applyTitleItems();
		applyCursor();
		applyDivider();
		applyContent();
		if (pageLimit > 0) {
			viewPager.setOffscreenPageLimit(pageLimit);
		}
		if (currentPage > 0 && currentPage < views.size()) {
			viewPager.setCurrentItem(currentPage, false);
		}
		refreshTitles(currentPage);
		moveCursor(currentPage, 0f);
	}

	public void setTitleHeight(float height) {
		this.titleHeight = height;
		if (titleBar != null) {
			titleBar.getLayoutParams().height = UiUtils.dpToPx(height, context);
			titleBar.requestLayout();
		}
	}

	public void setTitleBackground(int resId) {
		this.titleBackground = resId;
		applyTitleBar();
	}

	/**
	 * @param width  cursor width in px, usually the screen width over the number of titles
	 * @param offset px from the left edge to the cursor of the first title
	 * @param resId  cursor drawable
	 */
	public void setCursor(int width, int offset, int resId) {
		this.cursorWidth = width;
		this.cursorOffset = offset;
		this.cursorResource = resId;
		applyCursor();
	}

	public void setOffset(int offset) {
		this.cursorOffset = offset;
		applyCursor();
	}

	public void setIndicatorWidth(int width) {
		this.cursorWidth = width;
		applyCursor();
		applyTitleItems();
	}

	/**
	 * @param color a colour value, drawn behind the cursor drawable
	 */
	public void setIndicatorColor(int color) {
		this.cursorColor = color;
		this.cursorColorSet = true;
		applyCursor();
	}

	public ImageView getIndicatorView() {
		return cursorView;
	}

	/**
	 * @param colorResId colour resource of the line under the title bar
	 */
	public void setDividerColor(int colorResId) {
		this.dividerColor = colorResId;
		applyDivider();
	}

	/**
	 * @param resId background resource of the pager
	 */
	public void setContentBackground(int resId) {
		this.contentBackground = resId;
		applyContent();
	}

	/**
	 * @param color colour value of the unselected titles
	 */
	public void setTitleTextColor(int color) {
		this.normalColor = color;
		refreshTitles(getCurrentPage());
	}

	public void setTitleStyle(int style) {
		this.typefaceStyle = style;
		refreshTitles(getCurrentPage());
	}

	public void setTitleIcons(int[] icons) {
		this.titleIcons = icons;
		applyTitleItems();
	}

	/**
	 * @param resIds one background per title, in title order
	 */
	public void setTitleBackgrounds(int[] resIds) {
		this.itemBackgrounds = resIds;
		refreshTitles(getCurrentPage());
	}

	public void setTitleItemBackground(int resId) {
		this.normalItemBackground = resId;
		refreshTitles(getCurrentPage());
	}

	public void setTitleSelectedBackground(int resId) {
		this.selectedItemBackground = resId;
		refreshTitles(getCurrentPage());
	}

	public void setTitleMargins(int left, int right) {
		this.titleMarginLeft = left;
		this.titleMarginRight = right;
		applyTitleBar();
	}

	public void setTabPadding(int padding) {
		this.tabPadding = padding;
		applyTitleItems();
	}

	/**
	 * @param mode TabLayoutConfig.FIXED: titles share the bar equally; TabLayoutConfig.HISTORY_STYLE:
	 *             each title is as wide as the cursor and the row is centred
	 */
	public void setTabMode(int mode) {
		this.tabMode = mode;
		applyTitleItems();
	}

	public void setPageLimit(int limit) {
		this.pageLimit = limit;
		if (viewPager != null) {
			viewPager.setOffscreenPageLimit(limit);
		}
	}

	public void setCanScroll(boolean canScroll) {
		this.canScroll = canScroll;
	}

	public void setOnPageChangeListener(SlidingPageListener listener) {
		this.pageChangeHandler = listener;
	}

	public void setOnPageSelectedListener(OnPageSelectedListener listener) {
		this.pageSelectedListener = listener;
	}

	public void setOnFirstFocusChangeListener(OnSlidingViewActionListener listener) {
		this.actionListener = listener;
	}

	/**
	 * Shows the page and marks its title; before initTabs it only chooses the first page shown.
	 */
	public void setCurrentPage(int index) {
		currentPage = index;
		if (viewPager != null) {
			viewPager.setCurrentItem(index);
			refreshTitles(index);
			moveCursor(index, 0f);
		}
	}

	public int getCurrentPage() {
		return viewPager == null ? currentPage : viewPager.getCurrentItem();
	}

	private void applyTitleBar() {
		if (titleBar == null) {
			return;
		}
		if (titleBackground != 0) {
			titleBar.setBackgroundResource(titleBackground);
		}
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) titleLayout.getLayoutParams();
		lp.leftMargin = titleMarginLeft;
		lp.rightMargin = titleMarginRight;
		titleLayout.setLayoutParams(lp);
	}

	private void applyTitleItems() {
		if (titleLayout == null) {
			return;
		}
		boolean history = tabMode == TabLayoutConfig.HISTORY_STYLE && cursorWidth > 0;
		titleLayout.setGravity(history ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
		for (int i = 0; i < titleViews.size(); i++) {
			TextView titleView = titleViews.get(i);
			LinearLayout.LayoutParams lp = history
					? new LinearLayout.LayoutParams(cursorWidth, LinearLayout.LayoutParams.MATCH_PARENT)
					: new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
			if (i > 0) {
				lp.leftMargin = itemSpacing;
			}
			titleView.setLayoutParams(lp);
			if (tabPadding >= 0) {
				titleView.setPadding(tabPadding, tabPadding, tabPadding, tabPadding);
			}
			if (titleIcons != null && i < titleIcons.length) {
				titleView.setCompoundDrawablesWithIntrinsicBounds(titleIcons[i], 0, 0, 0);
			}
		}
	}

	private void applyCursor() {
		if (cursorView == null) {
			return;
		}
		if (cursorResource != 0) {
			cursorView.setImageResource(cursorResource);
		}
		if (cursorColorSet) {
			cursorView.setBackgroundColor(cursorColor);
		}
		if (cursorWidth > 0) {
			cursorView.getLayoutParams().width = cursorWidth;
			cursorView.requestLayout();
		}
		moveCursor(getCurrentPage(), 0f);
	}

	private void applyDivider() {
		if (dividerView == null) {
			return;
		}
		dividerView.setVisibility(showDivider ? View.VISIBLE : View.GONE);
		if (dividerColor != 0) {
			dividerView.setBackgroundColor(context.getResources().getColor(dividerColor));
		}
	}

	private void applyContent() {
		if (viewPager != null && contentBackground != 0) {
			viewPager.setBackgroundResource(contentBackground);
		}
	}

	void refreshTitles(int selected) {
		for (int i = 0; i < titleViews.size(); i++) {
			TextView titleView = titleViews.get(i);
			boolean isSelected = i == selected;
			titleView.setSelected(isSelected);
			titleView.setTextColor(isSelected ? selectedColor : normalColor);
			titleView.setTypeface(Typeface.defaultFromStyle(typefaceStyle));
			if (isSelected && selectedItemBackground != 0) {
				titleView.setBackgroundResource(selectedItemBackground);
			} else if (itemBackgrounds != null && i < itemBackgrounds.length) {
				titleView.setBackgroundResource(itemBackgrounds[i]);
			} else if (normalItemBackground != 0) {
				titleView.setBackgroundResource(normalItemBackground);
			} else if (selectedItemBackground != 0) {
				titleView.setBackgroundResource(0);
			}
		}
	}

	void moveCursor(int position, float positionOffset) {
		if (cursorView == null) {
			return;
		}
		int start = cursorOffset;
		if (tabMode == TabLayoutConfig.HISTORY_STYLE && titleLayout.getWidth() > 0 && cursorWidth > 0) {
			// The centred row starts where the titles of equal width and their spacing leave room on both sides.
			start += (titleLayout.getWidth() - cursorWidth * titleViews.size()
					- itemSpacing * (titleViews.size() - 1)) / 2;
		}
		cursorView.setTranslationX(titleMarginLeft + start + (position + positionOffset) * (cursorWidth + itemSpacing));
	}

	private class TitleClickListener implements View.OnClickListener {
		private final int index;

		TitleClickListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(index);
		}
	}

	private class SlidingPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View page = pageViews.get(position);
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

	/**
	 * Keeps titles and cursor with the pager and hands page changes on to the listeners.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		final SlidingView slidingView;
		private boolean dragging = false;
		private boolean scrolled = false;

		MyOnPageChangeListener(SlidingView slidingView) {
			this.slidingView = slidingView;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			if (positionOffsetPixels != 0) {
				scrolled = true;
			}
			slidingView.moveCursor(position, positionOffset);
		}

		@Override
		public void onPageSelected(int position) {
			currentPage = position;
			slidingView.refreshTitles(position);
			slidingView.moveCursor(position, 0f);
			if (pageSelectedListener != null) {
				pageSelectedListener.onPageSelected(position);
			}
			if (pageChangeHandler != null) {
				viewPager.post(new PageChangeTask(this, position));
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (state == ViewPager.SCROLL_STATE_DRAGGING) {
				dragging = true;
				scrolled = false;
			} else if (state == ViewPager.SCROLL_STATE_IDLE) {
				// A drag on the first page that moved nothing went towards the left edge.
				if (dragging && !scrolled && viewPager.getCurrentItem() == 0 && actionListener != null) {
					actionListener.onSlidingFirstPage();
				}
				dragging = false;
			}
		}
	}
}
