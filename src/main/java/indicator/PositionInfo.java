package indicator;

/**
 * Where the content of a SmoothRefreshLayout stands: its current and last offset from the top,
 * the offset at which a release starts a refresh, and whether a finger is down.
 */
public class PositionInfo {

    private int currentPosY;
    private int lastPosY;
    private int offsetToRefresh;
    private boolean underTouch;

    public int getCurrentPosY() {
        return currentPosY;
    }

    public int getLastPosY() {
        return lastPosY;
    }

    /**
     * @return how far the content is pulled down from its resting place
     */
    public int getOffset() {
        return currentPosY;
    }

    public int getOffsetToRefresh() {
        return offsetToRefresh;
    }

    public boolean isUnderTouch() {
        return underTouch;
    }

    public void setCurrentPos(int posY) {
        lastPosY = currentPosY;
        currentPosY = posY;
    }

    public void setOffsetToRefresh(int offset) {
        offsetToRefresh = offset;
    }

    public void setUnderTouch(boolean touch) {
        underTouch = touch;
    }
}
