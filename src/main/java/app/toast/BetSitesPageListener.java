/*
 * Passes each page change reported by the popup's current sliding view back into that view's
 * setCurrentPage, logging and dropping any exception.
 */
package app.toast;

import com.briderel.component.SlidingView;

class BetSitesPageListener implements SlidingView.SlidingPageListener {
    final BetSitesPopup popup;

    BetSitesPageListener(BetSitesPopup popup) {
        this.popup = popup;
    }

    @Override
    public void SlidingViewPageChange(int position) {
        try {
            popup.slidingView.setCurrentPage(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
