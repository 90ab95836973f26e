/*
 * Holds the setup of one row of number balls (count, columns, start number, per-state drawables
 * and colors, labels) together with the views it draws into. A constructor fills the setup, and
 * one of the bind methods then looks up the table, title and optional container and label views in
 * a parent View. The label, color and background helpers work only on views that are already
 * bound, and each dereferences them without checks. All fields are public and are written with no
 * validation.
 */
package com.briderel.component.pojo;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.util.UiUtils;

/**
 * Holds the state and views of one ball row
 */
public class BallRowHolder {
	public TextView subLabelView;
	public LinearLayout container;
	public TextView titleView;
	public int ballCount = 33;
	public int columns = 6;
	public String label;
	public String subLabel;
	public int[] ballResIds = { R.drawable.comm_ball_white, R.drawable.comm_ball_red };
	public int[] ballColors = { Color.RED, Color.WHITE };
	public int colorIndex = 0;
	public int sizeIndex = 1;
	public boolean selected;
	public int colorValue = 0;
	public int rowSize = 8;
	public boolean hasLabel = false;
	public boolean hasSubLabel = false;
	public TableLayout table;
	public boolean hidden = false;
	public TextView thirdLabelView = null;
	public BallPanelBase controller;
	public BallAnimationHost style;
	public int startNumber;
	/**
	 * Number of bets of the slip the row belongs to, handed to the order page with the rows.
	 */
	public int zhuShu;
	public int[] weights = { 5, 6 };

	/**
	 * Selection is derived from the color: Color.RED gives selected true, and any other value
	 * gives false.
	 */
	public BallRowHolder(int ballCount, int rowSize, int columns, int[] ballResIds, int index, int type, int color,
			String label) {
		this.ballCount = ballCount;
		this.rowSize = rowSize;
		this.columns = columns;
		this.ballResIds = ballResIds;
		this.colorIndex = index;
		this.sizeIndex = type;
		this.colorValue = color;
		this.label = label;
		setSelectedByColor(color);
	}

	/**
	 * Binds only table and titleView, so subLabelView stays null; helpers that touch it need one
	 * of the binders that also looks it up.
	 */
	public BallRowHolder(int tableId, int titleId, View view) {
		table = (TableLayout) view.findViewById(tableId);
		titleView = (TextView) view.findViewById(titleId);
	}

	/**
	 * Unlike the color-based constructors, selection is passed in directly here and ballColors is
	 * replaced by the given array.
	 */
	public BallRowHolder(int ballCount, int rowSize, int startNumber, int columns, int[] ballResIds, int index,
			int type, int color, int[] colors, String label, boolean hasLabel, boolean hasSubLabel,
			boolean selected) {
		this.ballCount = ballCount;
		this.rowSize = rowSize;
		this.startNumber = startNumber;
		this.columns = columns;
		this.ballResIds = ballResIds;
		this.colorIndex = index;
		this.sizeIndex = type;
		this.colorValue = color;
		this.ballColors = colors;
		this.label = label;
		this.hasLabel = hasLabel;
		this.hasSubLabel = hasSubLabel;
		this.rowSize = rowSize;
		setSelected(selected);
	}

	public BallRowHolder(int ballCount, int rowSize, int startNumber, int columns, int[] ballResIds, int index,
			int type, int color, String label, boolean hasLabel, boolean hasSubLabel) {
		this.ballCount = ballCount;
		this.rowSize = rowSize;
		this.startNumber = startNumber;
		this.columns = columns;
		this.ballResIds = ballResIds;
		this.colorIndex = index;
		this.sizeIndex = type;
		this.colorValue = color;
		this.label = label;
		this.hasLabel = hasLabel;
		this.hasSubLabel = hasSubLabel;
		this.rowSize = rowSize;
		setSelectedByColor(color);
	}

	/**
	 * Same as the previous constructor, plus the hidden flag.
	 */
	public BallRowHolder(int ballCount, int rowSize, int startNumber, int columns, int[] ballResIds, int index,
			int type, int color, String label, boolean hasLabel, boolean hasSubLabel, boolean isHidden) {
		this.ballCount = ballCount;
		this.rowSize = rowSize;
		this.startNumber = startNumber;
		this.columns = columns;
		this.ballResIds = ballResIds;
		this.colorIndex = index;
		this.sizeIndex = type;
		this.colorValue = color;
		this.label = label;
		this.hasLabel = hasLabel;
		this.hasSubLabel = hasSubLabel;
		this.rowSize = rowSize;
		this.hidden = isHidden;
		setSelectedByColor(color);

	}
	
	/**
	 * ballCount is the sum of the weights; the default {5, 6} gives 11. Only ballColors[0] is
	 * overwritten with color, so the second entry keeps its Color.WHITE default. The field
	 * initializer makes a new array per instance, so this write stays local to this row.
	 */
	public BallRowHolder(int[] weights, int startNumber, int columns, int[] ballResIds, int index, int type, int color,
			String label, String subLabel, boolean hasLabel, boolean hasSubLabel, boolean isHidden,
			boolean selected) {
		this.weights = weights;
		int ballNum = 0;
		for (int i = 0; i < weights.length; i++) {
			ballNum += weights[i];
		}
		this.ballCount = ballNum;
		this.startNumber = startNumber;
		this.columns = columns;
		this.ballResIds = ballResIds;
		this.colorIndex = index;
		this.sizeIndex = type;
		this.colorValue = color;
		this.ballColors[0] = color;
		this.label = label;
		this.subLabel = subLabel;
		this.hasLabel = hasLabel;
		this.hasSubLabel = hasSubLabel;
		this.hidden = isHidden;
		setSelected(selected);
	}

	/**
	 * Same as the previous constructor, but label and subLabel stay null, so the sub-label binders
	 * will hide both label views.
	 */
	public BallRowHolder(int[] weights, int startNumber, int columns, int[] ballResIds, int index, int type, int color,
			boolean hasLabel, boolean hasSubLabel, boolean isHidden,
			boolean selected) {
		this.weights = weights;
		int ballNum = 0;
		for (int i = 0; i < weights.length; i++) {
			ballNum += weights[i];
		}
		this.ballCount = ballNum;
		this.startNumber = startNumber;
		this.columns = columns;
		this.ballResIds = ballResIds;
		this.colorIndex = index;
		this.sizeIndex = type;
		this.colorValue = color;
		this.ballColors[0] = color;
		this.hasLabel = hasLabel;
		this.hasSubLabel = hasSubLabel;
		this.hidden = isHidden;
		setSelected(selected);
	}

	/**
	 * The container is made visible at once, so containerId must resolve inside view or the call
	 * throws.
	 */
	public BallRowHolder(int tableId, int titleId, int containerId, View view) {
		container = (LinearLayout) view.findViewById(containerId);
		container.setVisibility(View.VISIBLE);
		table = (TableLayout) view.findViewById(tableId);
		titleView = (TextView) view.findViewById(titleId);
	}

	public void setLabels(String label, String subLabel) {
	}

	public void setSelectedByColor(int color) {
		if (color == Color.RED) {
			selected = true;
		} else {
			selected = false;
		}
	}

	public void setSelected(boolean isSelected) {
		selected = isSelected;
	}

	public void bindViews(int tableId, int titleId, View view) {
		table = (TableLayout) view.findViewById(tableId);
		titleView = (TextView) view.findViewById(titleId);
	}

	public void bindViewsWithContainer(int tableId, int titleId, int containerId, View view) {
		container = (LinearLayout) view.findViewById(containerId);
		container.setVisibility(View.VISIBLE);
		table = (TableLayout) view.findViewById(tableId);
		titleView = (TextView) view.findViewById(titleId);
	}

	/**
	 * Label visibility is decided here from label and subLabel, so set them before binding. Both
	 * views are hidden only when both strings are null or empty.
	 */
	public void bindViewsWithSubLabel(int tableId, int titleId, int containerId, int subLabelId, View view) {
		container = (LinearLayout) view.findViewById(containerId);
		container.setVisibility(View.VISIBLE);
		table = (TableLayout) view.findViewById(tableId);
		titleView = (TextView) view.findViewById(titleId);
		subLabelView = (TextView) view.findViewById(subLabelId);

		if (TextUtils.isEmpty(label) && TextUtils.isEmpty(subLabel)) {
			titleView.setVisibility(View.GONE);
			subLabelView.setVisibility(View.GONE);
		} else {
			titleView.setVisibility(View.VISIBLE);
			subLabelView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same as bindViewsWithSubLabel, plus thirdLabelView, whose visibility is left untouched.
	 */
	public void bindAllViews(int tableId, int titleId, int containerId, int subLabelId, int thirdLabelId, View view) {
		container = (LinearLayout) view.findViewById(containerId);
		container.setVisibility(View.VISIBLE);
		table = (TableLayout) view.findViewById(tableId);
		titleView = (TextView) view.findViewById(titleId);
		subLabelView = (TextView) view.findViewById(subLabelId);
		thirdLabelView = (TextView) view.findViewById(thirdLabelId);
		if (TextUtils.isEmpty(label) && TextUtils.isEmpty(subLabel)) {
			titleView.setVisibility(View.GONE);
			subLabelView.setVisibility(View.GONE);
		} else {
			titleView.setVisibility(View.VISIBLE);
			subLabelView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Needs subLabelView, which only bindViewsWithSubLabel and bindAllViews set.
	 */
	public void hideLabels() {
		titleView.setVisibility(View.GONE);
		subLabelView.setVisibility(View.GONE);
	}

	public void setLabelText() {
		titleView.setText(label);
	}

	/**
	 * Shows the label in opaque yellow.
	 */
	public void showLabelHighlighted(int visibility) {
		titleView.setText(label);
		titleView.setTextColor(0xffffff00);
		titleView.setVisibility(View.VISIBLE);
	}

	public void hideTitle() {
		titleView.setVisibility(View.GONE);
	}

	public void showSubLabel(int visibility) {
		subLabelView.setText(subLabel);
		titleView.setVisibility(View.VISIBLE);
	}

	/**
	 * A zero color means "leave unchanged", so fully transparent (0) cannot be applied through
	 * this method.
	 */
	public void setTextColors(int titleColor, int subColor) {
		if (titleColor != 0) {
			titleView.setTextColor(titleColor);
		}
		if (subColor != 0) {
			subLabelView.setTextColor(subColor);
		}
	}

	/**
	 * 副标题中“中奖”及其之前的文字用 labelColor 着色
	 */
	public void setSubLabelColorSpan(int titleColor, int subLabelColor, int labelColor) {
		if (titleColor != 0) {
			titleView.setTextColor(titleColor);
		}
		// The colored span ends where the text after the first "中奖" starts. For "第1注中奖5元", the
		// split gives ["第1注", "5元"], so the end is 7 - 2 = 5. subLabel must contain "中奖" followed
		// by some text; otherwise index [1] is missing and the call throws.
		if (subLabelColor != 0 && !TextUtils.isEmpty(this.subLabel)) {
			subLabelView.setTextColor(subLabelColor);
			UiUtils.setColoredSpan(subLabelView, subLabel, 0, subLabel.length()
					- subLabel.split("中奖")[1].length(), labelColor);
		}
	}

	/**
	 * @param label 进行着色的区域
	 */
	public void setLabelColorSpan(int labelColor, int subLabelColor, String label) {
		// The label argument is used as a regular expression for split. For this.label "红球区" and
		// label "红球", the split gives ["", "区"], so the span covers 3 - 1 = 2 characters. The
		// match must be followed by text, or index [1] throws.
		if (labelColor != 0 && !TextUtils.isEmpty(this.label)) {
			titleView.setTextColor(labelColor);
			UiUtils.setColoredSpan(titleView, this.label, 0, this.label.length()
					- this.label.split(label)[1].length(), subLabelColor);
		}
	}

	/**
	 * Zero resource ids are skipped, leaving the current background in place.
	 */
	public void setBackgroundResources(int titleRes, int subRes) {
		if (titleRes != 0) {
			titleView.setBackgroundResource(titleRes);
		}
		if (subRes != 0) {
			subLabelView.setBackgroundResource(subRes);
		}
	}

	public void setPaddings(int left, int top, int right, int bottom) {
		if (!"".equals(titleView)){
			titleView.setPadding(left,top,right,bottom);
		}

	}

	/**
	 * Zero colors are skipped, so fully transparent cannot be set here.
	 */
	public void setBackgroundColors(int titleColor, int subColor) {
		if (titleColor != 0) {
			titleView.setBackgroundColor(titleColor);
		}
		if (subColor != 0) {
			subLabelView.setBackgroundColor(subColor);
		}
	}

	/**
	 * controller must be assigned before this call. The table's child views are removed first,
	 * then the controller is asked to clear its balls.
	 */
	public void reset() {
		table.removeAllViews();
		controller.clearBalls();
	}
}
