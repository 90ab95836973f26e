/*
 * Tracks one match's option picks in its selectedStateMap and keeps the shared selectedEvents list
 * in step with them. updateSelection takes action 0 to pick an option index and 1 to unpick it. In
 * normal mode the list holds matches with at least one pick. In singleMode it holds matches with
 * no picks, so the adds and removes are reversed. The listener is called after every call in
 * normal mode, but in singleMode only when the map changed.
 */
package com.briderel.activity.lottery.single;

import com.briderel.model.single.FootBallSingleInfoBean;

import java.util.List;

/**
 * 选择状态跟踪器
 */
public class SelectionTracker {
    /**
     * The list passed in, changed in place here and returned as is by getSelectedEvents.
     */
    private List<FootBallSingleInfoBean> selectedEvents;
    private boolean singleMode = false;
    private FootBallSingleInfoBean event;
    private String lotNo;
    private SelectionListener listener;

    public interface SelectionListener {
        void onSelectionChanged();
    }

    public SelectionTracker(FootBallSingleInfoBean event, String lotNo,
                           List<FootBallSingleInfoBean> selectedEvents, SelectionListener listener,
                           boolean singleMode) {
        this.event = event;
        this.lotNo = lotNo;
        this.selectedEvents = selectedEvents;
        this.listener = listener;
        this.singleMode = singleMode;
    }

    public List<FootBallSingleInfoBean> getSelectedEvents() {
        return selectedEvents;
    }

    public void updateSelection(int action, int selectedIndex) {
        // Exceptions, such as from a null event, are printed and not rethrown, so steps already
        // done stay done.
        try {
            switch (action) {
                case 0: // 选中
                    if (singleMode) {
                        // singleMode 下列表中保存的是没有任何选项的赛事
                        if (!event.selectedStateMap.containsKey(Integer.valueOf(selectedIndex))) {
                            event.selectedStateMap.put(Integer.valueOf(selectedIndex), true);
                            if (listener != null) {
                                listener.onSelectionChanged();
                            }
                            // Once the match has a pick, it leaves the no-pick list.
                            if (selectedEvents.contains(event)) {
                                selectedEvents.remove(event);
                            }
                        }
                    } else {
                        event.selectedStateMap.put(Integer.valueOf(selectedIndex), true);
                        if (!selectedEvents.contains(event)) {
                            selectedEvents.add(event);
                        }
                    }
                    break;
                case 1: // 取消选中
                    if (singleMode) {
                        if (event.selectedStateMap.containsKey(Integer.valueOf(selectedIndex))) {
                            event.selectedStateMap.remove(Integer.valueOf(selectedIndex));
                            // The match rejoins the list only when its last pick goes, and its
                            // state is cleared first.
                            if (event.selectedStateMap.size() == 0 && !selectedEvents.contains(event)) {
                                event.clearSelectedState();
                                selectedEvents.add(event);
                            }
                            if (listener != null) {
                                listener.onSelectionChanged();
                            }
                        }
                    } else {
                        if (event.selectedStateMap.containsKey(Integer.valueOf(selectedIndex))) {
                            event.selectedStateMap.remove(Integer.valueOf(selectedIndex));
                        }
                        // Example: with picks {0, 2}, unpicking 2 leaves {0} and the match stays
                        // listed. Unpicking 0 then empties the map, so the match is cleared and
                        // removed.
                        if (event.selectedStateMap.size() == 0 && selectedEvents.contains(event)) {
                            event.clearSelectedState();
                            selectedEvents.remove(event);
                        }
                    }
                    break;
            }
            // This runs even when nothing changed or when action is neither 0 nor 1. In singleMode
            // the listener is called inside the branches instead.
            if (!singleMode && listener != null) {
                listener.onSelectionChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
