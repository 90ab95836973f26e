/*
 * Builds a paged gallery inside a given container: a ViewPager showing the given views as pages,
 * taking the height left over, and a centred row of dots under it. init creates the instance and
 * build wires everything once. Every page selection updates index and the dots, and reschedules
 * the auto-scroll message; a selection that happens while a user drag is still in progress also
 * sends the statistics event. Timing runs through PagerAutoScrollHandler with message what 0,
 * scheduled on build, on each selection and on attach, and removed on detach. viewPager and index
 * are package-visible, and the handler is given this instance.
 */
package com.briderel.component.analysis;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.briderel.R;
import com.briderel.component.FixedDurationScroller;
import com.briderel.component.ProgressDotsIndicator;
import com.briderel.util.StatisticsHelper;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 焦点图：a pager of the given views with a row of dots under it, added to a container. With
 * auto play on it moves on every few seconds; a swipe by the user is counted as an event.
 */
public class GalleryViewPager {

    /**
     * Delay in ms before each scheduled auto-scroll message.
     */
    private static final long AUTO_SCROLL_INTERVAL = 5000;

    ViewPager viewPager;
    int index;
    private ProgressDotsIndicator dots;
    private PagerAutoScrollHandler autoScrollHandler;
    private boolean autoPlay;

    /**
     * @param autoPlay       whether the pages move on by themselves
     * @param startIndex     the page shown first
     * @param scrollDuration ms one page change takes
     * @param eventId        statistics event sent when the user swipes, with eventKey as value
     */
    public static GalleryViewPager init(Context context, LinearLayout container, List<View> views, boolean autoPlay,
            int startIndex, int scrollDuration, String eventId, String eventKey) {
        GalleryViewPager gallery = new GalleryViewPager();
        gallery.build(context, container, views, autoPlay, startIndex, scrollDuration, eventId, eventKey);
        return gallery;
    }

    private void build(final Context context, LinearLayout container, final List<View> views, boolean autoPlay,
            int startIndex, int scrollDuration, final String eventId, final String eventKey) {
        this.autoPlay = autoPlay;
        container.removeAllViews();
        container.setOrientation(LinearLayout.VERTICAL);
        viewPager = new ViewPager(context);
        // If the reflection below fails, the stack trace is printed and the pager keeps its own
        // scroller, so scrollDuration has no effect.
        FixedDurationScroller scroller = new FixedDurationScroller(context);
        scroller.setDuration(scrollDuration);
        try {
            // ViewPager keeps its scroller in a private field; replacing it sets the page change speed.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup pagerContainer, int position) {
                // Pages are the same view objects each time, so one still attached elsewhere is
                // detached first; adding a view that has a parent throws IllegalStateException.
                View page = views.get(position);
                if (page.getParent() != null) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                pagerContainer.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup pagerContainer, int position, Object object) {
                // Only detaches the page; the list keeps the view, so instantiateItem can add it
                // again later.
                pagerContainer.removeView((View) object);
            }
        });
        // Height 0 with weight 1 lets the pager fill whatever height the dots row leaves.
        container.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout dotsLayout = new LinearLayout(context);
        dotsLayout.setGravity(Gravity.CENTER);
        container.addView(dotsLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        dots = new ProgressDotsIndicator(context);
        dots.setAnimate(false);
        dots.init(views.size(), new int[] { R.drawable.buy_radio_normal, R.drawable.buy_radio_light }, dotsLayout);

        // An out-of-range start falls back to the first page, e.g. 3 views and startIndex 5 give
        // index 0.
        index = startIndex < views.size() ? startIndex : 0;
        // Set before the page listener is added, so this first selection sends no event; the dots
        // are therefore selected by hand.
        viewPager.setCurrentItem(index);
        dots.select(index);
        autoScrollHandler = new PagerAutoScrollHandler(this, views);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // True from the start of a drag until the pager settles idle, so a selection made by a
            // swipe is counted but one made by auto-scroll is not.
            private boolean dragged = false;

            @Override
            public void onPageSelected(int position) {
                index = position;
                dots.select(position);
                if (dragged) {
                    StatisticsHelper.trackEventWithValue(context, eventId, eventKey);
                }
                // Restarting the timer means the next automatic move always waits the full
                // interval after any page change.
                scheduleNext();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    dragged = true;
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    dragged = false;
                }
            }
        });
        viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                scheduleNext();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // A detached pager keeps no pending message; attaching again schedules a fresh
                // one.
                autoScrollHandler.removeMessages(0);
            }
        });
        scheduleNext();
    }

    private void scheduleNext() {
        autoScrollHandler.removeMessages(0);
        // Pending messages are cleared first, so with autoPlay off or a single page nothing stays
        // scheduled.
        if (autoPlay && viewPager.getAdapter().getCount() > 1) {
            autoScrollHandler.sendEmptyMessageDelayed(0, AUTO_SCROLL_INTERVAL);
        }
    }
}
