/*
 * Tracks which options of one match are checked, in the match's selectedStateMap keyed by
 * position, and keeps the match's membership in a shared list of selected matches in step.
 * setItemChecked checks (type 0) or unchecks (type 1) one position and notifies a
 * SelectionListener; the singleSelect flag, fixed at construction, changes both steps.
 */
package com.velrevel.activity.lottery.football;

import com.velrevel.model.JdJCAgainstDataBean;

import java.util.List;

/**
 * 管理对阵的选项选择状态及已选对阵列表
 */
public class OrdersSelectionManager {
    private JdJCAgainstDataBean match;
    private String tag;
    /**
     * The list is kept by reference, so changes made here are seen by the list's creator.
     */
    private List<JdJCAgainstDataBean> selectedMatches;

    private SelectionListener listener;

    private boolean singleSelect = false;

    public OrdersSelectionManager(JdJCAgainstDataBean match, String tag,
                                  List<JdJCAgainstDataBean> single, SelectionListener l, boolean single_select) {
        this.match = match;
        this.tag = tag;
        this.selectedMatches = single;
        this.listener = l;
        this.singleSelect = single_select;
    }

    public List<JdJCAgainstDataBean> getSelectedMatches() {
        return selectedMatches;
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }

    public void setItemChecked(int type, int position) {
        try {
            switch (type) {
                case 0: {
                    // Single-select: checking a new position notifies at once and takes the match
                    // out of the list; an already-checked position changes nothing.
                    if (this.singleSelect) {
                        if (!match.selectedStateMap.containsKey(position)) {
                            match.selectedStateMap.put(position, true);
                            if (this.listener != null) {
                                this.listener.onSelectionChanged();
                            }
                            if (selectedMatches.contains(match)) {
                                selectedMatches.remove(match);
                            }
                        }
                    } else {
                        // Multi-select: the match is added once, so repeated checks add no
                        // duplicates.
                        match.selectedStateMap.put(position, true);
                        if (!selectedMatches.contains(match)) {
                            selectedMatches.add(match);
                        }
                    }
                    break;
                }
                case 1: {
                    if (this.singleSelect) {
                        if (match.selectedStateMap.containsKey(position)) {
                            match.selectedStateMap.remove(Integer.valueOf(position));
                            // Single-select: when the last position is unchecked, the match's
                            // state is cleared and it is put back in the list if absent.
                            if (match.selectedStateMap.size() == 0) {
                                if (!selectedMatches.contains(match)) {
                                    match.clearSelectedState();
                                    selectedMatches.add(match);
                                }
                            }
                            if (this.listener != null) {
                                this.listener.onSelectionChanged();
                            }
                        }
                    } else {
                        if (match.selectedStateMap.containsKey(position)) {
                            match.selectedStateMap.remove(Integer
                                    .valueOf(position));
                        }
                        // Multi-select: unchecking the last option clears the match's state and
                        // drops it from the list.
                        if (match.selectedStateMap.size() == 0) {
                            if (selectedMatches.contains(match)) {
                                match.clearSelectedState();
                                selectedMatches.remove(match);
                            }
                        }
                    }
                }
            }

            // Multi-select notifies after every call, even for other types or an unchanged map.
            if (!this.singleSelect && listener != null) {
                listener.onSelectionChanged();
            }
        } catch (Exception e) {
            // Any exception, e.g. from a null match or list, is printed and swallowed, leaving the
            // state as far as it got.
            e.printStackTrace();
        }
    }

}
