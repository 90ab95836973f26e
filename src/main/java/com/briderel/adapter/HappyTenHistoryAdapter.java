/*
 * Renders each entry of the inherited prizeList as one history row, showing a shortened draw
 * number and the winning numbers, or a waiting message when no numbers exist yet. Rows reuse
 * inflated views through a holder stored in the view's tag, and the row background alternates
 * between two colors by position. The inflater, context and prizeList come from
 * AbstractHistoryAdapter, so that list must be filled there before rows are drawn.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;

/**
 * 快乐十分历史状态的适配类
 */
public class HappyTenHistoryAdapter extends AbstractHistoryAdapter{

	public HappyTenHistoryAdapter(Context mContext) {
		super(mContext);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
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
		HistoryViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new HistoryViewHolder();
			// The holder is built only when a view is first inflated; recycled views carry it in
			// their tag, so the view lookups happen once per view.
			convertView = inflater.inflate(R.layout.happy_ten_lottry_list_item, null);
			viewHolder.batchText = (TextView) convertView.findViewById(R.id.batchCode);
			viewHolder.lineText = (TextView) convertView.findViewById(R.id.lotteryLine);
			viewHolder.winCodeText = (TextView) convertView.findViewById(R.id.winCode);
			viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.itemImg);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HistoryViewHolder) convertView.getTag();
		}
		
		// 交替设置颜色
		if (position % 2 == 0) {
			viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.white));
		} else {
			viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.eleven_history_trend_bg));
		}
		
		String batchCode = prizeList.get(position).getBatchCode();
		String winCodeString = prizeList.get(position).getWinCode();

		// 取期号后三位并加上“期”
		if (!TextUtils.isEmpty(batchCode) && batchCode.length() > 2) {
				
			// Keeps only the last three characters, e.g. "1234567" shows "567期"; a code of exactly
			// three characters shows whole.
			viewHolder.batchText.setText(batchCode.substring(batchCode.length() - 3) + "期");
		} else {
			// Shorter or empty codes clear the text, so a recycled row never keeps an older draw
			// number.
			viewHolder.batchText.setText("");
		}

		if (!TextUtils.isEmpty(winCodeString)) {
			try {
				// Splits on commas and rejoins with two spaces, e.g. "01,05,12" becomes "01  05
				// 12"; a string without commas is shown unchanged.
				String winCodes[] = winCodeString.split(",");
				String winCodeNum = "";
				for(int i = 0; i< winCodes.length; i++) {
					winCodeNum += winCodes[i];
					if (i != winCodes.length - 1) {
						winCodeNum += "  ";
					}
				}
				viewHolder.winCodeText.setTextColor(context.getResources().getColor(com.briderel.R.color.common_item_text_red_color));
				viewHolder.winCodeText.setText(winCodeNum);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			// Both branches set the text color, because a recycled row may still carry the color
			// the other branch set.
			viewHolder.winCodeText.setTextColor(context.getResources().getColor(com.briderel.R.color.gray_little_color));
			viewHolder.winCodeText.setText("等待开奖");
		}
		return convertView;
	}

	/**
	 * Only the batch, line, win-code and layout fields are assigned in getView; the eight number
	 * fields stay null here.
	 */
	class HistoryViewHolder {
		// 期号
		TextView batchText;
		// 分割线
		TextView lineText;
		// 开奖号码
		TextView winCodeText;
		TextView numberText1;
		TextView numberText2;
		TextView numberText3;
		TextView numberText4;
		TextView numberText5;
		TextView numberText6;
		TextView numberText7;
		TextView numberText8;
		// 每一行的布局
		LinearLayout itemLayout;
	}
}
