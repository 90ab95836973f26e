/*
 * Builds and drives the number-picking panel for an eleven-number lottery bet screen. It inflates
 * a layout, builds one to three ball tables for the current play code, and turns the current picks
 * into a bet count, an amount and a prize/profit text. The play is held in the inherited state
 * code and playMethodTag, where 1 is handled as plain (zhixuan) and any other value as dan-tuo.
 * initView wires the views, runs initDataMessage to build the play-code arrays (possibly extended
 * with 乐选 entries from stored data) and then initTabLayout to set the row labels. createPTView or
 * createDTView rebuild areaNums and the tables, and isBallTable routes each ball touch to its row.
 * getZhuShu, isTouzhu and showEditText then read the same areaNums controllers to count, validate
 * and display.
 */
package com.briderel.component.chartbet;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.buy.RandomSelectShakeDetector;
import com.briderel.activity.buy.zixuan.AddView;
import com.briderel.component.pojo.BallPanel;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.OneBallView;
import com.briderel.constants.AppConfig;
import com.briderel.util.UiUtils;
import app.lottery.bet.BetCalculator;
import app.lottery.bet.DanTuoZhuMaBuilder;

import java.util.HashMap;

public class ElevenSelectHistoryBetLayout extends HistoryBetBaseLayout {

	/**
	 * Eight entries, in the same order as the eight dt_types codes. createDTView reads
	 * dtNum[playIndex] for the 胆码 row, so in dan-tuo mode playIndex must stay below 8.
	 */
	private int[] dtNum = new int[] { 1, 2, 3, 4, 5, 6,1,2}; // 各胆拖玩法的胆码数
	/**
	 * Filled by getShellData and searched by initPlayMethodMessage for lotNo followed by "62" to
	 * "65". initDataMessage resets it to "" before each read.
	 */
	private String supportPlaytype = "";//乐选
	//乐选
	private String[] lexuanType = new String[]{"lexuan_two", "lexuan_three", "lexuan_four", "lexuan_five"};
	/**
	 * Play code appended to pt_types when the matching 乐选 entry is supported.
	 */
	public HashMap<String, String> lexuanPlayMethodDefined = new HashMap<String, String>() {{
		put("lexuan_two", "PT_LX2");
		put("lexuan_three", "PT_LX3");
		put("lexuan_four", "PT_LX4");
		put("lexuan_five", "PT_LX5");
	}};
	/**
	 * Pick count appended to nums. It is later parsed with Integer.valueOf into num, so each value
	 * must be an integer string.
	 */
	public HashMap<String, String> lexuanJixuanNum = new HashMap<String, String>() {{
		put("lexuan_two", "2");
		put("lexuan_three", "3");
		put("lexuan_four", "4");
		put("lexuan_five", "5");
	}};
	/**
	 * Display name appended to puTongPlayMessage, at the same index as the code and count above.
	 */
	public HashMap<String, String> lexuanName = new HashMap<String, String>() {{
		put("lexuan_two", "乐选二");
		put("lexuan_three", "乐选三");
		put("lexuan_four", "乐选四");
		put("lexuan_five", "乐选五");
	}};
	//乐选

	public ElevenSelectHistoryBetLayout(Context context) {
		super(context);
		// Stored again because makeBallTable, setBonusDescribe and the view builders read this
		// field.
		this.context = context;
	}

	public ElevenSelectHistoryBetLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void initView() {
		super.initView();
		// This is set before the views are built. initDataMessage below sets num again from the same entry.
		AppConfig.emptyTextD = "hight";
		// nums[playIndex] must parse as an integer, or Integer.valueOf throws here and the views
		// below are never built.
		num = Integer.valueOf(nums[playIndex]);
		layoutInflater = LayoutInflater.from(context);
		// Passing this as the root attaches the inflated layout to this view, so the findViewById
		// calls below search it.
		view = layoutInflater.inflate(R.layout.eleven_select_five_history_bet_layout, this);

		parentLayout = (LinearLayout) view.findViewById(R.id.parentLayout);
		danmaTextView = (TextView) view.findViewById(R.id.danmaTextView);
		// Only three tables exist. createBallView puts areaNums[i] into tableLayouts[i], so no
		// play may build more than three rows.
		this.tableLayouts[0] = (TableLayout) view.findViewById(R.id.tabLayout_one);
		this.tableLayouts[1] = (TableLayout) view.findViewById(R.id.tabLayout_two);
		this.tableLayouts[2] = (TableLayout) view.findViewById(R.id.tabLayout_three);
		tuomaLayout = (LinearLayout) view.findViewById(R.id.tuomaLayout);
		baiWeiLayout = (LinearLayout) view.findViewById(R.id.baiWeiLayout);
		tuomaTextView = (TextView) view.findViewById(R.id.tuomaTextView);

		baiWeiTextView = (TextView) view.findViewById(R.id.baiWeiTextView);
		betBtn = (TextView) view.findViewById(R.id.betBtn);
		clearBtn = (TextView) view.findViewById(R.id.clearBtn);
		playMothodTextView = (TextView) view.findViewById(R.id.playMothodTextView);
		bonusDescribeTextView = (TextView) view.findViewById(R.id.bonusDescribe);
		bonusTips = (TextView) view.findViewById(R.id.bonusTips);
		amount = (TextView) view.findViewById(R.id.amount);

		//调用父类的统一做法
		initCommTopLisenter();

		//调用需要自己处理的方法
		betBtn.setOnClickListener(this);
		clearBtn.setOnClickListener(this);
		// initDataMessage runs before initTabLayout, so the code, count and name arrays already
		// hold any 乐选 entries when labels and the method title are set.
		initDataMessage();
		initTabLayout();
	}

	@Override
	protected void puTongPlayClick() {
		// Switching between plain and dan-tuo play here only refreshes the row labels and the
		// method title.
		initTabLayout();
	}

	@Override
	protected void danTuoPlayClick() {
		initTabLayout();
	}

	/**
	 * 各种玩法的文字说明数据等初始化
	 */
	private void initDataMessage() {
		// num is read before the 乐选 entries are appended below. Appending only adds at the end, so
		// an index that was already valid keeps its value.
		num = Integer.valueOf(nums[playIndex]);
		supportPlaytype = "";
		// Twelve plain codes and eight dan-tuo codes, rebuilt on each call. getPlayMethodMessage
		// may then append to pt_types, nums and puTongPlayMessage together, so one playIndex
		// selects a matching code, pick count and name.
		pt_types = new String[]{"PT_R2", "PT_R3", "PT_R4", "PT_R5", "PT_R6","PT_R7","PT_R8","PT_QZ1", "PT_QZ2", "PT_QZ3", "PT_ZU2", "PT_ZU3"};
		dt_types = new String[]{"DT_R2", "DT_R3", "DT_R4", "DT_R5", "DT_R6", "DT_R7", "DT_ZU2", "DT_ZU3"};
		puTongPlayMessage = getResources().getStringArray(com.briderel.R.array.pu_tong_choose_type);
		danTuoPlayMessage = getResources().getStringArray(com.briderel.R.array.dan_tuo_choose_type);

		// getShellData must fill supportPlaytype before initPlayMethodMessage tests it.
		getShellData(lotNo);//乐选
		initPlayMethodMessage(lotNo);//乐选
	}

	/**
	 * 设置标签信息，控制显示
	 */
	private void initTabLayout() {
		// Dan-tuo is checked first, so any dan-tuo state shows the 胆码/拖码 pair. Position plays show
		// two or three rows, and every other code shows one 选号 row.
		if (playMethodTag == 2) {
			danmaTextView.setText("胆码");
			tuomaTextView.setText("拖码");
			tuomaLayout.setVisibility(View.VISIBLE);
			baiWeiLayout.setVisibility(View.GONE);
		} else if ("PT_QZ2".equals(state)) {
			danmaTextView.setText("万位");
			tuomaTextView.setText("千位");
			tuomaLayout.setVisibility(View.VISIBLE);
			baiWeiLayout.setVisibility(View.GONE);
		} else if ("PT_QZ3".equals(state)) {
			danmaTextView.setText("万位");
			tuomaTextView.setText("千位");
			baiWeiTextView.setText("百位");
			tuomaLayout.setVisibility(View.VISIBLE);
			baiWeiLayout.setVisibility(View.VISIBLE);
		} else if ("PT_LX3".equals(state)) {//乐选
			danmaTextView.setText("第1位");
			tuomaTextView.setText("第2位");
			baiWeiTextView.setText("第3位");
			tuomaLayout.setVisibility(View.VISIBLE);
			baiWeiLayout.setVisibility(View.VISIBLE);
		} else if ("PT_LX2".equals(state)) {//乐选
			danmaTextView.setText("第一位");
			tuomaTextView.setText("第二位");
			tuomaLayout.setVisibility(View.VISIBLE);
			baiWeiLayout.setVisibility(View.GONE);
		} else {
			danmaTextView.setText("选号");
			tuomaLayout.setVisibility(View.GONE);
			baiWeiLayout.setVisibility(View.GONE);
		}
		// getPlayMethod falls back to "任选二:" for any code it does not list.
		playMothodTextView.setText(getPlayMethod(state));
	}

	/**
	 * 自动生成 表格和球
	 *
	 * @param iArray
	 */
	private void createBallView(BallRowHolder[] iArray) {
		// Row 0 keeps its own colorIndex. Each later row starts where the previous one ends. For
		// example, if row 0 has colorIndex 0 and ballCount 11, row 1 starts at 11 and row 2 at 22.
		// Ball ids are colorId plus the ball index, so the rows get consecutive, non-overlapping
		// id ranges. isBallTable walks these ranges back by subtracting ballCount row by row.
		for (int temp = 0; temp < iArray.length; temp++) {
			BallRowHolder colInfo = iArray[temp];
			if (temp != 0) {
				iArray[temp].colorIndex = iArray[temp - 1].ballCount + iArray[temp - 1].colorIndex;
			}

			iArray[temp].controller = makeBallTable(tableLayouts[temp], colInfo.ballCount, colInfo.ballResIds, colInfo.colorIndex, colInfo.weights, colInfo);

		}

	}

	/**
	 * 自动生成球
	 *
	 * @param ballContainer
	 * @param ballCount
	 * @return
	 */
	private BallPanel makeBallTable(TableLayout ballContainer, int ballCount, int[] ballResIds, int colorId, int[] weights,
									BallRowHolder holderInfo) {
		// The panel gets the row's starting id. scale is 23dp converted to pixels and is used as
		// both width and height of every ball.
		BallPanel controller = new BallPanel(colorId, context);
		int ballIdx = 0;

		int scale = UiUtils.dpToPx(23.0f,context);
		// weights holds the number of balls on each table line. ballIdx keeps counting across
		// lines, so the ids and the text labels "0", "1", … run on through the whole row.
		for (int i = 0; i < weights.length; i++) {
			TableRow line = new TableRow(context);
			// Zero width with weight 1.0 makes the balls on a line share its width equally.
			TableRow.LayoutParams lineL = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
			for (int r = 0; r < weights[i]; r++) {
				RelativeLayout item = new RelativeLayout(context);
				item.setGravity(Gravity.CENTER);

				RelativeLayout.LayoutParams itemL = new RelativeLayout.LayoutParams(scale, scale);

				OneBallView ballItem = new OneBallView(context);
				ballItem.setId(colorId + ballIdx);
				// Touches go to this layout's inherited touch handling, which leads to
				// isBallTable.
				ballItem.setOnTouchListener(this);
				ballItem.setTextcolor(holderInfo.ballColors);
				ballItem.initBall(scale, scale, ballIdx + "", ballResIds);
				// ballStringText is indexed by the column r, which restarts on each line, so it
				// needs at least as many entries as the largest weight.
				ballItem.initBallString(scale, scale, ballStringText[r], "");
				controller.addBall(ballItem);
				item.addView(ballItem, itemL);

				line.addView(item, lineL);
				ballIdx++;
			}

			ballContainer.addView(line, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
		}

		return controller;
	}

	/**
	 * 对选中球号码的处理
	 *
	 * @param idx
	 */
	@Override
	public void isBallTable(int idx) {
		// idx is a position counted across all rows. Each row's ballCount is subtracted until idx
		// falls inside a row. For example, with two rows of 11, idx 15 skips row 0 (15 − 11 = 4)
		// and row 1 handles idx 4. An idx past the last row is ignored.
		for (int i = 0; i < areaNums.length; i++) {
			if (idx - areaNums[i].ballCount >= 0) {
				idx -= areaNums[i].ballCount;
				continue;
			}

			// In dan-tuo mode, a pick in one row clears the same number from the other row. This
			// happens only when toggleWithLimit returns 1432778633 and the other row's getShowIdAt
			// is non-zero there.
			if (playMethodTag == 2) {
				if (i == 0) {
					if (areaNums[0].controller.toggleWithLimit(areaNums[0].columns, idx)==1432778633 && areaNums[1].controller.getShowIdAt(idx) != 0) {
						areaNums[1].controller.toggleIfSelected(idx);
					}
				} else if (i == 1) {
					if (areaNums[1].controller.toggleWithLimit(areaNums[1].columns, idx)==1432778633 && areaNums[0].controller.getShowIdAt(idx) != 0) {
						areaNums[0].controller.toggleIfSelected(idx);
					}
				}
			} else if ("PT_QZ2".equals(state)||"PT_LX2".equals(state)) {
				cleanSameBallState(idx, i);
			} else if ("PT_QZ3".equals(state)||"PT_LX3".equals(state)) {
				cleanQ3SameBallState(idx, i);
			} else {
				areaNums[i].controller.toggleWithLimit(areaNums[i].columns, idx);
			}
			// Only one row ever handles a touch.
			break;
		}
	}

	@Override
	protected String isTouzhu() {
		String isTouZhu = "";
		try {
			int zhushu = getZhuShu();
			if (playMethodTag == 2) {
				isTouZhu = getIsTouzhuStatus(zhushu);
			} else {
				// Some picks but zero bets happens when only one row has picks, or when every
				// pairing repeats a number.
				if ("PT_QZ2".equals(state) || "PT_LX2".equals(state)) {
					int dan = areaNums[0].controller.getSelectedCount();
					int tuo = areaNums[1].controller.getSelectedCount();
					if (dan == 0 && tuo == 0) {
						isTouZhu = "random";
					} else if (zhushu == 0) {
						isTouZhu = "请在第一位和第二位至少选择一个球，再进行投注！";
					} else if (zhushu > MAX_ZHU) {
						isTouZhu = "false";
					} else {
						isTouZhu = "true";
					}
				} else if ("PT_QZ3".equals(state) || "PT_LX3".equals(state)) {
					int wan = areaNums[0].controller.getSelectedCount();
					int qian = areaNums[1].controller.getSelectedCount();
					int bai = areaNums[2].controller.getSelectedCount();
					if (wan == 0 && qian == 0 && bai == 0) {
						isTouZhu = "random";
					} else if (zhushu == 0) {
						isTouZhu = "请在第一位、第二位和第三位至少选择一个球，再进行投注！";
					} else if (zhushu > MAX_ZHU) {
						isTouZhu = "false";
					} else {
						isTouZhu = "true";
					}
				} else {
					// Both branches require at least num picks in row 0. For example, num 5 with 3
					// picks gives "请再选择2球，再进行投注！".
					if (state.equals("PT_R5") || state.equals("PT_R7")|| state.equals("PT_R8")|| state.equals("PT_LX5")) {
						int sumTempNum1 = areaNums[0].controller.getSelectedCount();
						int alertTemp = num - sumTempNum1;
						if (sumTempNum1 == 0) {
							isTouZhu = "random";
						} else if (alertTemp > 0) {
							isTouZhu = "请再选择" + alertTemp + "球，再进行投注！";
						} else if (zhushu > MAX_ZHU) {
							isTouZhu = "false";
						} else {
							isTouZhu = "true";
						}
					} else {
						int sumTempNum1 = areaNums[0].controller.getSelectedCount();
						int alertTemp = num - sumTempNum1;
						if (sumTempNum1 == 0) {
							isTouZhu = "random";
						} else if (alertTemp > 0) {
							isTouZhu = "请再选择" + alertTemp + "球，再进行投注！";
						} else if (zhushu > MAX_ZHU) {
							isTouZhu = "false";
						} else {
							isTouZhu = "true";
						}
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isTouZhu;
	}

	@Override
	protected void setLotoNoAndType(AddView.CodeInfo codeInfo) {
		codeInfo.setLotoNo(lotNo);
		codeInfo.setState(state);
		if (playMethodTag == 1) {
			codeInfo.setPlayMethod(puTongPlayMessage[playIndex]);
			codeInfo.setTouZhuType("zhixuan");
		} else {
			codeInfo.setPlayMethod(danTuoPlayMessage[playIndex] + "胆拖");
			codeInfo.setTouZhuType("dantuo");
		}
	}

	@Override
	protected String getZhuma() {
		String betStr = "";
		if (playMethodTag == 2) {
			betStr = DanTuoZhuMaBuilder.buildFendaRia(areaNums, state, lotNo);
		} else {
			betStr = BetCalculator.formatBetByPlayType(areaNums, state, lotNo);
		}
		return betStr;
	}

	@Override
	protected int getZhuShu() {
		int  zhuShu = 0;
		try {
			if (playMethodTag == 2) {
				int dan = areaNums[0].controller.getSelectedCount();
				int tuo = areaNums[1].controller.getSelectedCount();
				// Dan-tuo bets are counted only once dan plus tuo reach dannums[playIndex]. Below
				// that the count stays 0.
				if (dan + tuo >= dannums[playIndex]) {
					zhuShu = (int) (getDTZhuShu(dan, tuo, iProgressBeishu));
				}
			} else {

				if ("PT_QZ2".equals(state)||"PT_LX2".equals(state)) {
					int zhushu = getzhushuQ2(areaNums[0].controller.getNums(),areaNums[1].controller.getNums());
					zhuShu = iProgressBeishu * zhushu;
				} else if ("PT_QZ3".equals(state)||"PT_LX3".equals(state)) {
					int zhushu = getzhushuQ3(areaNums[0].controller.getNums(),
							                 areaNums[1].controller.getNums(),
							                 areaNums[2].controller.getNums());
					zhuShu = iProgressBeishu * zhushu;
				} else {
					int sumTempNum1 = areaNums[0].controller.getSelectedCount();
					// Plain plays pass the play's pick count from nums and the number of row-0
					// picks to publicMethod.permutationCount.
					int zhushu = (int) publicMethod.permutationCount(Integer.valueOf(nums[playIndex]), sumTempNum1);
					zhuShu = iProgressBeishu * zhushu;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return zhuShu;
	}

	/**
	 * 计算前二组选注数
	 *
	 * @param arrayOne
	 * @param arrayTwo
	 * @return
	 */
	public int getzhushuQ2(String[] arrayOne, String[] arrayTwo) {
		// Counts ordered pairs whose two numbers differ, compared as strings with equals. For
		// example, {01,02} and {02,03} give (01,02), (01,03) and (02,03), which is 3. The pair
		// (02,02) is dropped.
		int zhushu = 0;
		try {
			for (int i = 0; i < arrayOne.length; i++) {
				for (int j = 0; j < arrayTwo.length; j++) {
					if (arrayOne[i].equals(arrayTwo[j])) {
						//如果两个数相同，则此处丢弃，不算入注数。
					} else {
						zhushu++;
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return zhushu;
	}

	/**
	 * 计算前3组选注数
	 *
	 * @param arrayOne
	 * @param arrayTwo
	 * @param arrayThree
	 * @return
	 */
	public int getzhushuQ3(String[] arrayOne,
						   String[] arrayTwo, String[] arrayThree) {
		// Counts triples whose three numbers all differ. For example, {01}, {02} and {01,03} give
		// only (01,02,03), which is 1, because 01 in the third row repeats the first row.
		int zhushu = 0;
		try {
			for (int i = 0; i < arrayOne.length; i++) {

				for (int j = 0; j < arrayTwo.length; j++) {
					if (arrayOne[i].equals(arrayTwo[j])) {
						//如果两个数相同，则此处丢弃，不算入注数。
						continue;
					}

					for (int k = 0; k < arrayThree.length; k++) {
						if (arrayThree[k].equals(arrayTwo[j])
								|| arrayThree[k].equals(arrayOne[i])) {
							//如果三个数相同，则此处丢弃，不算入注数。
							continue;
						}
						zhushu++;
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return zhushu;
	}

	@Override
	protected void createPTView() {
		if ("PT_QZ3".equals(state)) {
			int[] ballsT1 = new int[]{11};
			areaNums = new BallRowHolder[3];
			areaNums[0] = new BallRowHolder(ballsT1,  1,  11, BallResId, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), false,false,false,true);
			areaNums[1] = new BallRowHolder(ballsT1,  1,  11, BallResId, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), false,false,false,true);
			areaNums[2] = new BallRowHolder(ballsT1,  1,  11, BallResId, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), false,false,false,true);
			for (int temp = 0; temp < tableLayouts.length; temp++) {
				tableLayouts[temp].removeAllViews();
			}
			createBallView(areaNums);
		} else if ("PT_QZ2".equals(state)) {
			int[] ballsT1 = new int[]{11};
			areaNums = new BallRowHolder[2];
			areaNums[0] = new BallRowHolder(ballsT1,  1,  11, BallResId, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), false,false,false,true);
			areaNums[1] = new BallRowHolder(ballsT1,  1,  11, BallResId, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), false,false,false,true);
			for (int temp = 0; temp < tableLayouts.length; temp++) {
				tableLayouts[temp].removeAllViews();
			}
			createBallView(areaNums);
		} else if ("PT_LX2".equals(state)) {//乐选
			int[] ballsT1 = new int[]{11};
			areaNums = new BallRowHolder[2];
			areaNums[0] = new BallRowHolder(ballsT1,  1,  11, BallResId, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), false,false,false,true);
			areaNums[1] = new BallRowHolder(ballsT1,  1,  11, BallResId, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), false,false,false,true);
			for (int temp = 0; temp < tableLayouts.length; temp++) {
				tableLayouts[temp].removeAllViews();
			}
			createBallView(areaNums);
		} else if ("PT_LX3".equals(state)) {//乐选
			int[] ballsT1 = new int[]{11};
			areaNums = new BallRowHolder[3];
			areaNums[0] = new BallRowHolder(ballsT1,  1,  11, BallResId, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), false,false,false,true);
			areaNums[1] = new BallRowHolder(ballsT1,  1,  11, BallResId, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), false,false,false,true);
			areaNums[2] = new BallRowHolder(ballsT1,  1,  11, BallResId, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), false,false,false,true);
			for (int temp = 0; temp < tableLayouts.length; temp++) {
				tableLayouts[temp].removeAllViews();
			}
			createBallView(areaNums);
		} else {
			int[] ballsT1 = new int[]{11};
			areaNums = new BallRowHolder[1];
			areaNums[0] = new BallRowHolder(ballsT1,  1,  11, BallResId, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), false,false,false,true);
			for (int temp = 0; temp < tableLayouts.length; temp++) {
				tableLayouts[temp].removeAllViews();
			}
			createBallView(areaNums);
		}

	}

	@Override
	protected void createDTView() {
		if ("DT_ZU2".equals(state)) {//前2组选
			int[] ballsT1 = new int[]{11};
			areaNums = new BallRowHolder[2];
			areaNums[0] = new BallRowHolder(ballsT1,  1,  dtNum[playIndex],  BallResId, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), false,false,false,true);//胆码
			areaNums[1] = new BallRowHolder(ballsT1,  10,  10, BallResId, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), false,false,false,true);//拖码
			for (int temp = 0; temp < tableLayouts.length; temp++) {
				tableLayouts[temp].removeAllViews();
			}
			createBallView(areaNums);
		} else if ("DT_ZU3".equals(state)) {//前3组选
			int[] ballsT1 = new int[]{11};
			areaNums = new BallRowHolder[2];
			areaNums[0] = new BallRowHolder(ballsT1,  1,  dtNum[playIndex],  BallResId, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), false,false,false,true);//胆码
			areaNums[1] = new BallRowHolder(ballsT1,  10,  10, BallResId, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), false,false,true,true);//拖码
			for (int temp = 0; temp < tableLayouts.length; temp++) {
				tableLayouts[temp].removeAllViews();
			}
			createBallView(areaNums);
		} else {
			int[] ballsT1 = new int[]{11};
			areaNums = new BallRowHolder[2];
			areaNums[0] = new BallRowHolder(ballsT1,  2,  dtNum[playIndex],  BallResId, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), false,false,true,true);//胆码
			areaNums[1] = new BallRowHolder(ballsT1,  10,  10, BallResId, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), false,false,true,true);//拖码
			for (int temp = 0; temp < tableLayouts.length; temp++) {
				tableLayouts[temp].removeAllViews();
			}
			createBallView(areaNums);
		}
	}

	/**
	 * 胆拖注数
	 *
	 * @param danma 胆码总数
	 * @param tuoma 拖码总数
	 * @param bs    倍数
	 * @return 总注数
	 */
	protected long getDTZhuShu(int danma, int tuoma, int bs) {
		// Returns 0 if either count is 0 or less. The first argument is dannums[playIndex] minus
		// the dan picks. For example, dannums 5 with 2 dan picks passes 3, together with the tuo
		// count. The result is multiplied by bs.
		long zhushu = 0;
		if (danma <= 0 || tuoma <= 0) {
			return zhushu;
		}
		zhushu += publicMethod.permutationCount(dannums[playIndex] - danma, tuoma) * bs;
		return zhushu;
	}

	/**
	 * 前2或前3 排除同时出现了相同的球号
	 *
	 * @param idx
	 * @param type 0 万位,1 千位, 2百位
	 */
	private void cleanSameBallState(int idx, int type) {
		// type 0 is the first position and type 1 the second. Any other type does nothing.
		if (type == 0) {
			if (areaNums[0].controller.toggleWithLimit(areaNums[0].columns, idx)==1432778633 && areaNums[1].controller.getShowIdAt(idx) != 0) {
				areaNums[1].controller.toggleIfSelected(idx);
			}
		} else if (type == 1) {
			//万位 千位 同时出现一个号码  这里做处理
			if (areaNums[1].controller.toggleWithLimit(areaNums[1].columns, idx)==1432778633 && areaNums[0].controller.getShowIdAt(idx) != 0
					&& RandomSelectShakeDetector.refreshing) {
				// The second position may not repeat the first. While
				// RandomSelectShakeDetector.refreshing is set, the pick moves to the next number instead,
				// and number 11 moves to index 9. Otherwise the same number is cleared from the
				// first position.
				int userSelectIdx = idx + 1;
				// For example, idx 4 becomes 5, and idx 10 becomes 11, which is replaced by 9.
				userSelectIdx = userSelectIdx >= 11 ? 9 : userSelectIdx;//改选下一个号码，到头则选9
				areaNums[1].controller.toggleIfSelected(idx);
				areaNums[1].controller.toggleWithLimit(areaNums[1].columns, userSelectIdx);
			} else {
				areaNums[0].controller.toggleIfSelected(idx);
			}
		}
	}

	/**
	 * 前3三位排除同时出现了相同的球号
	 *
	 * @param idx
	 * @param type
	 */
	private void cleanQ3SameBallState(int idx, int type) {
		// The touched row is toggled before any conflict is resolved, and the result of that
		// toggle decides the branches below.
		int result = areaNums[type].controller.toggleWithLimit(areaNums[type].columns, idx);
		if (type == 0) {
			// A pick in the first position clears that number from both other positions when
			// either of them shows it with value 1.
			if (result==1432778633 && ((areaNums[1].controller.getShowIdAt(idx) == 1) || (areaNums[2].controller.getShowIdAt(idx) == 1))) {
				areaNums[1].controller.toggleIfSelected(idx);
				areaNums[2].controller.toggleIfSelected(idx);
			}

		} else if (type == 1) {
			// With the shake refresh active, a second-position number taken by the first position
			// moves to the next index, wrapping to 9. Otherwise the number is cleared from the
			// first and third positions.
			if (result==1432778633 && (areaNums[0].controller.getShowIdAt(idx) != 0) && RandomSelectShakeDetector.refreshing) {
				int userSelectIdx = idx + 1;
				userSelectIdx = userSelectIdx >= 11 ? 9 : userSelectIdx;//改选下一个号码，到头则选9
				areaNums[1].controller.toggleIfSelected(idx);
				areaNums[1].controller.toggleWithLimit(areaNums[1].columns, userSelectIdx);
			} else {
				areaNums[0].controller.toggleIfSelected(idx);
				areaNums[2].controller.toggleIfSelected(idx);
			}
		} else if (type == 2) {
			if (result==1432778633 && (areaNums[0].controller.getShowIdAt(idx) != 0 || areaNums[1].controller.getShowIdAt(idx) != 0)
					&& RandomSelectShakeDetector.refreshing) {
				// The third position moves to the next index, wrapping to 8. If that index is also
				// taken in row 0 or row 1, it steps once more. For example, idx 9 goes to 10, and
				// if 10 is taken it goes to 11, which wraps to 8. Only one extra step is tried.
				int userSelectIdx = idx + 1;
				userSelectIdx = userSelectIdx >= 11 ? 8 : userSelectIdx;//改选下一个号码，到头则选8
				if (areaNums[0].controller.getShowIdAt(userSelectIdx) != 0 || areaNums[1].controller.getShowIdAt(userSelectIdx) != 0) {
					userSelectIdx++;
					if (userSelectIdx >= 11) {
						userSelectIdx = 8;
					}
				}
				areaNums[2].controller.toggleIfSelected(idx);
				areaNums[2].controller.toggleWithLimit(areaNums[1].columns, userSelectIdx);
			} else {
				areaNums[0].controller.toggleIfSelected(idx);
				areaNums[1].controller.toggleIfSelected(idx);
			}
		}
	}

	/**
	 * 胆拖投注前的校验
	 */
	private String getIsTouzhuStatus(int zhushu) {
		// Valid only when there are 1 to dannums[playIndex] dan picks, 2 to 10 tuo picks, and
		// together at least dannums[playIndex] + 1. For example, with dannums 3, one dan and two
		// tuo make 3 < 4 and fail. The error text depends on the state.
		String isTouZhu = "";
		try {

			int dan = areaNums[0].controller.getSelectedCount();//胆码的方格状态和
			int tuo = areaNums[1].controller.getSelectedCount();//拖码方括状态和
			if (dan + tuo >= dannums[playIndex] + 1
					&& dan >= 1
					&& dan <= dannums[playIndex]
					&& tuo >= 2
					&& tuo <= 10) {
				if (zhushu > MAX_ZHU) {
					isTouZhu = "false";
				} else {
					isTouZhu = "true";    //正确
				}
			} else {
				if (state.equals("DT_R2") || state.equals("DT_ZU2")) {
					isTouZhu = "请选择:\n" + "1个胆码；\n 2~10个拖码；\n 胆码与拖码个数之和不小于" + (dannums[playIndex] + 1) + "个";
				} else if (state.equals("DT_ZU3")) {
					isTouZhu = "请选择:\n" + "1~2个胆码；\n 2~10个拖码；\n 胆码与拖码个数之和不小于" + (dannums[playIndex] + 1) + "个";
				} else {
					isTouZhu = "请选择:\n" + "1~" + (dannums[playIndex] - 1) + "个胆码；\n 2~10个拖码；\n 胆码与拖码个数之和不小于" + (dannums[playIndex] + 1) + "个";
				}
			}


		} catch (Exception e) {
			e.printStackTrace();
		}
		return isTouZhu;
	}

	/**
	 * 奖金描述
	 */
	private String getBonusDescribe(int i) {
		// 乐选 codes always use the 乐选 description. For other codes, one bet gives the single text
		// and more bets give a range. Zero or negative counts give "".
		String describe = "";
		if ("PT_LX2".equals(state) || "PT_LX3".equals(state) || "PT_LX4".equals(state) || "PT_LX5".equals(state)) {
			describe = getPtLXBonusDescribe(i);
		}else {
			if (i == 1) {
				describe = getSingleBonusDescribe(i);
			} else if (i > 1) {
				describe = playMethodTag == 1 ? getPtDoubleBonusDescribe(i) : getDtDoubleBonusDescribe(i);
			}
		}
		return describe;
	}

	/**
	 *
	 *参数 zhushu int 投注的注数
	 */
	private String getPtLXBonusDescribe(int zhushu) {
		// If ptMoney[playIndex] does not parse, the prize stays 0. The per-bet costs 6, 10 and 14
		// passed below match the amounts charged in showEditText.
		int lowPrize = 0;
		String prize = ptMoney[playIndex];//直选单挑奖金
		try {
			lowPrize = Integer.valueOf(prize);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if ("PT_LX2".equals(state) || "PT_LX3".equals(state)) {
			return getLeXuanPrizeDescribeScope(lowPrize, zhushu,6);
		} else if ("PT_LX4".equals(state)) {
			return getLeXuanPrizeDescribeScope(lowPrize, zhushu,10);
		} else if ("PT_LX5".equals(state)) {
			return getLeXuanPrizeDescribeScope(lowPrize, zhushu,14);
		}
		return "";
	}

	/**
	 * 普通玩法的单倍奖金
	 *
	 * @param zhushu 注数
	 * @return
	 */
	private String getSingleBonusDescribe(int zhushu) {
		int lowPrize = 0;
		// Plain mode reads ptMoney, and dan-tuo reads the dan_tuo_money resource array, both at
		// playIndex.
		String prize = playMethodTag == 1 ? ptMoney[playIndex] : getResources().getStringArray(com.briderel.R.array.dan_tuo_money)[playIndex];//直选单挑奖金
		try {
			lowPrize = Integer.valueOf(prize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String describe = getPrizeDexcribe(lowPrize, zhushu);

		return describe;
	}

	private String getPtDoubleBonusDescribe(int zhushu) {
		String describe = "";
		try {

			// Only PT_R2 to PT_R4 get a low-to-high range. All other plain codes get a single
			// figure from getPrizeDexcribe.
			if ("PT_R2".equals(state) || "PT_R3".equals(state) || "PT_R4".equals(state)) {
				describe = getPrizeDescribeScope(Integer.valueOf(ptMoney[playIndex]), zhushu);
			} else {
				describe = getPrizeDexcribe(Integer.valueOf(ptMoney[playIndex]), zhushu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


		return describe;
	}

	private String getDtDoubleBonusDescribe(int zhushu) {
		String describe = "";
		// DT_R2, DT_R3, DT_R4, DT_R6 and DT_R7 get a range. The remaining dan-tuo codes get a
		// single figure.
		if ("DT_R2".equals(state) || "DT_R3".equals(state) || "DT_R4".equals(state) || "DT_R6".equals(state) || "DT_R7".equals(state)) {
			describe = getDtPrizeRange(Integer.valueOf(getResources().getStringArray(com.briderel.R.array.dan_tuo_money)[playIndex]), zhushu);
		} else {
			describe = getPrizeDexcribe(Integer.valueOf(getResources().getStringArray(com.briderel.R.array.dan_tuo_money)[playIndex]), zhushu);
		}

		return describe;
	}

	/**
	 * The cost is winBettingNum × zt. For one bet the high prize is prize × 1. For more bets it is
	 * prize × getLeXuanWinZhuShu, which is 5 for PT_LX4 and 1 otherwise. For example, with PT_LX2,
	 * a prize of 65 and 3 bets, the high is 65, the low is 6 and the cost is 18, giving "6至65"
	 * with a profit of −12 to 47. When both the prize and the high fall below the cost, x is −1
	 * and the text says 亏损 with the figures turned positive.
	 */
	private String getLeXuanPrizeDescribeScope(int highPrizeTemp,int zt,int winBettingNum) {
		int firstCount = areaNums[0].controller.getSelectedCount();
		String houzhui = unit + ",盈利";
		long highPrize = highPrizeTemp * zt;//最高奖金
		long lowPrize = getLeXuanLowPrize();//最低奖金
		long leXuanWinZhuShu = getLeXuanWinZhuShu();//中奖每组注数
		if (zt > 1) {
			highPrize = highPrizeTemp * leXuanWinZhuShu;
		}
		int x = 1;
		long zs = winBettingNum;
		if (highPrizeTemp - zs * zt < 0 && (highPrize - zs * zt) < 0) {
			houzhui = unit + ",亏损";
			x = -1;//是否是亏损状态
		}
		//11个号码全选时只有一种奖金
		if (firstCount == 11) {
			return "若中奖-奖金" + highPrize + houzhui + x * ((highPrize - zs * zt)) + unit;
		}
		long aLow = x * (lowPrize - zs * zt);
		long aHigh = x * (highPrize - zs * zt);
		long a = lowPrize - zs * zt;
		long b = highPrize - zs * zt;
		// When both differences are negative, aHigh is listed first so the range reads from the
		// smaller loss to the larger one.
		if (a < 0 && b < 0) {
			return "若中奖-奖金" + lowPrize + "至" + highPrize + houzhui + aHigh + unit + "至" + aLow + unit;
		} else {
			return "若中奖-奖金" + lowPrize + "至" + highPrize + houzhui + aLow + unit + "至" + aHigh + unit;
		}
	}

	/**
	 * 普通玩法单倍奖金描述
	 *
	 * @param highPrize 奖金(int类型)
	 * @param zhushu    注数
	 * @return
	 */
	private String getPrizeDexcribe(int highPrize, int zhushu) {
		// The cost is 2 per bet. x starts at −1 and becomes 1 only when there is no loss, so a
		// loss is shown as a positive amount after 亏损. For example, a prize of 9 with 6 bets costs
		// 12 and shows 亏损3. PT_R6 to PT_R8 first multiply the prize by getRx6To8HighPrize.
		int x = -1;
		String houzhui = unit + ",盈利";
		if ("PT_R6".equals(state) || "PT_R7".equals(state) || "PT_R8".equals(state)) {
			if (highPrize * getRx6To8HighPrize() - zhushu * 2 < 0) {
				houzhui = unit + ",亏损";
			} else {
				x = 1;
			}
			return "若中奖-奖金" + highPrize * getRx6To8HighPrize() + houzhui + x * (highPrize * getRx6To8HighPrize() - zhushu * 2) + unit;
		} else {
			if (highPrize - zhushu * 2 < 0) {
				houzhui = unit + ",亏损";
			} else {
				x = 1;
			}
			return "若中奖-奖金" + highPrize + houzhui + x * (highPrize - zhushu * 2) + unit;
		}

	}

	/**
	 * 普通玩法翻倍奖金描述
	 *
	 * @param prize  单注奖金
	 * @param zhushu 注数
	 * @return
	 */
	private String getPrizeDescribeScope(int prize, int zhushu) {
		// The high prize is prize × bets, capped at prize × permutationCount(playIndex + 2, 5).
		// The low prize is prize × getLowPrize. pt is −1 only when both the single prize and the
		// high prize fall below the cost of 2 per bet.
		int pt = 1;
		String houzhui = unit + ",盈利";
		long highPrize = prize * zhushu;//最高奖金
		//超出计算范围
		if (zhushu > publicMethod.permutationCount(playIndex + 2, 5)) {
			highPrize = prize * publicMethod.permutationCount(playIndex + 2, 5);
		}
		if (prize - zhushu * 2 < 0 && highPrize - zhushu * 2 < 0) {
			houzhui = unit + ",亏损";
			pt = -1;
		}
		String result;
		// When the low and high prizes are equal, a single figure is shown instead of a range.
		if (prize * getLowPrize() == highPrize) {//当最高=最低
			result = "若中奖-奖金" + prize * getLowPrize() + houzhui + (highPrize - zhushu * 2) * pt + unit;
		} else {//不相等时
			long diff = pt * (prize * getLowPrize() - zhushu * 2);//最低奖金-投入
			long diff2 = pt * (highPrize - zhushu * 2);//最高奖金-投入
			// When both differences are negative and the low one is larger in size, the order is
			// swapped so the smaller figure comes first.
			if (prize * getLowPrize() - zhushu * 2 < 0 && highPrize - zhushu * 2 < 0 && Math.abs(diff) > Math.abs(diff2)) {
				result = "若中奖-奖金" + prize * getLowPrize() + "至" + highPrize + houzhui + diff2 + unit + "至" + diff + unit;
			} else {
				result = "若中奖-奖金" + prize * getLowPrize() + "至" + highPrize + houzhui + diff + unit + "至" + diff2 + unit;
			}
		}
		return result;
	}

	/**
	 * 胆拖玩法的奖金范围描述
	 */
	private String getDtPrizeRange(int prize, int zhushu) {
		// Uses the same profit and loss rules as getPrizeDescribeScope, with getDtLowPrize for the
		// low end. The text uses "：" after 若中奖 instead of "-".
		String houzhui = unit + ",盈利";
		int firstCount = areaNums[0].controller.getSelectedCount();//胆码个数
		int secondCount = areaNums[1].controller.getSelectedCount();//拖码个数
		long highPrize = prize * zhushu;//最高奖金
		long maxCount;//最多中奖注数
		// DT_R7 and DT_R6 derive the most winning bets from the tuo picks beyond 5 minus the dan
		// picks, and DT_R7 floors the result at 1. Other codes use playIndex and the dan count.
		if ("DT_R7".equals(state)) {
			maxCount = publicMethod.permutationCount(2, (secondCount - (5 - firstCount)));
			if (maxCount <= 0) {
				maxCount = 1;
			}
		} else if ("DT_R6".equals(state)) {
			maxCount = publicMethod.permutationCount(1, (secondCount - (5 - firstCount)));
		} else {
			maxCount = publicMethod.permutationCount(playIndex + 1 - (firstCount - 1), 5 - firstCount);
		}
		// The high prize is capped at maxCount × prize once the bet count reaches maxCount.
		if (zhushu >= maxCount) {
			highPrize = maxCount * prize;
		}
		int pt;
		if (prize - zhushu * 2 < 0 && highPrize - zhushu * 2 < 0) {
			houzhui = unit + ",亏损";
			pt = -1;
		} else {
			pt = 1;
		}
		String result;
		if (prize * getDtLowPrize() == highPrize) {
			result = "若中奖：奖金" + prize * getDtLowPrize() + houzhui + pt * (highPrize - zhushu * 2) + unit;
		} else {
			long diff = pt * (prize * getDtLowPrize() - zhushu * 2);//最低奖金-投入
			long diff2 = pt * (highPrize - zhushu * 2);//最高奖金-投入
			if (prize * getDtLowPrize() - zhushu * 2 < 0 && highPrize - zhushu * 2 < 0 && Math.abs(diff) > Math.abs(diff2)) {
				result = "若中奖：奖金" + prize * getDtLowPrize() + "至" + highPrize + houzhui + diff2 + unit + "至" + diff + unit;
			} else {
				result = "若中奖：奖金" + prize * getDtLowPrize() + "至" + highPrize + houzhui + diff + unit + "至" + diff2 + unit;
			}
		}
		return result;
	}

	//获取最低奖金
	private long getLeXuanLowPrize() {
		// Fixed low-prize figures per 乐选 code. Any other code gives 1.
		long prize = 1;
		if ("PT_LX2".equals(state)) {
			prize = 6;
		} else if ("PT_LX3".equals(state)) {
			prize = 19;
		} else if ("PT_LX4".equals(state)) {
			prize = 19;
		} else if ("PT_LX5".equals(state)) {
			prize = 90;
		}
		return prize;
	}
	//获取中奖每组注数
	private long getLeXuanWinZhuShu() {
		// Winning bets per group. Only PT_LX4 differs from 1.
		long winzhushu = 1;
		if ("PT_LX4".equals(state)) {
			winzhushu = 5;
		}
		return winzhushu;
	}

	/**
	 * 任选六至任选八的最高奖金倍数
	 *
	 * @return
	 */
	private long getRx6To8HighPrize() {
		// A zero result from permutationCount is replaced by 1, so the multiplier is never 0.
		int firstCount = areaNums[0].controller.getSelectedCount();//已选号码个数
		long x = 1;
		if (this.publicMethod.permutationCount((firstCount - playIndex - 2), (firstCount - 5)) == 0) {
			x = 1;
		} else {
			x = this.publicMethod.permutationCount((firstCount - playIndex - 2), (firstCount - 5));
		}
		return x;
	}

	/**
	 * 最低奖金倍数
	 */
	private long getLowPrize() {
		// firstDiff is the number of unpicked balls in row 0. A multiplier is computed only when
		// fewer than 5 are unpicked. Otherwise, or when the count is 0, it is 1.
		int firstCount = areaNums[0].controller.getSelectedCount();//已选号码个数
		int firstDiff = areaNums[0].ballCount - firstCount;
		if (firstDiff < 5) {
			long i = publicMethod.permutationCount(playIndex + 2, 5 - firstDiff);
			if (i != 0) {
				return i;
			}
		}
		return 1;
	}

	/**
	 * 胆拖玩法的最低奖金倍数
	 */
	private long getDtLowPrize() {
		// tuoCount is the number of unpicked tuo balls. Because of the short-circuit ||, lowPrize
		// is first taken from permutationCount only when 5 − tuoCount is at least
		// dannums[playIndex]. A zero result, or the skipped case, sets it to 1.
		long i = 1;
		int firstCount = areaNums[0].controller.getSelectedCount();//胆码个数
		int secondCount = areaNums[1].controller.getSelectedCount();//拖码个数
		int tuoCount = areaNums[1].ballCount - secondCount;
		long lowPrize;
		if (5 - tuoCount < dannums[playIndex]
				|| (lowPrize = publicMethod.permutationCount(dannums[playIndex] - firstCount, 5 - tuoCount)) == 0) {
			lowPrize = 1;
		}
		// DT_R7 with exactly one dan pick overrides lowPrize with the count from the tuo picks
		// beyond 5, unless that count is 0. For other codes with more than one dan pick, the
		// result is recomputed. Those codes return 1 early when more than five tuo balls are
		// unpicked.
		if ("DT_R7".equals(state)) {
			if (firstCount == 1) {
				i = publicMethod.permutationCount(1, (secondCount - 5));
			}
			if (i != 0) {
				lowPrize = i;
			}
		} else if (firstCount != 1) {
			if (5 - tuoCount < 0) {//处理拖码超出计算范围的
				return i;
			}
			long count = publicMethod.permutationCount(dannums[playIndex] - firstCount, 5 - tuoCount);
			if (count > 0) {
				i = count;
			}
			if (i != 0) {
				lowPrize = i;
			}
		}
		return lowPrize;
	}

	/**
	 * Both arguments are ignored. The result is getZhuShu as text, which already includes the
	 * multiple.
	 */
	public String textSumMoney(BallRowHolder[] iArray, int iBeishu) {
		return "" + getZhuShu();
	}

	/**
	 * 对投注区下方的提示赋值
	 */
	@Override
	public void showEditText() {
		// The bet count already includes the multiple. A non-numeric or failing count is only
		// logged, leaving the views unchanged.
		try {
			String zhuShu = textSumMoney(areaNums, iProgressBeishu);
			int zhushunum = Integer.valueOf(zhuShu);
			// With at least one bet, marketFlag is set and the colored prize text is shown.
			// Otherwise the default prompt is restored.
			if (zhushunum >= 1) {
				marketFlag = true;
				bonusDescribe = getBonusDescribe(Integer.valueOf(zhuShu));
				setBonusDescribe(bonusDescribe, bonusDescribeTextView);
			} else {
				defaultPromptOfBonus();
			}

			bonusTips.setText("共" + zhuShu + "注 ");
			// Cost per bet is 6 for PT_LX2 and PT_LX3, 10 for PT_LX4, 14 for PT_LX5 and 2 for
			// every other code. For example, 3 bets of PT_LX4 show 30.
			if ("PT_LX2".equals(state) || "PT_LX3".equals(state)) {//6元
				setAmount(((6) * Integer.valueOf(zhuShu)) + "", isValreDex);
			} else if ("PT_LX4".equals(state)) {//10元
				setAmount(((5 * 2) * Integer.valueOf(zhuShu)) + "", isValreDex);
			}else if ("PT_LX5".equals(state)) {//14元
				setAmount(((7 * 2) * Integer.valueOf(zhuShu)) + "", isValreDex);
			} else {//普通2元
				setAmount(2 * Integer.valueOf(zhuShu) + "", isValreDex);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The same number is suffixed with 金豆 when valreDex is set, and with 元 otherwise.
	 */
	public void setAmount(String zhuShuStr, boolean valreDex) {
		if (valreDex) {
			amount.setText(zhuShuStr + "金豆");
		} else {
			amount.setText(zhuShuStr + "元");
		}

	}

	/**
	 * 设置注数话费金额等信息
	 *
	 * @param zhuShuStr
	 */
	public void setZhuShu(String zhuShuStr, int playType, boolean valreDex) {
		// playType and valreDex are ignored. Only the stored count and the count label change.
		zhuShuNum = zhuShuStr;
		bonusTips.setText("共" + zhuShuStr + "注 ");
	}

	@Override
	public void onClick(View v) {
		// Clearing calls showEditText and then defaultPromptOfBonus, so the prize text ends on the
		// default prompt even if showEditText set something else.
		switch (v.getId()) {
			case R.id.betBtn:
				touZhuZX();
				break;
			case R.id.clearBtn:
				setClearNums();
				showEditText();
				defaultPromptOfBonus();
				break;
			default:
				break;

		}
	}

	/**
	 * 乐选
	 */
	private void getShellData(String lotNo) {
		// The key comes from getShellKeyFromLotno. A lot number it does not list gives an empty
		// key.
		supportPlaytype = shellRW.readString("addInfo", getShellKeyFromLotno(lotNo), "");
	}


	private void initPlayMethodMessage(String lotNo) {
		// Each suffix is tested separately, as a substring anywhere in supportPlaytype, and
		// matches are appended in suffix order. For example, if only lotNo + "63" and lotNo + "65"
		// are found, PT_LX3 and PT_LX5 become pt_types entries 12 and 13.
		if (supportPlaytype.contains(lotNo + "62")) {
			getPlayMethodMessage(0);
		}
		if (supportPlaytype.contains(lotNo + "63")) {
			getPlayMethodMessage(1);
		}
		if (supportPlaytype.contains(lotNo + "64")) {
			getPlayMethodMessage(2);
		}
		if (supportPlaytype.contains(lotNo + "65")) {
			getPlayMethodMessage(3);
		}
	}

	//获取shell数据中的key
	private String getShellKeyFromLotno(String lotNo) {
		// Maps a lot number to its storage key. Any other value gives "".
		String key = "";
		if ("2007".equals(lotNo)) {
			key = "shandongEleven";
		} else if ("2006".equals(lotNo)) {
			key = "jiangxiEleven";
		} else if ("2800".equals(lotNo)) {
			key = "shanghaiEleven";
		} else if ("2801".equals(lotNo)) {
			key = "xinjiangEleven";
		} else if ("2802".equals(lotNo)) {
			key = "guangdongEleven";
		} else if ("2803".equals(lotNo)) {
			key = "guangxiEleven";
		} else if ("2804".equals(lotNo)) {
			key = "hubeiEleven";
		} else if ("2806".equals(lotNo)) {
			key = "jixiangEleven";
		} else if ("2805".equals(lotNo)) {
			key = "hongyunEleven";
		}
		return key;
	}

	private void getPlayMethodMessage(int index) {
		// All three arrays grow by one entry at the same index, which keeps code, pick count and
		// name aligned. dt_types and danTuoPlayMessage are not changed.
		pt_types = addDataToOriginalArray(pt_types, lexuanPlayMethodDefined.get(lexuanType[index]));
		//乐选的选号个数
		nums = addDataToOriginalArray(nums, lexuanJixuanNum.get(lexuanType[index]));
		//乐选的玩法名字
		puTongPlayMessage = addDataToOriginalArray(puTongPlayMessage,lexuanName.get(lexuanType[index]));

	}

	//在原数组基础上添加数据
	public static String[] addDataToOriginalArray(String[] oringal, String element) {
		// Returns a new array one slot longer with element at the end. The input array is left as
		// it was, and a null input throws.
		int len = oringal.length;
		int newLen = len + 1;
		String[] newArray = new String[newLen];
		newArray[newArray.length - 1] = element;
		System.arraycopy(oringal, 0, newArray, 0, len);
		return newArray;
	}

	/**
	 * 根据玩法编码转换为中文名称
	 *
	 * @param playMethod 玩法的编码
	 * @return 玩法的中文名称
	 */
	public static String getPlayMethod(String playMethod) {
		// Unknown codes, including null, keep the default "任选二:", since equals on a literal
		// returns false for null.
		String playMethodName = "任选二:";
		if ("PT_R2".equals(playMethod)) {
			playMethodName = "任选二:";
		} else if ("DT_R2".equals(playMethod)) {
			playMethodName = "任选二-胆拖:";
		} else if ("PT_R3".equals(playMethod)) {
			playMethodName = "任选三:";
		} else if ("DT_R3".equals(playMethod)) {
			playMethodName = "任选三-胆拖:";
		} else if ("PT_R4".equals(playMethod)) {
			playMethodName = "任选四:";
		} else if ("DT_R4".equals(playMethod)) {
			playMethodName = "任选四-胆拖:";
		} else if ("PT_R5".equals(playMethod)) {
			playMethodName = "任选五:";
		} else if ("DT_R5".equals(playMethod)) {
			playMethodName = "任选五-胆拖:";
		} else if ("PT_R6".equals(playMethod)) {
			playMethodName = "任选六:";
		} else if ("DT_R6".equals(playMethod)) {
			playMethodName = "任选六-胆拖:";
		} else if ("PT_R7".equals(playMethod)) {
			playMethodName = "任选七:";
		} else if ("DT_R7".equals(playMethod)) {
			playMethodName = "任选七-胆拖:";
		} else if ("PT_R8".equals(playMethod)) {
			playMethodName = "任选八:";
		} else if ("PT_QZ1".equals(playMethod)) {
			playMethodName = "前一直选:";
		} else if ("PT_QZ2".equals(playMethod)) {
			playMethodName = "前二直选:";
		} else if ("PT_QZ3".equals(playMethod)) {
			playMethodName = "前三直选:";
		} else if ("PT_ZU2".equals(playMethod)) {
			playMethodName = "前二组选:";
		} else if ("DT_ZU2".equals(playMethod)) {
			playMethodName = "前二组选-胆拖:";
		} else if ("PT_ZU3".equals(playMethod)) {
			playMethodName = "前三组选:";
		} else if ("DT_ZU3".equals(playMethod)) {
			playMethodName = "前三组选-胆拖:";
		} else if ("PT_LX2".equals(playMethod)) {
			playMethodName = "乐选二:";
		} else if ("PT_LX3".equals(playMethod)) {
			playMethodName = "乐选三:";
		} else if ("PT_LX4".equals(playMethod)) {
			playMethodName = "乐选四:";
		} else if ("PT_LX5".equals(playMethod)) {
			playMethodName = "乐选五:";
		}
		return playMethodName;
	}

	//设置字体颜色
	public void setBonusDescribe(String bonusDescribe,TextView textBonusDescribe) {
		// Null or empty text leaves the view unchanged. Otherwise the text is split at the first
		// "-": the part before it and the part after it get different colors, and the dash gets no
		// span. Text without a dash is shown plain.
		if (!TextUtils.isEmpty(bonusDescribe)) {
			int pos = 0;
			if (bonusDescribe.contains("-")) {
				pos = bonusDescribe.indexOf("-");
				SpannableStringBuilder spannableString = new SpannableStringBuilder(bonusDescribe);
				spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.briderel.R.color.jc_xi_data_text)), 0, pos, Spanned.SPAN_COMPOSING);
				spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.briderel.R.color.lottery_ball_text_color)), pos + 1, bonusDescribe.length(), Spanned.SPAN_COMPOSING);
				textBonusDescribe.setText(spannableString);
			}else {
				textBonusDescribe.setText(bonusDescribe);
			}

		}
	}

}
