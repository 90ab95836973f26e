/*
 * Renders each draw of a three-digit lottery history as one list row: the issue number, the drawn
 * digits as ball views, a pattern label, and a last column whose content depends on the lottery id
 * and the try code. getView reuses rows through a holder. It stores the current row's try code in
 * the tryCode field and only then calls fillWinCode, which reads that field, so that order must
 * stay. When a try code exists, getView then overwrites the last column with the try digits,
 * colouring those that also appear in the drawn code. Rows without a drawn code show a waiting
 * label instead.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

public class Last3dLotteryAdapter extends AbstractHistoryAdapter {
    /**
     * Ball edge and margin in pixels. Both are fixed once in the constructor from the screen width
     * and used by createBallView for every ball.
     */
    private int ballSize = 0;
    private int ballMargin = 0;

	/**
	 * Scratch state shared by every getView call. Each row with a drawn code and a try code
	 * overwrites these, so they only hold values from the last row bound. tryCode is also read by
	 * fillWinCode.
	 */
	String[] tryCodes;
	String[] winCodes;
	String tryCode = null;
	String firstDisplay;
	String secondDisplay;
	String thirdDisplay;
	/**
	 * Compared with "1002" and "2002" in fillWinCode to pick what the last column shows. Any other
	 * id leaves that column untouched there.
	 */
	private String lotteryId3;

	public Last3dLotteryAdapter(Context context, String lotteryId3) {
		super(context);
		this.lotteryId3=lotteryId3;
        ballMargin = UiUtils.dpToPx(1f, context);
        // Seven ball widths share the screen width left after 185 dp. For example, a 1080 px
        // screen where 185 dp is 555 px gives (1080 - 555) / 7 = 75 px per ball.
        ballSize = (UiUtils.getScreenWidth(context) - UiUtils.dpToPx(185f, context)) / 7;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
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
        LotteryItemHolder holder;
        // Only a new row looks up its child views; a recycled row gets them back from the tag.
        // Every field set below must therefore be set on each call, or it keeps the previous row's
        // value.
        if (convertView == null) {
            holder = new LotteryItemHolder();
            convertView = inflater.inflate(R.layout.notice_3d_last_lottery_list_item, null);
            holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.titleLayout);
            holder.lotteryCodeLayout = (LinearLayout) convertView.findViewById(R.id.lotteryCodeLayout);
            holder.winCodeLayout = (LinearLayout) convertView.findViewById(R.id.winCodeLayout);
            holder.lotteryLine = (TextView) convertView.findViewById(R.id.lotteryLine);
            holder.batchCode = (TextView) convertView.findViewById(R.id.batchCode);
            holder.groupStatus = (TextView) convertView.findViewById(R.id.groupStatus);
            holder.sumStatus = (TextView) convertView.findViewById(R.id.sumStatus);
            convertView.setTag(holder);
        } else {
            holder = (LotteryItemHolder) convertView.getTag();
        }
        // 背景
        if ((position) % 2 == 0) {
            // Even and odd positions alternate between white and the trend background colour,
            // giving striped rows.
            holder.lotteryCodeLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.white));
        } else {
            holder.lotteryCodeLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.eleven_history_trend_bg));
        }
        // 最近走势
        if (prizeList == null || prizeList.size() == 0) {
        } else {
            String batchCode = prizeList.get(position).getBatchCode();
            holder.lotteryCodeLayout.setVisibility(View.VISIBLE);
            // Keeps the last three characters, so "0001045" shows as "045期". The batch code needs
            // at least three characters or substring throws.
            batchCode = batchCode.substring(batchCode.length() - 3) + "期";// 截取后三位
            holder.batchCode.setText(batchCode);

            String winCode = prizeList.get(position).getWinCode();
            // Must be assigned before fillWinCode runs, because fillWinCode reads this field
            // rather than a parameter.
            tryCode = prizeList.get(position).getTryCode();

            if (!TextUtils.isEmpty(winCode)) {
                // 设置中奖号码
                fillWinCode(holder.winCodeLayout, holder.groupStatus, holder.sumStatus, winCode);
                // Runs after fillWinCode, so unless parsing below throws, the highlighted try code
                // replaces whatever fillWinCode put in sumStatus, for either lottery id.
                if (!TextUtils.isEmpty(tryCode)) {
                    // 设置 试机号
                    try {
                        tryCodes = tryCode.split(",");
                        winCodes = winCode.split(",");
                        // Each try digit is compared as a string with all three drawn digits. For
                        // example, try "1,2,3" against drawn "3,5,1" colours 1 and 3 and leaves 2
                        // plain. Fewer than three parts in either code throws here, and the catch
                        // keeps the row as fillWinCode left it.
                        if (tryCodes[0].equals(winCodes[0])
                                || tryCodes[0].equals(winCodes[1])
                                || tryCodes[0].equals(winCodes[2])) {
                            firstDisplay = LotteryHelper.wrapFontColor(tryCodes[0].toString(), "#ee314b");
                        } else {
                            firstDisplay = tryCodes[0];
                        }
                        if (tryCodes[1].equals(winCodes[0])
                                || tryCodes[1].equals(winCodes[1])
                                || tryCodes[1].equals(winCodes[2])) {
                            secondDisplay = LotteryHelper.wrapFontColor(tryCodes[1].toString(), "#ee314b");
                        } else {
                            secondDisplay = tryCodes[1];
                        }
                        if (tryCodes[2].equals(winCodes[0])
                                || tryCodes[2].equals(winCodes[1])
                                || tryCodes[2].equals(winCodes[2])) {
                            thirdDisplay = LotteryHelper.wrapFontColor(tryCodes[2].toString(), "#ee314b");
                        } else {
                            thirdDisplay = tryCodes[2];
                        }

                        // fromHtml turns the font tags added by wrapFontColor into coloured spans.
                        holder.sumStatus.setText(Html.fromHtml(firstDisplay + " " + secondDisplay + " " + thirdDisplay));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                //未开奖
                TextView textView = new TextView(context);
                textView.setText("等待开奖");
                textView.setTextSize(14);
                textView.setTextColor(context.getResources().getColor(com.briderel.R.color.gray_little_color));
                // Clears balls left over from a recycled row before adding the waiting label.
                holder.winCodeLayout.removeAllViews();
                holder.winCodeLayout.addView(textView);
                holder.groupStatus.setText("--");
                // winCode is always empty in this branch, so only the try code decides: "1,2,3"
                // shows as "1 2 3", and no try code shows "--".
                if (!TextUtils.isEmpty(tryCode) && TextUtils.isEmpty(winCode)) {
                    holder.sumStatus.setText(formatWithSpaces(tryCode));
                } else if (TextUtils.isEmpty(tryCode) && TextUtils.isEmpty(winCode)) {
                    holder.sumStatus.setText("--");
                }
            }
        }
        return convertView;
    }

	/**
	 * 加空格美化试机号
	 */
	private String formatWithSpaces(String tryCode) {
		// Replaces every comma with one space, so "1,2,3" becomes "1 2 3". Null or empty input is
		// returned as it came.
		try {
			if (!TextUtils.isEmpty(tryCode)) {
				tryCode = tryCode.replace(",", " ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tryCode;
	}

	/**
	 * 开奖最近走势 图标 组态 和值
	 */
	private void fillWinCode(LinearLayout codeLayout, TextView groupStatus, TextView sumStatus, String winCodeList) {
		String str = "";
        try {
			// Removes balls from a recycled row before the new ones are added.
			codeLayout.removeAllViews();
			if (!TextUtils.isEmpty(winCodeList)) {
				String[] ovCode = winCodeList.split(",");

                // Starts as 组六 and becomes 组三 once any pair of parts is equal. The all-equal check
                // below then overrides it, so "3,3,3" ends as 豹子 while "1,2,3" stays 组六.
                str = "组六";
                for (int i = 0; i < ovCode.length; i++) {
                    // Every part becomes one ball, in code order, with no background image because
                    // the resource id passed is 0.
                    TextView textView = createBallView(ovCode[i], 0, context.getResources().getColor(com.briderel.R.color.lottery_ball_text_color));
                    codeLayout.addView(textView);
                    for (int j = i + 1; j < ovCode.length; j++) {
                        if (ovCode[i].equals(ovCode[j])) {
                            str = "组三";
                        }
                    }
                }

                // Reads indexes 0 to 2, so a code with fewer than three parts throws here after
                // its balls were already added. The catch below absorbs it.
                if (ovCode[0].equals(ovCode[1]) && ovCode[0].equals(ovCode[2])) {
                    str = "豹子";
                }

                if (TextUtils.isEmpty(str)) {
                    groupStatus.setText("--");
                } else {
                    groupStatus.setText(str);
                }
                // Sum of the three digits; for example, "1,5,9" gives 15. A non-numeric part
                // throws, leaving the pattern label set and the last column unchanged.
                int sum = Integer.valueOf(ovCode[0]) + Integer.valueOf(ovCode[1]) + Integer.valueOf(ovCode[2]);
                String winCode = sum + "";

                // For 1002 the last column shows the spaced try code or "--"; for 2002 it shows
                // the digit sum.
                if ("1002".equals(lotteryId3)) {

                    if (TextUtils.isEmpty(tryCode)) {
                        sumStatus.setText("--");
                    } else {
                        sumStatus.setText(formatWithSpaces(tryCode));
                    }
                } else if ("2002".equals(lotteryId3)) {

                    if (TextUtils.isEmpty(winCode)) {
                        sumStatus.setText("--");
                    } else {
                        sumStatus.setText(winCode);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches a row's child views so findViewById runs once per inflated row.
     */
    class LotteryItemHolder {
        LinearLayout titleLayout;
        LinearLayout lotteryCodeLayout;
        LinearLayout winCodeLayout;
        TextView lotteryLine;
        TextView groupStatus;
        TextView sumStatus;
        TextView batchCode;
    }

    /**
     * Builds one square ball of ballSize with ballMargin on every side and centred text. It sets a
     * background only when imageResID is non-zero.
     */
    private TextView createBallView(String bbStr, int imageResID, int color) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ballSize, ballSize);

        TextView textView = new TextView(context);
        textView.setTextColor(color);
        textView.setText(bbStr);
        layoutParams.setMargins(ballMargin, ballMargin, ballMargin, ballMargin);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        if (imageResID != 0) {
            textView.setBackgroundResource(imageResID);
        }
        return textView;
    }


}
