/*
 * Works like JcBfAgainstAdapter, except that the row span from getPlayCount follows the selection
 * codes currently held across all matches.
 */
package jczq.order.adapter;

import android.content.Context;

import com.briderel.model.JCAgainstDataBean;

import java.util.List;

public class JcBfDynamicAdapter extends JcBfAgainstAdapter {

    private int currentSpan = 8;

    @Override
    public int getPlayCount() {
        // The first matching range wins: a code in 6–14 or 23–53 gives 4, one in 15–22 gives 6,
        // and none gives 8. For example, codes 16 and 30 together give 4.
        if (containsSelection(6, 14)) {
            currentSpan = 4;
        } else if (containsSelection(23, 53)) {
            currentSpan = 4;
        } else if (containsSelection(15, 22)) {
            currentSpan = 6;
        } else {
            currentSpan = 8;
        }

        return currentSpan;
    }

    public JcBfDynamicAdapter(Context context, List<List<JCAgainstDataBean>> matchList, String lotteryId, int from, boolean analysis) {
        super(context, matchList, lotteryId, from, analysis);
    }
    private boolean containsSelection(int minOption, int maxOption) {
        boolean contains = false;

        // The break leaves only the inner loop, so every match is still scanned; the result is the
        // same.
        for (JCAgainstDataBean matchItem : matchList) {

            for (Integer optionType : matchItem.selectedStateMap.keySet()) {
                if (optionType >= minOption && optionType <= maxOption) {
                    contains = true;
                    break;
                }
            }

        }

        return contains;
    }


}
