/*
 * Binds the rows of a draw history list, where each row shows either one past draw or one
 * statistic row. getCount reports the history entries plus getColumnCount() extra rows. getView
 * treats positions below prizeList.size() as draws and later positions as statistics, and indexes
 * statNames, statColors and missRows with position minus the history size. A draw row lights the
 * buttons whose index equals each drawn number, then calls highlightSameNumbers to badge repeated
 * numbers. The expanded flag decides whether fillGrayButtons runs before the winning numbers are
 * painted, and whether the average-miss and max-miss rows collapse.
 */
package app.lottery.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.adapter.AbstractHistoryAdapter;
import com.briderel.model.PrizeInfoBean;
import com.briderel.util.LotteryHelper;

import java.util.List;
import java.util.Vector;

/**
 * Relies on the parent for inflater, context, expanded, statNames, statColors, getColumnCount and
 * fillGrayButtons; only row binding is done here.
 */
public class LotteryHistoryAdapter extends AbstractHistoryAdapter {
	
	public LotteryHistoryAdapter(Context context){
		super(context);
	}
	
	/**
	 * 设置历史数据
	 * 但不设置缺少、平均遗漏和最大遗漏数据
	 */
	@Override
	public void setPrizeList(List<PrizeInfoBean> prizeList) {
		// Only keeps the reference; no change notification is sent from here.
		this.prizeList = prizeList;
	}
	
	@Override
	public void setMissRows(List<int[]> missRows) {
		// Each array holds one value per number position; statistic row k reads missRows.get(k),
		// and value i goes into button i.
		this.missRows = missRows;
	}
	
	@Override
	public int getCount() {
		if(prizeList == null || prizeList.size() == 0) {
			return 0;
		} else {
			// History rows come first and statistic rows after them: with 30 draws and
			// getColumnCount() returning 4, positions 0 to 29 are draws and 30 to 33 are
			// statistics.
			return prizeList.size() + getColumnCount();
		}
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
		HistoryHolder holder;
		// A fresh row is inflated and its child views are cached in a HistoryHolder stored as the
		// tag, so recycled rows skip the lookups.
		if(convertView == null){
			holder = new HistoryHolder();
			convertView = inflater.inflate(com.nibbana.classroom.R.layout.notice_digit_direction_list_item, null);
			
			holder.batchCodeText = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.historyLotteryBatchcode);
			
			holder.numberOne = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberOne);
			holder.numberTwo = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberTwo);
			holder.numberThree = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberThree);
			holder.numberFour = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberFour);
			holder.numberFive = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberFive);
			
			holder.numberSix = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberSix);
			holder.numberSeven = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberSeven);
			holder.numberEight = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberEight);
			holder.numberNine = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberNine);
			holder.numberTen = (Button) convertView.findViewById(com.nibbana.classroom.R.id.historyNumberTen);
			
			holder.midDivider = (ImageView) convertView.findViewById(com.nibbana.classroom.R.id.midDivide);
			holder.bottomDivider = (LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.bottomDivide);
			holder.notOpenText = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.weiKaiText);
			holder.codeLayout = (LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.codeLayout);
			holder.winCodeLayout = (LinearLayout) convertView.findViewById(com.nibbana.classroom.R.id.winCodeLayout);
			holder.sameNumOne = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumOne);
			holder.sameNumTwo = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumTwo);
			holder.sameNumThree = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumThree);
			holder.sameNumFour = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumFour);
			holder.sameNumFive = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumFive);
			holder.sameNumSix = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumSix);
			holder.sameNumSeven = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumSeven);
			holder.sameNumEight = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumEight);
			holder.sameNumNine = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumNine);
			holder.sameNumTen = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.sameNumTen);
			
			convertView.setTag(holder);
		} else {
			holder = (HistoryHolder) convertView.getTag();
		}
		
		// Collected in order so the list index equals the drawn number: a draw containing 7 lights
		// the eighth button.
		Vector<Button> numberButtons = new Vector<Button>();
		
		numberButtons.add(holder.numberOne);
		numberButtons.add(holder.numberTwo);
		numberButtons.add(holder.numberThree);
		numberButtons.add(holder.numberFour);
		numberButtons.add(holder.numberFive);
		numberButtons.add(holder.numberSix);
		numberButtons.add(holder.numberSeven);
		numberButtons.add(holder.numberEight);
		numberButtons.add(holder.numberNine);
		numberButtons.add(holder.numberTen);
		
		// Every button is hidden and its background cleared first, because a recycled row still
		// carries the numbers and colours of its previous row; only this position's values are
		// turned back on below.
		for(int i=0;i<numberButtons.size();i++) {
			numberButtons.get(i).setVisibility(LinearLayout.GONE);
			numberButtons.get(i).setBackgroundResource(com.briderel.R.color.transparent);
		}
		
		Vector<TextView> sameNumViews = new Vector<TextView>();
		
		sameNumViews.add(holder.sameNumOne);
		sameNumViews.add(holder.sameNumTwo);
		sameNumViews.add(holder.sameNumThree);
		sameNumViews.add(holder.sameNumFour);
		sameNumViews.add(holder.sameNumFive);
		sameNumViews.add(holder.sameNumSix);
		sameNumViews.add(holder.sameNumSeven);
		sameNumViews.add(holder.sameNumEight);
		sameNumViews.add(holder.sameNumNine);
		sameNumViews.add(holder.sameNumTen);
		
		// The repeat badges get the same reset, so a badge from an earlier draw does not stay on
		// this row.
		for(int i=0;i<sameNumViews.size();i++) {
			sameNumViews.get(i).setVisibility(LinearLayout.GONE);
			sameNumViews.get(i).setBackgroundResource(com.briderel.R.color.transparent);
		}
		
		// Any exception while binding is printed and swallowed, leaving the row as far as it got.
		// Examples are a number outside 0 to 9, a batch code shorter than three characters, or a
		// single code that is not an integer.
		try {
			if(prizeList != null && prizeList.size() != 0) {
				if(position <= prizeList.size() - 1) {
					String batchcode = prizeList.get(position).getBatchCode();
					holder.batchCodeText.setTextColor(context.getResources().getColor(com.briderel.R.color.lottery_history_trend));
					if(batchcode == null || "".equals(batchcode)) {
						holder.batchCodeText.setText("-:-期");
					} else {
						// Keeps the last three characters as the issue label: "1234567" becomes
						// "567期".
						String week = batchcode.substring(batchcode.length() - 3) + "期";
						holder.batchCodeText.setText(week);
					}
					
					String win_code = prizeList.get(position).getWinCode(); //开奖号码
					// An empty winning code means the draw has not opened, so the not-opened text
					// replaces the number area.
					if(win_code == null || "".equals(win_code)) {
						holder.notOpenText.setVisibility(LinearLayout.VISIBLE);
						holder.codeLayout.setVisibility(LinearLayout.GONE);
					} else {
						holder.notOpenText.setVisibility(LinearLayout.GONE);
						holder.codeLayout.setVisibility(LinearLayout.VISIBLE);
						
						int[] win_code_list = LotteryHelper.parseNumberList(win_code);
						if (win_code_list != null) {
							if(!expanded) {								
								fillGrayButtons(position, numberButtons, context);
							}
							
							// Each parsed number is used directly as a button index: numbers 1, 4
							// and 9 show red balls labelled 1, 4 and 9 on buttons 1, 4 and 9. A
							// repeated number repaints the same button.
							for (int i = 0; i < win_code_list.length; i++) {
								numberButtons.get(win_code_list[i]).setVisibility(LinearLayout.VISIBLE);
								numberButtons.get(win_code_list[i]).setBackgroundResource(com.nibbana.classroom.R.drawable.notice_ball_red);
								numberButtons.get(win_code_list[i]).setText(""+win_code_list[i]);
								numberButtons.get(win_code_list[i]).setTextColor(Color.WHITE);
							}
							
							highlightSameNumbers(win_code_list, sameNumViews);
						} else if (!TextUtils.isEmpty(win_code)) {
							int num = Integer.valueOf(win_code);
							numberButtons.get(num).setVisibility(LinearLayout.VISIBLE);
							numberButtons.get(num).setBackgroundResource(com.nibbana.classroom.R.drawable.notice_ball_red);
							numberButtons.get(num).setText(""+num);
							numberButtons.get(num).setTextColor(Color.WHITE);
						}
					}
				} else {
					holder.notOpenText.setVisibility(LinearLayout.GONE);
					holder.codeLayout.setVisibility(LinearLayout.VISIBLE);
					// Statistic row k = position - prizeList.size() takes its label and colour
					// from statNames[k] and statColors[k]; with 30 draws, position 31 uses index
					// 1.
					holder.batchCodeText.setTextColor(context.getResources().getColor(statColors[position-prizeList.size()]));
					holder.batchCodeText.setText(statNames[position-prizeList.size()]);
					
					// Miss values are placed by column, not by number: missRows.get(k)[i] appears
					// as plain text on button i. If missRows is empty, the buttons stay hidden
					// from the reset above.
					if(missRows != null && missRows.size() != 0) {
						for(int i = 0;i < missRows.get(position-prizeList.size()).length;i++) {
							numberButtons.get(i).setText(""+missRows.get(position-prizeList.size())[i]);
							numberButtons.get(i).setBackgroundColor(Color.TRANSPARENT);
							
							numberButtons.get(i).setVisibility(LinearLayout.VISIBLE);
							numberButtons.get(i).setTextColor(context.getResources().getColor(statColors[position-prizeList.size()]));
						}
					} 
				}
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}		
		
		// In the expanded state the average-miss and max-miss rows are hidden, matched by their
		// label text. The dividers are hidden with them and shown again for every other row.
		if(("平均遗漏".equals(holder.batchCodeText.getText().toString()) || "最大遗漏".equals(holder.batchCodeText.getText().toString())) 
				&& expanded) {
			holder.winCodeLayout.setVisibility(LinearLayout.GONE);
			holder.midDivider.setVisibility(LinearLayout.GONE);
			holder.bottomDivider.setVisibility(LinearLayout.GONE);
		} else {
			holder.winCodeLayout.setVisibility(LinearLayout.VISIBLE);
			holder.midDivider.setVisibility(LinearLayout.VISIBLE);
			holder.bottomDivider.setVisibility(LinearLayout.VISIBLE);
		}
		
		// Backgrounds alternate by position parity: 0 is white, 1 uses the trend background, 2 is
		// white again.
		if(position%2 == 0) {
			holder.winCodeLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.white));
		} else {
			holder.winCodeLayout.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.eleven_history_trend_bg));
		}
		
		return convertView;
	}

	// Marks numbers that repeat in the draw with a badge chosen by how often they repeat
	private void highlightSameNumbers(int[] win_code_list, Vector<TextView> sameNumViews) {
		// For each value not yet handled, num counts the later entries equal to it, so a value
		// seen n times gets num = n - 1. str records handled values so later copies are skipped;
		// the first append turns it into "null" followed by the digit. For draw 2,2,2: at i=0, num
		// becomes 2 and index 2 gets the three-same badge; i=1 and i=2 are skipped.
		int key = 0;
		String str =null;
		for(int i=0;i<win_code_list.length;i++) {
			int num = 0;
			if(str != null && str.contains(win_code_list[i]+"")) {
				continue;
			} else {
				for(int j=i+1;j<win_code_list.length;j++) {					
					if(win_code_list[i] == win_code_list[j]) {
						num++;
						key = win_code_list[i];
						str = str + win_code_list[i];
					}
				}
			}
			
			// num 1 to 4 picks the two-, three-, four- or five-same badge; num 0 draws nothing, so
			// key is only read after it was set in the same pass.
			if(num == 1) {
				sameNumViews.get(key).setVisibility(View.VISIBLE);
				sameNumViews.get(key).setBackgroundResource(com.briderel.R.drawable.notice_k3_two_same_ball);
			} else if(num == 2) {
				sameNumViews.get(key).setVisibility(View.VISIBLE);
				sameNumViews.get(key).setBackgroundResource(com.briderel.R.drawable.notice_k3_three_same_ball);
			} else if(num == 3) {
				sameNumViews.get(key).setVisibility(View.VISIBLE);
				sameNumViews.get(key).setBackgroundResource(com.briderel.R.drawable.notice_ssc_four_same_ball);
			} else if(num == 4) {
				sameNumViews.get(key).setVisibility(View.VISIBLE);
				sameNumViews.get(key).setBackgroundResource(com.briderel.R.drawable.notice_ssc_five_same_ball);
			}
		}
	}
	
	class HistoryHolder {
		TextView batchCodeText;
		/**
		 * getView gathers these in this order, so the n-th field, counting from zero, stands for
		 * number n; the badge fields follow the same order.
		 */
		Button numberOne, numberTwo, numberThree, numberFour, numberFive, numberSix, numberSeven, numberEight, numberNine, numberTen;
		ImageView midDivider;
		LinearLayout bottomDivider;
		TextView notOpenText;
		LinearLayout codeLayout;
		LinearLayout winCodeLayout;
		TextView sameNumOne, sameNumTwo, sameNumThree, sameNumFour, sameNumFive, sameNumSix, sameNumSeven, sameNumEight, sameNumNine, sameNumTen;
	}
	
}
