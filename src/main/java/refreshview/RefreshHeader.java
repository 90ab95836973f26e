package refreshview;

import android.view.View;

import com.briderel.component.refreshlayout.SmoothRefreshLayout;

import indicator.PositionInfo;

/**
 * A header view that SmoothRefreshLayout shows above its content and drives through the refresh
 * cycle: reset, prepare (pulling), finger up, refresh begin, refresh complete.
 */
public interface RefreshHeader {

    int getStyle();

    int getType();

    /**
     * @return a fixed height in px, or 0 to use the measured height of the view
     */
    int getCustomHeight();

    View getView();

    void onReset(SmoothRefreshLayout layout);

    void onRefreshPrepare(SmoothRefreshLayout layout);

    void onFingerUp(SmoothRefreshLayout layout, PositionInfo positionInfo);

    void onRefreshBegin(SmoothRefreshLayout layout, PositionInfo positionInfo);

    void onRefreshComplete(SmoothRefreshLayout layout, boolean isSuccessful);

    void onRefreshPositionChanged(SmoothRefreshLayout layout, byte status, PositionInfo positionInfo);

    void onPureScrollPositionChanged(SmoothRefreshLayout layout, byte status, PositionInfo positionInfo);
}
