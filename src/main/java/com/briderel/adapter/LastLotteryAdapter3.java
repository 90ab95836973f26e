/*
 * Renders recent draw results, one row per period, using prizeList, inflater and context from
 * AbstractHistoryAdapter. The header shows only on the first row. The period label is the last
 * three characters of the batch code. The win code is shown with commas widened to spaces, or as
 * pending text when it is empty. Rows alternate background colors by position.
 */
package com.briderel.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;

/**
 * 上一期开奖adapter
 */
public class LastLotteryAdapter3 extends AbstractHistoryAdapter {

	public LastLotteryAdapter3(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		return prizeList == null ? 0 : prizeList.size();
	}

	@Override
	public Object getItem(int pos) {
		return prizeList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LastLotteryHolder holder = null;
		if (null == convertView) {
			holder = new LastLotteryHolder();
			convertView = inflater.inflate(R.layout.notice_plw_last_lottery_list_item, null);
			holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.titleTopShow);
			holder.lineText = (TextView) convertView.findViewById(R.id.line_show);
			holder.batchText = (TextView) convertView.findViewById(R.id.batch_Code);
			holder.winText = (TextView) convertView.findViewById(R.id.win_Codes);
			// The layout's own size and colors are captured once at inflation, so a row recycled
			// from the gray pending style can be restored.
			holder.winTextSize = holder.winText.getTextSize();
			holder.winTextColors = holder.winText.getTextColors();
			holder.codeLayout = (LinearLayout) convertView.findViewById(R.id.lotteryCodeLayout);
			convertView.setTag(holder);
		} else {
			holder = (LastLotteryHolder) convertView.getTag();
		}
		// Header and divider are shown only on the first row; they are set every bind because rows
		// are recycled.
		if (position == 0) {
			holder.titleLayout.setVisibility(View.VISIBLE);
			holder.lineText.setVisibility(View.VISIBLE);
		} else {
			holder.titleLayout.setVisibility(View.GONE);
			holder.lineText.setVisibility(View.GONE);
		}
		if(prizeList != null && prizeList.size() != 0){
			String batch = prizeList.get(position).getBatchCode();
			// Takes the last three characters, for example "18123" becomes "123期". A batch code
			// shorter than three characters or null throws.
			holder.batchText.setText(batch.substring(batch.length() - 3)+"期");

			String winCode = prizeList.get(position).getWinCode();
			if(!TextUtils.isEmpty(winCode)){

				// "1,2,3" becomes "1   2   3", with three spaces per comma.
				winCode = winCode.replace(",", "   ");
				holder.winText.setText(winCode);
				// Pixel units are needed because getTextSize returns pixels; setTextSize(float)
				// would read the value as sp and scale it again.
				holder.winText.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.winTextSize);
				holder.winText.setTextColor(holder.winTextColors);
			}else{
				// An empty win code means the draw is still pending, shown gray at size 14.
				holder.winText.setText("等待开奖");
				// This overload is in sp units.
				holder.winText.setTextSize(14.0F);
				holder.winText.setTextColor(context.getResources().getColor(com.briderel.R.color.gray_little_color));
			}
		}



		//背景色
		if (position % 2 == 0) {
			// Even positions are white and odd ones tinted; this is set on every bind because a
			// recycled row keeps its old color.
			holder.codeLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.white));
		}else {
			holder.codeLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.eleven_history_trend_bg));
		}



		return convertView;
	}

	class LastLotteryHolder {
		private LinearLayout titleLayout;
		private TextView lineText;
		private TextView batchText;
		private TextView winText;
		private float winTextSize;
		private ColorStateList winTextColors;
		private LinearLayout codeLayout;
	}
}
