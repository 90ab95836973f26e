/*
 * Chooses how many columns the option grid uses from which option indexes the user has picked in
 * the selected matches, and reports that number through getPlayType while keeping it in
 * columnCount.
 */
package app.lottery.adapter3;

import android.content.Context;

import com.velrevel.model.JdJCAgainstDataBean;

import java.util.List;

public class AdaptiveColumnExpandableAdapter extends BfExpandableAdapter {
	private int columnCount = 8;

	public AdaptiveColumnExpandableAdapter(Context context, List<List<JdJCAgainstDataBean>> groups, String lotType, int playType, boolean singleEdition) {
		super(context, groups, lotType, playType, singleEdition);
	}

	@Override
	public int getPlayType() {
		// Ranges are inclusive and tested in this order, so picks at indexes 16 and 30 give 4
		// because 23–53 wins over 15–22; no picks at all give 8.
		if (hasSelectionInRange(6, 14)) {
			columnCount = 4;
		}
		else if (hasSelectionInRange(23, 53)) {
			columnCount = 4;
		}
		else if (hasSelectionInRange(15, 22)) {
			columnCount = 6;
		} else {
			columnCount = 8;
		}

		return columnCount;
	}

	// True if any selected match has a selected option index within [start, end]
	private boolean hasSelectionInRange(int start, int end) {
		for (JdJCAgainstDataBean mechVsDataBean : selectedMatches) {
			for (Integer index : mechVsDataBean.selectedStateMap.keySet()) {
				if (index >= start && index <= end)
					return true;
			}
		}

		return false;
	}
}
