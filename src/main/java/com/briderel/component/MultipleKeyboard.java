/*
 * Shows a full-screen popup keypad at the bottom of the screen for entering a multiplier or
 * amount, and keeps the current value as a string in selectedValue. Callers configure it with
 * setup and the setters, then call show. show inflates the layout, binds every key to this click
 * listener and renders the display line. Digit keys append under a maximum, delete drops the last
 * digit, and five preset buttons toggle fixed values; each of these changes is reported to
 * OnValueChangeListener. The back key, confirm key and top area close the popup and pass the final
 * value, the edited flag and the preset flag to OnConfirmListener.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.util.CommonUtil;
import com.briderel.util.UiUtils;

import app.toast.ToastUtil;

public class MultipleKeyboard implements View.OnClickListener {
	private TextView displayText, bonusLabel, optionOne, optionTwo, optionThree,
			optionFour, optionFive;
	private TextView oneButton, twoButton, threeButton, fourButton, fiveButton,
			sixButton, sevenButton, eightButton, nineButton, sureButton,
			backButton;
	private LinearLayout zeroButton, deleteButton;
	private Context context;
	/**
	 * selectedValue may hold a non-digit default label instead of a number. lastValue is the last
	 * preset tapped and drives preset toggling. unitSuffix appears only in the over-maximum toast.
	 * maxBet must parse as an int because exceedsMax parses it.
	 */
	private String bonusValue, defaultLabel, maxBet = "99999", selectedValue,
			ticketPrefix, lastValue = "", unitSuffix = "\u500d", gameType = "jc";
	private ImageView topLayout;
	private LinearLayout downIconView;
	private PopupWindow popupWindow = null;
	private View contentView;
	/**
	 * While inputStarted is false, the next digit replaces the value instead of appending.
	 * hasEdited picks the confirm colour. optionSelected tells whether a preset is active.
	 */
	private boolean inputStarted = false, useBeans = false, optionSelected = false,
			hasEdited = false, multipleStyle = false;
	private OnValueChangeListener valueListener;
	private OnConfirmListener confirmListener;
	/**
	 * contentHeight is read in show right after showAtLocation, before a layout pass has run.
	 * issueCount of 0 counts as a single period.
	 */
	private int contentHeight, multipleMode = 2, issueCount = 0;
	/**
	 * Price per unit of selectedValue, used by calculateTotal.
	 */
	private long unitPrice = 2L;
	/**
	 * Default preset values; setMultipleOptions replaces them and relabels the buttons.
	 */
	private String optionValueOne = "10", optionValueTwo = "50", optionValueThree = "100", optionValueFour = "250", optionValueFive = "500";

	public MultipleKeyboard(Context context) {
		this.context = context;
	}

	public void setIssueCount(int count) {
		issueCount = count;
	}

	public int getMultipleMode() {
		return multipleMode;
	}

	public void setMultipleMode(int mode) {
		multipleMode = mode;
	}

	public boolean isMultipleStyle() {
		return multipleStyle;
	}

	public void setMultipleStyle(boolean style) {
		multipleStyle = style;
	}

	public void setUnitBeans(boolean flag) {
		useBeans = flag;
	}

	public void setMaxBet(String maxBetValue) {
		maxBet = maxBetValue;
	}

	/**
	 * Call this before show, which writes selectedValue to the display. initialValue also becomes
	 * lastValue, so tapping a preset equal to it toggles that preset.
	 */
	public void setup(String type, String defaultText, String initialValue,
			String prefix, boolean editedFlag, boolean selectedFlag,
			long priceUnit) {
		gameType = type;
		selectedValue = initialValue;
		ticketPrefix = prefix;
		defaultLabel = defaultText;
		hasEdited = editedFlag;
		optionSelected = selectedFlag;
		lastValue = initialValue;
		unitPrice = priceUnit;
	}

	private void closeIfShowing() {
		try {
			if (isShowing()) {
				dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Before show, bonusLabel is still null and updateBonusLabel's catch absorbs the failure; show
	 * applies the stored text again.
	 */
	public void setBonusText(String value) {
		bonusValue = value;
		updateBonusLabel();
	}

	public void dismiss() {
		try {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isShowing() {
		return popupWindow == null ? false : popupWindow.isShowing();
	}

	/**
	 * Closes any window this object already shows, so each instance shows at most one keypad.
	 * setup should come first.
	 */
	public PopupWindow show(Context context, View parent) {
		closeIfShowing();
		contentView = LayoutInflater.from(context).inflate(
				R.layout.keyboard_pupwindow_layout, null);
		popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		optionOne = (TextView) contentView.findViewById(R.id.beiShuOne);
		optionTwo = (TextView) contentView.findViewById(R.id.beiShuTwo);
		optionThree = (TextView) contentView.findViewById(R.id.beiShuThree);
		optionFour = (TextView) contentView.findViewById(R.id.beiShuFour);
		optionFive = (TextView) contentView.findViewById(R.id.beiShuFive);
		displayText = (TextView) contentView.findViewById(R.id.multipleTv);
		bonusLabel = (TextView) contentView.findViewById(R.id.multipleBonus);
		deleteButton = (LinearLayout) contentView.findViewById(R.id.deleteBtn);
		oneButton = (TextView) contentView.findViewById(R.id.oneBtn);
		twoButton = (TextView) contentView.findViewById(R.id.twoBtn);
		threeButton = (TextView) contentView.findViewById(R.id.threeBtn);
		fourButton = (TextView) contentView.findViewById(R.id.fourBtn);
		fiveButton = (TextView) contentView.findViewById(R.id.fiveBtn);
		sixButton = (TextView) contentView.findViewById(R.id.sixBtn);
		sevenButton = (TextView) contentView.findViewById(R.id.seventBtn);
		eightButton = (TextView) contentView.findViewById(R.id.eightBtn);
		nineButton = (TextView) contentView.findViewById(R.id.nineBtn);
		zeroButton = (LinearLayout) contentView.findViewById(R.id.zeroBtn);
		sureButton = (TextView) contentView.findViewById(R.id.sureBtn);
		backButton = (TextView) contentView.findViewById(R.id.backBtn);
		topLayout = (ImageView) contentView.findViewById(R.id.topLayout);
		downIconView = (LinearLayout) contentView.findViewById(R.id.downIconView);

		// This plain text is replaced a few lines later by refreshDisplay's formatted text.
		displayText.setText(selectedValue);

		// The bonus line is shown only when bonusValue is non-empty.
		if (!TextUtils.isEmpty(bonusValue)) {
			bonusLabel.setVisibility(View.VISIBLE);
		} else {
			bonusLabel.setVisibility(View.GONE);
		}
		optionOne.setOnClickListener(this);
		optionTwo.setOnClickListener(this);
		optionThree.setOnClickListener(this);
		optionFour.setOnClickListener(this);
		optionFive.setOnClickListener(this);
		displayText.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		oneButton.setOnClickListener(this);
		twoButton.setOnClickListener(this);
		threeButton.setOnClickListener(this);
		fourButton.setOnClickListener(this);
		fiveButton.setOnClickListener(this);
		sixButton.setOnClickListener(this);
		sevenButton.setOnClickListener(this);
		eightButton.setOnClickListener(this);
		nineButton.setOnClickListener(this);
		zeroButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		topLayout.setOnClickListener(this);
		downIconView.setOnClickListener(this);

		contentHeight = contentView.getHeight();

		refreshDisplay();
		updateBonusLabel();
		updateConfirmColor();
		
		UiUtils.afterPopupShown(parent);

		return popupWindow;
	}

	public int getContentHeight() {
		return contentHeight;
	}

	private void showMultipleText() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(selectedValue);
		buffer.append("\u500d");
		displayText.setText(Html.fromHtml(buffer.toString()));
	}

	private void showSummary() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(ticketPrefix);
		buffer.append("\u6ce8");
		buffer.append(selectedValue);
		buffer.append("\u500d");
		// The issue count and its marker are added only for more than zero periods. For example,
		// prefix "3", value "5", two issues and unit price 2 give a coloured total of 5 * 2 * 2 =
		// 20.
		if (issueCount != 0) {
			buffer.append(issueCount);
			buffer.append("\u671f");
		}
		buffer.append("  ");
		buffer.append(CommonUtil.toColorText("\u5171" + calculateTotal()
				+ (useBeans ? "\u91d1\u8c46" : "\u5143"), "#f0af15"));
		displayText.setText(Html.fromHtml(buffer.toString()));
	}

	private void showPrizeText() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("\u7ade\u731c\u91d1\u989d\uff1a");
		buffer.append(selectedValue);
		buffer.append(useBeans ? "\u91d1\u8c46" : "\u5143");
		displayText.setText(Html.fromHtml(buffer.toString()));
	}

	private void refreshDisplay() {
		// The "gq" type takes priority over multipleStyle.
		if ("gq".equals(gameType)) {
			showPrizeText();
		} else if (multipleStyle) {
			showMultipleText();
		} else {
			showSummary();
		}
	}

	private long calculateTotal() {
		long total = 0;
		try {
			// A non-digit value, such as the default label, throws here and leaves the total at 0;
			// the int-by-long product is computed as a long.
			long price = Integer.valueOf(selectedValue) * unitPrice;
			int period = issueCount != 0 ? issueCount : 1;
			total = price * period;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return total;
	}

	private void updateBonusLabel() {
		try {
			StringBuffer buffer = new StringBuffer();
			buffer.append("\u7406\u8bba\u5956\u91d1\uff1a");
			buffer.append(bonusValue);
			bonusLabel.setText(buffer.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Must be called after show, since it writes to the option views created there. It then
	 * highlights the preset that matches the current value.
	 */
	public void setMultipleOptions(String value1, String value2, String value3,
			String value4, String value5) {
		optionValueOne = value1;
		optionValueTwo = value2;
		optionValueThree = value3;
		optionValueFour = value4;
		optionValueFive = value5;
		optionOne.setText(value1);
		optionTwo.setText(value2);
		optionThree.setText(value3);
		optionFour.setText(value4);
		optionFive.setText(value5);
		selectMatchingOption(selectedValue);
	}

	private void selectMatchingOption(String value) {
		// Nothing is highlighted unless optionSelected is true. When two presets hold the same
		// value, the first in order wins.
		if (optionSelected) {
			if (optionValueOne.equals(value)) {
				highlightOption(optionOne);
			} else if (optionValueTwo.equals(value)) {
				highlightOption(optionTwo);
			} else if (optionValueThree.equals(value)) {
				highlightOption(optionThree);
			} else if (optionValueFour.equals(value)) {
				highlightOption(optionFour);
			} else if (optionValueFive.equals(value)) {
				highlightOption(optionFive);
			}
		}
	}

	private void highlightOption(TextView view) {
		view.setBackgroundResource(R.drawable.custom_multiple_board_click);
		view.setTextColor(Color.WHITE);
	}

	private void updateConfirmColor() {
		if (hasEdited) {
			sureButton.setBackgroundColor(context.getResources().getColor(
					R.color.common_btn_shot_def));
		} else {
			sureButton.setBackgroundColor(context.getResources().getColor(
					com.briderel.R.color.custom_multiple_board_confirm_default_color));
		}
	}

	private void selectOption(TextView view, String value) {
		// tapping the same preset again toggles it off; a different preset is always selected
		optionSelected = !optionSelected;
		// Example with "10" active: tapping "10" flips the flag to false and keeps it, so the
		// default label returns. Tapping "50" also flips it to false, but the different value
		// forces true.
		optionSelected = lastValue.equals(value) ? optionSelected : true;
		resetOptionStyles();
		if (optionSelected) {
			displayText.setText(value);
			this.selectedValue = value;
			view.setBackgroundResource(R.drawable.custom_multiple_board_click);
			view.setTextColor(Color.WHITE);
		} else {
			displayText.setText(defaultLabel);
			this.selectedValue = defaultLabel;
		}
		// inputStarted is set even when the preset is toggled off. After a preset, a digit appends
		// to it: "10" then 5 gives "105". After the default label, the non-digit check makes the
		// digit replace the label.
		inputStarted = true;
		hasEdited = true;
		refreshDisplay();
		updateConfirmColor();
		// lastValue is updated even when the preset is toggled off, so the next tap on the same
		// preset turns it back on.
		lastValue = value;
		notifyValueChanged();
	}

	public void setInputStarted(boolean started) {
		inputStarted = started;
	}

	private void resetOptionStyles() {
		optionOne.setTextColor(context.getResources().getColor(
				com.briderel.R.color.jc_xi_data_text));
		optionOne
				.setBackgroundResource(R.drawable.custom_multiple_board_normal);
		optionTwo.setTextColor(context.getResources().getColor(
				com.briderel.R.color.jc_xi_data_text));
		optionTwo
				.setBackgroundResource(R.drawable.custom_multiple_board_normal);
		optionThree.setTextColor(context.getResources().getColor(
				com.briderel.R.color.jc_xi_data_text));
		optionThree
				.setBackgroundResource(R.drawable.custom_multiple_board_normal);
		optionFour.setTextColor(context.getResources().getColor(
				com.briderel.R.color.jc_xi_data_text));
		optionFour
				.setBackgroundResource(R.drawable.custom_multiple_board_normal);
		optionFive.setTextColor(context.getResources().getColor(
				com.briderel.R.color.jc_xi_data_text));
		optionFive
				.setBackgroundResource(R.drawable.custom_multiple_board_normal);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topLayout:
		case R.id.downIconView:
			closeAndNotify();
			break;
		case R.id.beiShuOne:
			selectOption(optionOne, optionValueOne);
			break;
		case R.id.beiShuTwo:
			selectOption(optionTwo, optionValueTwo);
			break;
		case R.id.beiShuThree:
			selectOption(optionThree, optionValueThree);
			break;
		case R.id.beiShuFour:
			selectOption(optionFour, optionValueFour);
			break;
		case R.id.beiShuFive:
			selectOption(optionFive, optionValueFive);
			break;
		case R.id.oneBtn:
			appendDigit(1);
			break;
		case R.id.twoBtn:
			appendDigit(2);
			break;
		case R.id.threeBtn:
			appendDigit(3);
			break;
		case R.id.fourBtn:
			appendDigit(4);
			break;
		case R.id.fiveBtn:
			appendDigit(5);
			break;
		case R.id.sixBtn:
			appendDigit(6);
			break;
		case R.id.seventBtn:
			appendDigit(7);
			break;
		case R.id.eightBtn:
			appendDigit(8);
			break;
		case R.id.nineBtn:
			appendDigit(9);
			break;
		case R.id.backBtn:
			closeAndNotify();
			break;
		case R.id.zeroBtn:
			appendDigit(0);
			break;
		case R.id.deleteBtn:
			// Delete also clears any preset selection and its highlight before removing a digit.
			hasEdited = true;
			optionSelected = false;
			resetOptionStyles();
			backspace();
			refreshDisplay();
			updateConfirmColor();
			notifyValueChanged();
			break;
		case R.id.sureBtn:
			closeAndNotify();
			break;
		}
	}

	private void closeAndNotify() {
		// popupWindow must already exist, so this is only reachable after show. The display is
		// refreshed after dismissing, before the confirm listener is called.
		popupWindow.dismiss();
		refreshDisplay();
		if (confirmListener != null) {
			confirmListener.onConfirm(selectedValue, hasEdited, optionSelected);
		}
	}

	public void backspace() {
		// An empty value, "1" or a non-digit label is left as it is, and only the input flags are
		// cleared. Otherwise "125" becomes "12", and any single digit becomes "1" with the flags
		// cleared so the next digit replaces it.
		if (TextUtils.isEmpty(selectedValue) || selectedValue.equals("1")
				|| !TextUtils.isDigitsOnly(selectedValue)) {
			inputStarted = false;
			hasEdited = false;
		} else {
			// Only digit strings reach this parse; a default label is left as it is above.
			int value = Integer.parseInt(selectedValue);
			if (value < 10) {
				selectedValue = "1";
				inputStarted = false;
				hasEdited = false;
			} else {
				selectedValue = (value / 10) + "";
			}
			refreshDisplay();
		}
	}

	private void appendDigit(int digit) {
		hasEdited = true;
		updateConfirmColor();
		optionSelected = false;
		// Replace path, taken before input starts or while the value is a label. A leading 0 is
		// ignored, so the value never starts with zero.
		if (!inputStarted || (selectedValue != null && !TextUtils.isDigitsOnly(selectedValue))) {
			if (digit == 0) {
				return;
			}
			inputStarted = true;
			selectedValue = "" + digit;
		} else {
			// Append path; an empty value or a result above the maximum leaves the value
			// unchanged.
			if (!TextUtils.isEmpty(selectedValue) && !exceedsMax(digit)) {
				selectedValue = selectedValue + digit;
			} else {
				return;
			}
		}
		// A typed value is no longer a preset, so every preset highlight is cleared.
		resetOptionStyles();
		refreshDisplay();
		notifyValueChanged();
	}

	private boolean exceedsMax(int digit) {
		boolean exceeded = false;
		// Compares the value with the digit appended. With maxBet "99999", "9999" plus 9 gives
		// 99999 and is allowed, while "99999" plus 1 is rejected with a toast.
		if (Integer.parseInt(selectedValue + digit) > Integer.parseInt(maxBet)) {
			ToastUtil.displayToast(context, "\u6700\u5927\u53ef\u6295" + maxBet + unitSuffix, 0);
			exceeded = true;
		}
		return exceeded;
	}

	public void setUnitSuffix(String suffix) {
		unitSuffix = suffix;
	}

	private void notifyValueChanged() {
		if (valueListener != null) {
			valueListener.onValueChanged(selectedValue);
		}
	}

	public void setValueListener(OnValueChangeListener listener) {
		valueListener = listener;
	}

	public void setConfirmListener(OnConfirmListener listener) {
		confirmListener = listener;
	}

	public interface OnValueChangeListener {
		void onValueChanged(String newValue);
	}

	public interface OnConfirmListener {
		/**
		 * isPredefined receives optionSelected at the moment of closing.
		 */
		void onConfirm(String selectedValue, boolean isEdited, boolean isPredefined);
	}
}
