/*
 * Focus listener that keeps a reference to an IntelligentTrackingNumber. Focus changes take no
 * action.
 */
package com.briderel.activity.buy.high;

import android.view.View;

class TrackingNumberFocusListener implements View.OnFocusChangeListener {
    final IntelligentTrackingNumber trackingNumber;

    TrackingNumberFocusListener(IntelligentTrackingNumber trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
