/*
 * List adapter for recent draws of a poker-style lottery. It reads the shared prizeList from the
 * base adapter and draws each draw into a recycled row through a view holder. Each row shows the
 * last two characters of the batch code, the win code rendered by a fresh layout, the hand type
 * and two ratio labels. Rows without a win code show a waiting message and placeholders instead.
 */
package app.lottery.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.adapter.AbstractHistoryAdapter;
import com.briderel.component.HlpkLastLotteryLayout;
import com.briderel.util.LotteryHelper;

/**
 * 彩票开奖号码列表显示adapter
 */
public class HlpkLastLotteryAdapter extends AbstractHistoryAdapter {

	public HlpkLastLotteryAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so getView is never asked for a position while prizeList
		// is null.
		return prizeList == null ? 0 : prizeList.size();
	}

	@Override
	public Object getItem(int position) {
		return prizeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		HlpkLastLotteryHolder holder = null;
		if (convertView == null) {
			holder = new HlpkLastLotteryHolder();
			// Inflation and view lookup happen only for a new row; recycled rows reuse the holder
			// stored in the tag.
			convertView = inflater.inflate(R.layout.notice_klpk_last_lottery_list_item, null);
			holder.layoutItem = (LinearLayout) convertView.findViewById(R.id.layout_item);
			holder.batchCodeText = (TextView) convertView.findViewById(R.id.historyLotteryBatchcode);
			holder.winCodeLayout = (LinearLayout) convertView.findViewById(R.id.winCodeLayout);
			holder.winCodeImageLayout = (LinearLayout) convertView.findViewById(R.id.winCodeImageLayout);
			holder.winCodeShape = (TextView) convertView.findViewById(R.id.winCodeShape);
			holder.bigOrSmall = (TextView) convertView.findViewById(R.id.winCodeBigOrSmall);
			holder.jiOrOu = (TextView) convertView.findViewById(R.id.winCodeJiOrOu);
			convertView.setTag(holder);
		} else {
			holder = (HlpkLastLotteryHolder) convertView.getTag();
		}

		// Odd and even positions get different colours so neighbouring draws are easy to tell
		// apart.
		if (position % 2 == 1) {
			holder.layoutItem.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.lottery_puker_below_title_bg));
		} else {
			holder.layoutItem.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.lottery_puker_history_item));
		}

		if (prizeList != null && prizeList.size() != 0) {
			String str = prizeList.get(position).getBatchCode();
			if (str != null && !"".equals(str)) {
				// Only the last two characters are shown, e.g. batch code "12345" becomes "45期".
				holder.batchCodeText.setText(str.substring(str.length() - 2) + "期");
			} else {
				holder.batchCodeText.setText("-:-期");
			}

			String winCode = prizeList.get(position).getWinCode();

			if (winCode != null && !"".equals(winCode)) {

				// Recycled rows still hold the previous draw's children, so the container is
				// cleared before the new card layout is added.
				holder.winCodeImageLayout.removeAllViews();
				HlpkLastLotteryLayout pokerLayout = new HlpkLastLotteryLayout(context);
				holder.winCodeImageLayout.addView(pokerLayout);
				pokerLayout.setPokerShow(winCode);
				holder.winCodeShape.setText(LotteryHelper.getHandType(winCode));
				holder.bigOrSmall.setText(formatSmallRatio(LotteryHelper.parseSubstringInts(winCode)));
				holder.jiOrOu.setText(formatEvenRatio(LotteryHelper.parseSubstringInts(winCode)));
			} else {

				TextView textView = new TextView(context);
				textView.setText("等待开奖");
				textView.setTextColor(context.getResources().getColor(com.briderel.R.color.lottery_puker_hosity_text_color));
				// Cleared here as well, so a row that earlier showed cards now shows only the
				// waiting text.
				holder.winCodeImageLayout.removeAllViews();
				holder.winCodeImageLayout.addView(textView);
				holder.bigOrSmall.setText("-:-");
				holder.jiOrOu.setText("-:-");
				holder.winCodeShape.setText("");

			}
		}

		return convertView;
	}

	/**
	 * Counts values of 6 or less as small and returns the rest against them as "big:small",
	 * assuming three values; e.g. [3, 8, 12] gives 2 small, so "1:2".
	 */
	private String formatSmallRatio(int[] kjNumList) {
		int num = 0;

		for (int i = 0; i < kjNumList.length; i++) {
			if (kjNumList[i] <= 6) {
				num++;

			}
		}
		return (3 - num) + ":" + num;
	}

	/**
	 * Counts even values and returns "odd:even" for three values; e.g. [3, 8, 12] has 2 even,
	 * giving "1:2".
	 */
	private String formatEvenRatio(int[] kjNumList) {
		int num = 0;
		for (int i = 0; i < kjNumList.length; i++) {
			if ((kjNumList[i] % 2) == 0) {
				num++;

			}
		}

		return (3 - num) + ":" + num;
	}

	/**
	 * Caches the row's child views so getView does not look them up again on recycled rows.
	 */
	class HlpkLastLotteryHolder {
		TextView batchCodeText;
		LinearLayout layoutItem;
		LinearLayout winCodeLayout;
		LinearLayout winCodeImageLayout;
		TextView winCodeShape;
		TextView bigOrSmall;
		TextView jiOrOu;
	}

}
