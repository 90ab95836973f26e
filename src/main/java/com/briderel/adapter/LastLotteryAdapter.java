/*
 * Binds draw results from the inherited prizeList to list rows. Each row shows the last three
 * characters of the batch code and the win code with its form label (组六, 组三 or 豹子). For lottery id
 * "1002" it also shows the trial code, with the digits that appear in the win code highlighted.
 * Only row 0 shows the title layout and separator, and rows alternate between two background
 * colors. A holder stored as the view tag caches the child views so that recycled rows skip the
 * lookups.
 */
package com.briderel.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.util.LotteryHelper;

public class LastLotteryAdapter extends AbstractHistoryAdapter {

	/**
	 * These scratch fields, together with winCodeList and tryCode1 to tryCode3, are filled for one
	 * row in the "1002" branch and carry no meaning between getView calls.
	 */
	String[] tryCodeList;
	// 中奖号码数组
	String[] winCodeList;

	String tryCode1;
	String tryCode2;
	String tryCode3;

	public LastLotteryAdapter(Context context, String lotId) {
		super(context);
		this.lotteryId = lotId;
	}

	// 获得集合的大小
	public int getCount() {
		// A null list counts as empty, so the list shows no rows before data arrives.
		return prizeList == null ? 0 : prizeList.size();
	}

	// 根据数组索引值获得对应的数组元素对象
	public Object getItem(int arg0) {
		return prizeList.get(arg0);
	}

	// 根据数组索引获得对应的ID值
	public long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * Recycled views keep earlier visibility; only some of it is reset here, so a reused row can
	 * show state left from another row.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		LastLotteryHolder lastLotteryHolder;
		if (convertView == null) {
			lastLotteryHolder = new LastLotteryHolder();
			convertView = inflater.inflate(R.layout.notice_fc3d_last_lottery_list_item, null);
			lastLotteryHolder.titleLayout = (LinearLayout) convertView.findViewById(R.id.titleTopShow);
			lastLotteryHolder.lineShow = (TextView) convertView.findViewById(R.id.line_show);
			lastLotteryHolder.batchCode = (TextView) convertView.findViewById(R.id.batch_Code);
			lastLotteryHolder.winCodes = (TextView) convertView.findViewById(R.id.win_Codes);
			// The inflated pixel size and colors are saved here so that a row reused after showing
			// the gray 14sp pending text can be restored in the drawn branch.
			lastLotteryHolder.winCodesSize = lastLotteryHolder.winCodes.getTextSize();
			lastLotteryHolder.winCodesColors = lastLotteryHolder.winCodes.getTextColors();
			lastLotteryHolder.numsState = (TextView) convertView.findViewById(R.id.nums_State);
			lastLotteryHolder.sumNum = (TextView) convertView.findViewById(R.id.sum_Num);
			lastLotteryHolder.textTestNum = (TextView) convertView.findViewById(R.id.text_Test_Num);
			lastLotteryHolder.codeLayout = (LinearLayout) convertView.findViewById(R.id.lotteryCodeLayout);
			convertView.setTag(lastLotteryHolder);
		} else {
			lastLotteryHolder = (LastLotteryHolder) convertView.getTag();
		}

		if ("2002".equals(lotteryId)) {
			lastLotteryHolder.sumNum.setVisibility(View.GONE);
		}

		if (position == 0) {
			lastLotteryHolder.titleLayout.setVisibility(View.VISIBLE);
			lastLotteryHolder.lineShow.setVisibility(View.VISIBLE);

			if ("2002".equals(lotteryId)) {
				lastLotteryHolder.textTestNum.setVisibility(View.GONE);
			}
		} else {
			lastLotteryHolder.titleLayout.setVisibility(View.GONE);
			lastLotteryHolder.lineShow.setVisibility(View.GONE);
		}

		if (prizeList != null && prizeList.size() != 0) {

			String code = prizeList.get(position).getBatchCode();
			int batCodeLength = code.length();

			// Keeps only the last three characters, e.g. "1234567" becomes "567期"; the batch code
			// must be at least three characters long.
			lastLotteryHolder.batchCode.setText(code.substring(batCodeLength - 3) + "期");

			String winCode = prizeList.get(position).getWinCode();
			String tryCode = prizeList.get(position).getTryCode();

			if (!TextUtils.isEmpty(winCode)) {
				String formName = "组六";

				// 中奖号码球型数
				String[] codes = winCode.split(",");
				// 按组三、组六或者豹子顺序判断
				for (int i = 0; i < codes.length; i++) {
					// Any repeated pair among the codes marks the form as 组三, e.g. "1,1,2"; with
					// no repeat the form stays 组六.
					for (int j = i + 1; j < codes.length; j++) {
						if (codes[i].equals(codes[j])) {
							formName = "组三";
						}
					}
				}

				// Reads indexes 1 and 2 outside any try, so a win code with fewer than three parts
				// throws here. Three equal codes such as "3,3,3" override the form to 豹子.
				if (codes[0].equals(codes[1]) && codes[0].equals(codes[2])) {
					formName = "豹子";
				}

				lastLotteryHolder.winCodes.setText(winCode.replace(",", "   "));
				lastLotteryHolder.winCodes.setTextSize(TypedValue.COMPLEX_UNIT_PX, lastLotteryHolder.winCodesSize);
				lastLotteryHolder.winCodes.setTextColor(lastLotteryHolder.winCodesColors);
				lastLotteryHolder.numsState.setText(formName);

				if ("1002".equals(lotteryId)) {
					try {
						tryCodeList = tryCode.split(",");
						winCodeList = winCode.split(",");
						// A trial digit is wrapped in a color only if it equals one of the first
						// three win digits. E.g. trial "1,5,9" with win "5,1,3" colors 1 and 5 and
						// leaves 9 plain.
						if (tryCodeList[0].equals(winCodeList[0]) || tryCodeList[0].equals(winCodeList[1])
								|| tryCodeList[0].equals(winCodeList[2])) {
							tryCode1 = LotteryHelper.wrapFontColor(tryCodeList[0], "#ee314b");
						} else {
							tryCode1 = tryCodeList[0];
						}
						if (tryCodeList[1].equals(winCodeList[0]) || tryCodeList[1].equals(winCodeList[1])
								|| tryCodeList[1].equals(winCodeList[2])) {
							tryCode2 = LotteryHelper.wrapFontColor(tryCodeList[1], "#ee314b");
						} else {
							tryCode2 = tryCodeList[1];
						}
						if (tryCodeList[2].equals(winCodeList[0]) || tryCodeList[2].equals(winCodeList[1])
								|| tryCodeList[2].equals(winCodeList[2])) {
							tryCode3 = LotteryHelper.wrapFontColor(tryCodeList[2], "#ee314b");
						} else {
							tryCode3 = tryCodeList[2];
						}
						lastLotteryHolder.sumNum.setText(Html.fromHtml(tryCode1 + " " + tryCode2 + " " + tryCode3));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			} else {
				// A pending draw is shown gray at size 14.
				lastLotteryHolder.winCodes.setTextColor(context.getResources().getColor(
						com.briderel.R.color.gray_little_color));
				lastLotteryHolder.winCodes.setTextSize(14);
				lastLotteryHolder.winCodes.setText("等待开奖");
				lastLotteryHolder.numsState.setText("--");
			}

			if ("1002".equals(lotteryId)) {
				// Only the cases without a win code are handled here; when a win code is present,
				// the highlighted text set above stays. Both empty shows "--", and a trial code
				// alone shows with its commas turned into spaces.
				if (TextUtils.isEmpty(tryCode) && TextUtils.isEmpty(winCode)) {
					lastLotteryHolder.sumNum.setText("--");
				} else if (!TextUtils.isEmpty(tryCode) && TextUtils.isEmpty(winCode)) {
					lastLotteryHolder.sumNum.setText(formatTryCode(tryCode));
				}
			}
		}

		// Even positions get white and odd ones the trend background, so row colors alternate.
		if (position % 2 == 0) {
			lastLotteryHolder.codeLayout.setBackgroundColor(context.getResources().getColor(
					com.briderel.R.color.white));
		} else {
			lastLotteryHolder.codeLayout.setBackgroundColor(context.getResources().getColor(
					com.briderel.R.color.eleven_history_trend_bg));
		}

		return convertView;
	}

	/**
	 * Replaces every comma with one space, e.g. "1,5,9" becomes "1 5 9"; null or empty input is
	 * returned unchanged.
	 */
	private String formatTryCode(String tryCode) {
		try {
			if (!TextUtils.isEmpty(tryCode)) {
				tryCode = tryCode.replace(",", " ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tryCode;
	}

	class LastLotteryHolder {
		private LinearLayout titleLayout;

		private TextView lineShow;

		private TextView batchCode;

		private TextView winCodes;

		private float winCodesSize;

		private ColorStateList winCodesColors;

		private TextView numsState;

		private TextView sumNum;

		private TextView textTestNum;

		private LinearLayout codeLayout;

	}

}
