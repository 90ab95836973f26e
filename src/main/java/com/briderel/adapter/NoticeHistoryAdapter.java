/*
 * Lists past draw results from a list that addLotteries appends to. Row 0 is rendered as a larger
 * header row and every other row as a compact normal row, both from one shared layout. Each bind
 * splits the win code into groups with LotteryHelper.splitPipeLists and picks a renderer by lotNo:
 * balls, dice images, poker, tagged codes or plain text. It also picks a status line: big/small
 * and odd/even, sum, or hand type. The visible row's tag is set to its position, and
 * HeaderClickListener and NormalClickListener pass that row back to openNoticeInfo to open the
 * detail screen for that batch.
 */
package com.briderel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.notice.NoticeHistoryActivity;
import com.briderel.activity.notice.NoticeInfoActivity;
import com.briderel.component.HappyPokerLayout;
import com.briderel.component.pojo.OneBallView;
import com.briderel.model.NoticeLotteryBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 开奖公告历史记录列表适配器
 * 
 */
public class NoticeHistoryAdapter extends BaseAdapter {
	/**
	 * Appended to by addLotteries; getLotteries returns this same list, not a copy.
	 */
	private List<NoticeLotteryBean> lotteries = new ArrayList<NoticeLotteryBean>();

	private LayoutInflater inflater;

	private Context context;

	private int redBallRes = R.drawable.notice_main_red_ball_bg;

	private int blueBallRes = R.drawable.notice_main_blue_ball_bg;

	/**
	 * Passed to the detail screen as the isNotFromNotice extra in openNoticeInfo.
	 */
	private boolean expanded;
	private String lotNo;

	// 彩票公用方法
	private LotteryHelper lotteryUtil;

	private int ballWidth = 17;

	private int ballHeight = 24;

	private int smallGap = 2;

	private int smallTextSize = 5;

	private int ballMargin = 10;

	/**
	 * This field is static, so the value scaled in computeBallSize is shared by every instance of
	 * this adapter.
	 */
	public static int ballSize = 27;

	private int scaledBallSize = ballSize;

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/**
	 * computeBallSize and initSizes read lotteryUtil, so both must run after it is assigned.
	 */
	public NoticeHistoryAdapter(Context context, LotteryHelper lotteryUtil, String lotNo) {
		this.context = context;
		this.lotteryUtil = lotteryUtil;
		this.lotNo = lotNo;
		this.inflater = LayoutInflater.from(context);
		computeBallSize();
		initSizes();
	}

	/*** 根据屏幕宽度计算球的大小 */
	private void computeBallSize() {
		int width = lotteryUtil.getScreenWidth();
		if (width >= 1080) {
			// Integer division makes the factor whole. E.g. a width of 1440 gives 1440 / 1080 = 1
			// and leaves 27, while 2160 gives 2 and 54. Below 480 the size is reset to 27.
			ballSize = ballSize * (width / 1080);
		} else if (width >= 720) {
			ballSize = ballSize * (width / 720);
		} else if (width >= 480) {
			ballSize = ballSize * (width / 480);
		} else {
			ballSize = 27;
		}
		scaledBallSize = lotteryUtil.dpToPx(ballSize);
	}

	/**
	 * 添加中奖记录集合信息
	 * 
	 * @param noticeLotteries 中奖记录集合
	 */
	public void addLotteries(List<NoticeLotteryBean> noticeLotteries) {
		// Adds to the end of the list; nothing here clears it, so passing the same items again
		// shows duplicate rows.
		lotteries.addAll(noticeLotteries);
	}

	public List<NoticeLotteryBean> getLotteries() {
		return lotteries;
	}

	public int getCount() {
		return lotteries.size();
	}

	public Object getItem(int position) {
		return lotteries.get(position);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		NoticeHistoryHolder holder;
		if (convertView == null) {
			holder = new NoticeHistoryHolder();
			convertView = inflater.inflate(R.layout.notice_history_list_item, null);
			holder.headerRow = (RelativeLayout) convertView.findViewById(R.id.noticeHistoryHeaderListLayout);
			holder.headerOpenNum = (LinearLayout) convertView.findViewById(R.id.headerOpenNumLayout);
			holder.headerTerm = (TextView) convertView.findViewById(R.id.textHeaderLotteryTerm);
			holder.headerDate = (TextView) convertView.findViewById(R.id.textHeaderLotteryDate);
			holder.prizePool = (TextView) convertView.findViewById(R.id.prizePoolText);

			holder.normalRow = (RelativeLayout) convertView.findViewById(R.id.noticeHistoryNormalListLayout);
			holder.normalOpenNum = (LinearLayout) convertView.findViewById(R.id.normalOpenNumLayout);
			holder.normalTerm = (TextView) convertView.findViewById(R.id.textNormalLotteryTerm);
			holder.normalDate = (TextView) convertView.findViewById(R.id.textNormalLotteryDate);
			holder.arrowImage = (ImageView) convertView.findViewById(R.id.imgRight);

			//首行开奖号码状态
			holder.sscCodeState = (LinearLayout) convertView.findViewById(R.id.sscCodeState);
			//普通行开奖号码状态
			holder.sscNormalCodeState = (LinearLayout) convertView.findViewById(R.id.sscNormalCodeState);

			convertView.setTag(holder);
		} else {
			holder = (NoticeHistoryHolder) convertView.getTag();
		}

		// A new listener is attached on every bind. Each one reads the position from the row's tag
		// at click time, so a recycled row opens the item it currently shows.
		holder.headerRow.setOnClickListener(new HeaderClickListener(this));
		// 公告历史普通行点击事件
		holder.normalRow.setOnClickListener(new NormalClickListener(this));

		// Row 0 uses the header row and the other rows use the normal row. Both live in the same
		// inflated layout, so each branch hides the other to keep recycled views correct.
		if (position == 0) {
			holder.normalRow.setVisibility(View.GONE);
			holder.headerRow.setVisibility(View.VISIBLE);
			// The tag carries the position that openNoticeInfo parses back into an index.
			holder.headerRow.setTag(position);
			holder.headerTerm.setText(lotteries.get(position).getBatchCode());
			holder.headerDate.setText(lotteries.get(position).getOpenTime());
			// Only the lottery numbers accepted by showsPrizeDetail show the prize HTML, and even
			// they hide it when the bean's text is empty.
			if (showsPrizeDetail()) {
				if (!TextUtils.isEmpty(lotteries.get(position).getPrizeDetailAndPool())) {
					holder.prizePool.setVisibility(View.VISIBLE);
					holder.prizePool.setText(Html.fromHtml(lotteries.get(position).getPrizeDetailAndPool()));
				} else {
					holder.prizePool.setVisibility(View.GONE);
				}
			} else {
				holder.prizePool.setVisibility(View.GONE);
			}
		} else {
			holder.headerRow.setVisibility(View.GONE);
			holder.normalRow.setVisibility(View.VISIBLE);
			holder.normalRow.setTag(position);
			holder.normalTerm.setText(lotteries.get(position).getBatchCode());
			holder.normalDate.setText(lotteries.get(position).getOpenTime());
		}

		fillWinCodes(position, holder);

		return convertView;
	}

	/**
	 * Any exception while splitting or drawing, such as a non-numeric code in drawSumValue, is
	 * printed and leaves the row partly drawn.
	 */
	private void fillWinCodes(int position, NoticeHistoryHolder holder) {
		try {
			fillNumberRow(splitWinCode(position), position, holder);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private List<String[]> splitWinCode(int position) {
		return LotteryHelper.splitPipeLists(lotteries.get(position).getWinCode());
	}

	private void fillNumberRow(List<String[]> winCodeLists, int position, NoticeHistoryHolder holder) {
		LinearLayout openNum = null;
		LinearLayout codeState = null;
		if (position == 0) {
			openNum = holder.headerOpenNum;
			codeState = holder.sscCodeState;

		} else {
			openNum = holder.normalOpenNum;
			codeState = holder.sscNormalCodeState;
		}
		// Cleared first because a recycled row still holds the views from the item it showed
		// before.
		openNum.removeAllViews();

		// An empty group list means no draw yet. A gray waiting text goes in its place, then
		// LotteryHelper.showTrialNumber is called with the item's trial code.
		if (winCodeLists.size() != 0) {
			drawNumbers(position, winCodeLists, openNum, codeState);
		} else {
			TextView waitingText = new TextView(context);
			waitingText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			waitingText.setText("等待开奖...");
			waitingText.setTextSize(14);
			waitingText.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
			openNum.addView(waitingText);
			// 中奖号码为空时显示试机号
			LotteryHelper.showTrialNumber(lotNo, openNum, lotteries.get(position).getTryCode(), context);
		}
	}

	private void drawNumbers(int position, List<String[]> winCodeLists, LinearLayout openNum,
			LinearLayout sscCodeState) {

		// Dice lotteries, 4001/4002 and the default case draw styled views only in row 0 and plain
		// text elsewhere. 2009 draws poker in every row, and only the default case also calls
		// showTrialNumber.
		if (LotteryTypeUtil.isDiceLottery(lotNo)) {
			if (position == 0) {
				drawOneBalls(openNum, winCodeLists);
			} else {
				drawPlainText(openNum, winCodeLists);
			}
		} else if ("2009".equals(lotNo)) {
			drawPoker(position, openNum);
		} else if ("4001".equals(lotNo) || "4002".equals(lotNo)) {
			if (position == 0) {
				drawWinCodeTags(position, openNum, winCodeLists);
			} else {
				drawPlainText(openNum, winCodeLists);
			}
		} else {
			if (position == 0) {
				drawBalls(openNum, winCodeLists);
			} else {
				drawPlainText(openNum, winCodeLists);
			}
			LotteryHelper.showTrialNumber(lotNo, openNum, lotteries.get(position).getTryCode(), context);
		}
		fillByType(winCodeLists, sscCodeState, position);
	}

	/**
	 * 画红蓝相间小球
	 */
	private void drawBalls(LinearLayout numLayout, List<String[]> winCodeLists) {
		final int realBallSize = UiUtils.dpToPx(24, context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(realBallSize, realBallSize);
		// Groups are drawn from last to first, and only the group at index 1 gets the red
		// background. E.g. with two groups, group 1 is drawn in red before group 0 in blue.
		for (int k = winCodeLists.size() - 1; k >= 0; k--) {
			for (int m = 0; m < winCodeLists.get(k).length; m++) {
				TextView ball = new TextView(context);
				ball.setText(winCodeLists.get(k)[m]);
				ball.setTextColor(Color.WHITE);
				ball.setTextSize(13);
				ball.setGravity(Gravity.CENTER);
				ball.setIncludeFontPadding(false);
				if (k == 1) {
					ball.setBackgroundResource(redBallRes);
				} else {
					ball.setBackgroundResource(blueBallRes);
				}
				// All balls share one LayoutParams object with a fixed 24dp size and a 10dp right
				// margin.
				lp.setMargins(0, 0, UiUtils.dpToPx(10, context), 0);
				numLayout.addView(ball, lp);
			}
		}
	}

	/**
	 * 画朴素纯文本
	 */
	private void drawPlainText(LinearLayout numLayout, List<String[]> winCodeLists) {
		// Builds one TextView per group, last group first; group index 1 is red and the rest are
		// blue, matching drawBalls.
		for (int k = winCodeLists.size() - 1; k >= 0; k--) {
			TextView groupText = new TextView(context);
			groupText.setTextSize(15);
			StringBuffer sb = new StringBuffer();
			for (int m = 0; m < winCodeLists.get(k).length; m++) {
				sb.append(winCodeLists.get(k)[m]);
				if (LotteryTypeUtil.isDiceLottery(lotNo)) {
					sb.append("   ");//号码间距为三个空格
				} else {
					sb.append("  ");//号码间距为二个空格
				}
			}
			groupText.setText(sb.toString());
			if (k == 1) {
				groupText.setTextColor(context.getResources().getColor(
						com.briderel.R.color.common_item_text_red_color));
			} else {
				groupText.setTextColor(context.getResources().getColor(com.briderel.R.color.blue_lan1));
			}
			numLayout.addView(groupText);
		}
	}

	private void applyTextSize(TextView text, int sp) {
		text.setTextSize(sp);
	}

	/**
	 * 画骰子图片
	 */
	private void drawOneBalls(LinearLayout numLayout, List<String[]> winCodeLists) {
		// Checks the first item's win code; this method is only reached for position 0, so that is
		// the row being drawn.
		if (!TextUtils.isEmpty(lotteries.get(0).getWinCode())) {
			final int realBallSize = UiUtils.dpToPx(24, context);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(realBallSize, realBallSize);
			for (int k = winCodeLists.size() - 1; k >= 0; k--) {
				for (int m = 0; m < winCodeLists.get(k).length; m++) {
					OneBallView ball = new OneBallView(context);
					setBallBackground(winCodeLists.get(k)[m], ball);
					if (k == 1) {
						lp.leftMargin = lp.rightMargin = UiUtils.dpToPx(5, context);
					}
					numLayout.addView(ball, lp);
				}
			}
		} else {
			TextView waitingText = new TextView(context);
			waitingText.setText("等待开奖");
			waitingText.setTextSize(14);
			waitingText.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
			numLayout.addView(waitingText);
		}
	}

	/**
	 * 画扑克图片
	 */
	private void drawPoker(int position, LinearLayout numLayout) {
		// Clears the row again and lets HappyPokerLayout render the raw win code, so the split
		// groups are not used here.
		HappyPokerLayout pokerLayout = new HappyPokerLayout(context);
		numLayout.removeAllViews();
		numLayout.addView(pokerLayout);
		pokerLayout.setPokerShow(lotteries.get(position).getWinCode());
	}

	/**
	 * 画带背景的开奖号码
	 * 
	 */
	private void drawWinCodeTags(int position, LinearLayout numLayout, List<String[]> winCodeLists) {
		// Uses the pixel ballWidth and ballHeight from initSizes with 4px side margins, and
		// centers the row horizontally.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ballWidth, ballHeight);
		lp.leftMargin = 4;
		lp.rightMargin = 4;
		for (int k = winCodeLists.size() - 1; k >= 0; k--) {
			for (int m = 0; m < winCodeLists.get(k).length; m++) {
				TextView ball = new TextView(context);
				ball.setGravity(Gravity.CENTER);
				ball.setTextSize(smallTextSize);
				ball.setText(winCodeLists.get(k)[m]);
				ball.setTextColor(Color.WHITE);
				ball.setBackgroundResource(com.briderel.R.drawable.zc_wincode_bg);
				numLayout.setGravity(Gravity.CENTER_HORIZONTAL);
				numLayout.addView(ball, lp);
			}
		}
	}

	/**
	 * 初始化尺寸
	 */
	private void initSizes() {
		ballHeight = lotteryUtil.dpToPx(24);
		smallGap = lotteryUtil.dpToPx(2);
		smallTextSize = lotteryUtil.dpToPx(5);
		// Bands on the cached screen width pick the ball width and margin. E.g. a width of 1080
		// falls in the second band and gets 17dp and 5.5dp. Only the widest band also shrinks the
		// text size to 2dp.
		if (LotteryHelper.getCachedScreenWidth(context) >= 1440) {
			ballWidth = lotteryUtil.dpToPx(16);
			ballMargin = lotteryUtil.dpToPx(5);
			smallTextSize = lotteryUtil.dpToPx(2);
		} else if (LotteryHelper.getCachedScreenWidth(context) >= 1080) {
			ballWidth = lotteryUtil.dpToPx(17);
			ballMargin = lotteryUtil.dpToPx(5.5f);
		} else if (LotteryHelper.getCachedScreenWidth(context) >= 720) {
			ballWidth = lotteryUtil.dpToPx(17);
			ballMargin = lotteryUtil.dpToPx(9.5f);
		} else if (LotteryHelper.getCachedScreenWidth(context) >= 480) {
			ballWidth = lotteryUtil.dpToPx(14);
			ballMargin = lotteryUtil.dpToPx(11);
		} else {
			ballWidth = lotteryUtil.dpToPx(17);
			ballMargin = lotteryUtil.dpToPx(11);
		}
	}

	/**
	 * 按彩种类型分别填入相应内容
	 */
	private void fillByType(List<String[]> winCodeLists, LinearLayout codeState, int position) {
		// Clears the status row first; a lottery number that matches none of the branches leaves
		// it empty.
		codeState.removeAllViews();
		if ("1007".equals(lotNo) || "1013".equals(lotNo) || "1014".equals(lotNo)) {
			drawBigSmallParity(winCodeLists, codeState);
		} else if (LotteryTypeUtil.isDiceLottery(lotNo)) {
			drawSumValue(winCodeLists, codeState);
		} else if ("2009".equals(lotNo)) {
			drawFormattedCode(codeState, position);
		}
	}

	/**
	 * 计算和值并填入
	 */
	private void drawSumValue(List<String[]> winCodeLists, LinearLayout codeState) {
		int sum = 0;
		for (int k = winCodeLists.size() - 1; k >= 0; k--) {
			for (int m = 0; m < winCodeLists.get(k).length; m++) {
				// Adds every code in every group, e.g. codes 1, 3 and 6 give 和值：10. A non-numeric
				// code throws NumberFormatException, which fillWinCodes catches.
				sum += Integer.valueOf(winCodeLists.get(k)[m]);
			}
		}
		final TextView codeStateText = new TextView(context);
		codeStateText.setTextColor(context.getResources().getColor(
				com.briderel.R.color.optimization_order_detail_textcolor));
		codeStateText.setText("和值：" + sum);
		codeStateText.setTextSize(14);
		codeState.addView(codeStateText);
	}

	/**
	 * 显示扑克牌型
	 */
	private void drawFormattedCode(LinearLayout codeState, int position) {
		String winCode = lotteries.get(position).getWinCode();
		final TextView codeStateText = new TextView(context);
		codeStateText.setTextColor(context.getResources().getColor(
				com.briderel.R.color.optimization_order_detail_textcolor));
		codeStateText.setText(LotteryHelper.getHandType(winCode));
		codeStateText.setTextSize(14);
		codeState.addView(codeStateText);
	}

	/**
	 * 填入大小单双信息
	 */
	private void drawBigSmallParity(List<String[]> winCodeLists, LinearLayout codeState) {
		try {
			if (null != winCodeLists && winCodeLists.size() != 0) {
				codeState.removeAllViews();
				// Reads the fourth and fifth codes of group index 1, so it needs at least two
				// groups and five codes in that group. Otherwise the exception is caught below and
				// the status row stays empty.
				String fourthDigit = winCodeLists.get(1)[3];
				String fifthDigit = winCodeLists.get(1)[4];
				TextView fourthDigitText = new TextView(context);
				fourthDigitText.setTextColor(context.getResources().getColor(
						com.briderel.R.color.optimization_order_detail_textcolor));
				setBigSmallText(fourthDigit, fourthDigitText);
				codeState.addView(fourthDigitText);

				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
				lp.rightMargin = lp.leftMargin = UiUtils.dpToPx(5, context);
				TextView fifthDigitText = new TextView(context);
				fifthDigitText.setTextColor(context.getResources().getColor(
						com.briderel.R.color.optimization_order_detail_textcolor));
				setBigSmallText(fifthDigit, fifthDigitText);
				codeState.addView(fifthDigitText, lp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 是否显示奖级奖金和奖池奖金信息
	 */
	private boolean showsPrizeDetail() {
		return "1001".equals(lotNo) || "2001".equals(lotNo)
				|| "2004".equals(lotNo) || "1003".equals(lotNo);
	}

	/**
	 * 点击中奖记录列表项，跳转至该期开奖记录详情
	 * 
	 * @param normalLayout
	 *            列表每一行
	 */
	void openNoticeInfo(RelativeLayout normalLayout) {
		// The tag set in getView holds the position as an Integer; toString and parseInt turn it
		// back into an index into the list.
		String batchCode =
				getLotteries().get(
						Integer.parseInt(normalLayout.getTag().toString())).getBatchCode();

		// The context must be a NoticeHistoryActivity, or the cast below fails; request code 1000
		// marks the result when it comes back.
		Intent intent = new Intent(context, NoticeInfoActivity.class);
		intent.putExtra("lotNo", lotNo);
		intent.putExtra("isNotFromNotice", expanded);
		intent.putExtra("batchCode", batchCode);
		((NoticeHistoryActivity) context).startActivityForResult(intent, 1000);
	}

	/**
	 * Caches the views of both row variants so that getView avoids findViewById on recycled rows.
	 */
	class NoticeHistoryHolder {
		// 首行(第一期中奖记录)
		RelativeLayout headerRow;
		LinearLayout headerOpenNum;
		TextView headerTerm;
		TextView headerDate;
		TextView prizePool;

		// 普通行(除第一行以外)
		RelativeLayout normalRow;
		LinearLayout normalOpenNum;
		TextView normalTerm;
		TextView normalDate;

		ImageView arrowImage;

		//状态
		LinearLayout sscCodeState;
		LinearLayout sscNormalCodeState;
	}

	/**
	 * 根据号码(1到6)设定骰子背景
	 * 
	 * @param winCode
	 *            号码
	 * @param ball
	 *            显示骰子的视图
	 */
	private void setBallBackground(String winCode, OneBallView ball) {
		// Codes 1 to 6 pick diceImages[code - 1], e.g. "4" gives lucky_dice_4. Other values leave
		// the ball without a background, and a non-numeric code throws.
		if (Integer.parseInt(winCode) >= 1 && Integer.parseInt(winCode) <= 6) {
			ball.setBackgroundResource(diceImages[Integer.parseInt(winCode) - 1]);
		}
	}

	/**
	 * 大小单双
	 * 
	 * @param code
	 * @param text
	 */
	private void setBigSmallText(String code, TextView text) {
		// Combines two labels: 5 and above is 大 and below is 小, even is 双 and odd is 单. So 7 gives
		// 大单 and 4 gives 小双.
		int digit = Integer.valueOf(code);
		String result = bigOrSmallLabel(digit) + oddEvenLabel(digit);
		text.setText(result);
		text.setTextSize(14);
	}

	private String bigOrSmallLabel(int digit) {
		return digit >= 5 ? "大" : "小";
	}

	private String oddEvenLabel(int digit) {
		return digit % 2 == 0 ? "双" : "单";
	}

	//骰子图片
	private int[] diceImages = new int[] { com.briderel.R.drawable.lucky_dice_1,
			com.briderel.R.drawable.lucky_dice_2, com.briderel.R.drawable.lucky_dice_3,
			com.briderel.R.drawable.lucky_dice_4, com.briderel.R.drawable.lucky_dice_5,
			com.briderel.R.drawable.lucky_dice_6 };
}
