/*
 * Shows recent draw results in the same row layout as the pending-aware history list, with the
 * header only on the first row and alternating backgrounds. A win code is split on "|" into two
 * groups with commas widened, and the second group's range and a color are passed to
 * UiUtils.setColoredSpan. A code that cannot be split falls back to plain text, and an empty code
 * shows gray pending text.
 */
package com.briderel.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.util.UiUtils;

/**
 * 开奖公告上一期开奖adapter
 */
public class LotteryWinCodesAdapter extends AbstractHistoryAdapter {

	public LotteryWinCodesAdapter(Context context) {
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
		LotteryWinHolder holder = null;
		if(null == convertView){
			holder = new LotteryWinHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.notice_plw_last_lottery_list_item, null);
			holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.titleTopShow);
			holder.lineText = (TextView) convertView.findViewById(R.id.line_show);
			holder.batchText = (TextView) convertView.findViewById(R.id.batch_Code);
			holder.winText = (TextView) convertView.findViewById(R.id.win_Codes);
			// Only the original colors are captured, since no branch here changes the text size.
			holder.winTextColors = holder.winText.getTextColors();
			holder.codeLayout = (LinearLayout) convertView.findViewById(R.id.lotteryCodeLayout);
			convertView.setTag(holder);
		}else{
			holder = (LotteryWinHolder) convertView.getTag();
		}
		if(position == 0){
			holder.titleLayout.setVisibility(View.VISIBLE);
			holder.lineText.setVisibility(View.VISIBLE);
		}else{
			holder.titleLayout.setVisibility(View.GONE);
			holder.lineText.setVisibility(View.GONE);
		}

		if(prizeList != null && prizeList.size() != 0){
			String batch = prizeList.get(position).getBatchCode();
			// Last three characters of the batch code; shorter or null codes throw.
			holder.batchText.setText(batch.substring(batch.length() - 3)+"期");

			String winCode = prizeList.get(position).getWinCode();
			if(!TextUtils.isEmpty(winCode)){
				holder.winText.setTextColor(holder.winTextColors);
				try{
					// Example: "01,02,03|04,05" gives "01  02  03" and "04  05", joined into an
					// 18-character string. The span runs from 10 to 10 + 6 + 2 = 18, covering the
					// separator and the second group. Groups after a second "|" are dropped.
					String[] wincodes = winCode.split("\\|");
					
					wincodes[0] = wincodes[0].replace(",", "  ");
					wincodes[1] = wincodes[1].replace(",", "  ");
	
					String SpannableStringBuilder = wincodes[0] + "  " + wincodes[1];
					UiUtils.setColoredSpan(holder.winText,SpannableStringBuilder, 
							wincodes[0].length(),
							(wincodes[0].length() + wincodes[1].length() + 2),
							context.getResources().getColor(com.briderel.R.color.blue_lan1));
				}catch(Exception ex){
					// A win code with no "|" throws ArrayIndexOutOfBounds at wincodes[1]. It is
					// caught here, and the row shows the win code without colouring.
					ex.printStackTrace();
					holder.winText.setText(winCode.replace(",", "  "));
				}
			}else{
				// The gray color is set here, and restored from winTextColors on the next
				// non-empty bind.
				holder.winText.setTextColor(context.getResources().getColor(com.briderel.R.color.gray_little_color));
				holder.winText.setText("等待开奖");
			}
		}
		//背景色
		if (position % 2 == 0) {
			holder.codeLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.white));
		}else {
			holder.codeLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.eleven_history_trend_bg));
		}
		return convertView;
	}

	class LotteryWinHolder {
		private LinearLayout titleLayout;
		private TextView lineText;
		private TextView batchText;
		private TextView winText;
		private ColorStateList winTextColors;
		private LinearLayout codeLayout;
	}
}
