/*
 * Each handled message moves the GalleryViewPager on one page and wraps from the last item back to
 * the first.
 */
package com.briderel.component.analysis;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * 焦点图的自动循环播放
 */
final class PagerAutoScrollHandler extends Handler {
    final GalleryViewPager pager;
    final List items;

    PagerAutoScrollHandler(GalleryViewPager pager, List items) {
        this.pager = pager;
        this.items = items;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // For example, with 4 items, index 3 goes to page 0 and index 1 goes to page 2. The
        // message content is ignored, and nothing here schedules the next message.
        if (pager.index == items.size() - 1) {
            pager.viewPager.setCurrentItem(0);
        } else {
            pager.viewPager.setCurrentItem(pager.index + 1);
        }
    }
}
