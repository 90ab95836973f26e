/*
 * Reacts to page swipes in EventFilterPopup. It records the new page and keeps the sliding view in
 * step, then applies that page's preset to the shared league list and refreshes it, unless
 * consumePageChange asks for a skip.
 */
package com.briderel.component.gunqiu;

import com.briderel.component.SlidingView;

/**
 * 发生页面变化
 *
 */
class FilterPageChangeListener implements SlidingView.SlidingPageListener {
    final EventFilterPopup owner;

    FilterPageChangeListener(EventFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void SlidingViewPageChange(int index) {
        try {
            owner.currentPage = index;
            owner.slidingView.setCurrentPage(index);
            // A false result skips the preset once, so selections restored on open survive the
            // first page change. An index outside 0 to 2 changes no toggles but still refreshes
            // the page.
            if (owner.consumePageChange()) {
                switch (index) {
                    case 0:
                        owner.selectAll();
                        break;
                    case 1:
                        owner.selectMajorLeagues();
                        break;
                    case 2:
                        owner.invertSelections();
                        break;
                    default:
                        break;
                }
                owner.notifyCurrentAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
