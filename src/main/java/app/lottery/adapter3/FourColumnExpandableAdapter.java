/*
 * Reuses BfExpandableAdapter's rows, detail dialog and selection handling as they are, only
 * restating a fixed play type of 4.
 */
package app.lottery.adapter3;

import android.content.Context;

import com.velrevel.model.JdJCAgainstDataBean;

import java.util.List;

public class FourColumnExpandableAdapter extends BfExpandableAdapter {
	private final int columnCount = 4;

	public FourColumnExpandableAdapter(Context context, List<List<JdJCAgainstDataBean>> groups, String lotterType, int playType, boolean singleEdition) {
		super(context, groups, lotterType, playType, singleEdition);
	}

	@Override
	public int getPlayType() {
		return 4;
	}

}
