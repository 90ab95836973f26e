/*
 * Keeps a horizontally scrollable row of titles in step with a ViewPager. setViewPager fills the
 * inner TabStrip with one TextView per adapter page and registers PageListener on the pager. As
 * pages scroll, PageListener writes the position and fraction into TabStrip and scrolls the row,
 * and TabStrip.onDraw slides the indicator between neighbouring titles and paints the dividers. A
 * title tap only sets the pager's item, and the change comes back through the same listener.
 */
package com.briderel.component.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrollable row of tab titles bound to a ViewPager: one title per page, an indicator under the
 * selected title that follows the pager, and optional dividers between titles.
 */
public class SmartTabLayout extends HorizontalScrollView {

    /**
     * Converted to pixels on every draw by dpToPx.
     */
    private static final int INDICATOR_HEIGHT_DP = 2;
    private static final int TAB_PADDING_DP = 12;

    private final TabStrip tabStrip;
    private ViewPager viewPager;
    /**
     * A single instance, so it can be removed from the previous pager when another is bound.
     */
    private final PageListener pageListener = new PageListener();
    private int defaultTabTextColor = Color.GRAY;
    private int selectTabTextColor = Color.BLACK;
    private int tabTextSize = 14;
    private boolean indicatorWithoutPadding = false;
    /**
     * Must hold at least one colour, since onDraw picks divider i by index modulo this length; the
     * default paints dividers invisibly.
     */
    private int[] dividerColors = new int[] { Color.TRANSPARENT };

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // With fillViewport the strip is stretched to at least the visible width when the titles
        // are narrower.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * With true the indicator is as wide as the title text, otherwise as wide as the whole tab.
     */
    public void setIndicatorWithoutPadding(boolean withoutPadding) {
        this.indicatorWithoutPadding = withoutPadding;
        tabStrip.invalidate();
    }

    public void setDefaultTabTextColor(int color) {
        this.defaultTabTextColor = color;
        updateTabColors();
    }

    public void setSelectTabTextColor(int color) {
        this.selectTabTextColor = color;
        // The indicator always takes the selected text colour.
        tabStrip.indicatorPaint.setColor(color);
        updateTabColors();
    }

    /**
     * @param size text size in sp
     */
    public void setTabTextSize(int size) {
        this.tabTextSize = size;
        // Only titles already built change here; later ones take tabTextSize in setViewPager.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /**
     * Colours of the dividers between titles, used in turn.
     */
    public void setDividerColors(int... colors) {
        this.dividerColors = colors;
        tabStrip.invalidate();
    }

    /**
     * Builds one title per page from the pager's adapter titles. Listeners the pager already has
     * stay in place.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = pager;
        tabStrip.removeAllViews();
        // The pager must already have an adapter, since its count and titles are read at once.
        PagerAdapter adapter = pager.getAdapter();
        int padding = dpToPx(TAB_PADDING_DP);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new TabClickListener(i));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(pageListener);
        // The selection starts at the pager's current page rather than the first one.
        tabStrip.selectedPosition = pager.getCurrentItem();
        updateTabColors();
    }

    private void updateTabColors() {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            boolean selected = i == tabStrip.selectedPosition;
            tab.setSelected(selected);
            tab.setTextColor(selected ? selectTabTextColor : defaultTabTextColor);
        }
    }

    private void scrollToTab(int position, float offset) {
        View tab = tabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Centres the tab's interpolated position: left 300, width 100, view width 400 and offset
        // 0.5 give 300 + 50 - 150 = 200.
        int x = tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, x), 0);
    }

    private int dpToPx(float dp) {
        // Adds 0.5 to round: 2 dp at density 2.625 is 5.25, which becomes 5.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class TabClickListener implements OnClickListener {
        private final int position;

        TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(position);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // During a scroll the position is the left page of the visible pair and the offset is
            // the fraction moved toward the next page.
            tabStrip.selectedPosition = position;
            tabStrip.selectionOffset = positionOffset;
            tabStrip.invalidate();
            scrollToTab(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            tabStrip.selectedPosition = position;
            // Text colours change only here, not during the scroll.
            tabStrip.selectionOffset = 0f;
            tabStrip.invalidate();
            updateTabColors();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * The row of titles; draws the indicator and the dividers over its children.
     */
    private class TabStrip extends LinearLayout {
        final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int selectedPosition;
        float selectionOffset;

        TabStrip(Context context) {
            super(context);
            // Without this LinearLayout skips onDraw and nothing would be painted.
            setWillNotDraw(false);
            indicatorPaint.setColor(selectTabTextColor);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int count = getChildCount();
            if (count == 0) {
                return;
            }
            int height = getHeight();
            // Each divider is 1 px wide at the right edge of every title but the last; at height
            // 48 it runs from 12 to 36.
            int dividerInset = height / 4;
            for (int i = 0; i < count - 1; i++) {
                View child = getChildAt(i);
                dividerPaint.setColor(dividerColors[i % dividerColors.length]);
                canvas.drawRect(child.getRight(), dividerInset, child.getRight() + 1, height - dividerInset, dividerPaint);
            }
            float left = indicatorLeft(selectedPosition);
            float right = indicatorRight(selectedPosition);
            // Halfway between titles spanning 0 to 100 and 100 to 260, offset 0.5 gives an
            // indicator from 50 to 180.
            if (selectionOffset > 0f && selectedPosition < count - 1) {
                left += (indicatorLeft(selectedPosition + 1) - left) * selectionOffset;
                right += (indicatorRight(selectedPosition + 1) - right) * selectionOffset;
            }
            canvas.drawRect(left, height - dpToPx(INDICATOR_HEIGHT_DP), right, height, indicatorPaint);
        }

        private float indicatorLeft(int position) {
            View child = getChildAt(position);
            return indicatorWithoutPadding ? child.getLeft() + child.getPaddingLeft() : child.getLeft();
        }

        private float indicatorRight(int position) {
            View child = getChildAt(position);
            return indicatorWithoutPadding ? child.getRight() - child.getPaddingRight() : child.getRight();
        }
    }
}
