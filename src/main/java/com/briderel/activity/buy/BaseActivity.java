/*
 * Base class for number-lottery pick screens. Subclasses fill ballRows and implement ball
 * selection and summary refresh, while this class runs the shake detector's lifecycle and maps
 * per-row random picks onto the flat ball index that selectBall takes. The detector is built in
 * onCreate, registered in onResume and unregistered in onPause, so it only listens while the page
 * is resumed. Random picking clears a row through addPlayMethod, then selects each pick through
 * selectBalls, and onRandomPicked resets the static directRandomPick flag.
 */
package com.briderel.activity.buy;

import android.os.Bundle;
import android.widget.EditText;

import com.google.inject.Inject;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.util.LotteryHelper;

import roboguice.activity.RoboFragmentActivity;
import storage.PreferenceStore;

/**
 * 数字彩选号页面的基类：保存当前玩法的选号区，提供选号面板、摇一摇和机选回调的入口。
 */
public abstract class BaseActivity extends RoboFragmentActivity {

	/**
	 * 为 true 时机选不播放摇骰子、发牌动画，直接选号；一次机选完成后清除。
	 */
	public static boolean directRandomPick = false;

	/**
	 * 摇一摇机选进行中。
	 */
	public static boolean shakeInProgress = false;

	@Inject
	public LotteryHelper publicMethod;

	@Inject
	public PreferenceStore shellRW;

	/**
	 * 当前玩法的各选号区。
	 */
	public BallRowHolder[] ballRows;

	/**
	 * 机选、摇一摇机选：页面显示时监听传感器，离开时取消。
	 */
	public RandomSelectShakeDetector randomSelector;

	/**
	 * 号码输入框，随选号页面状态一起缓存。
	 */
	public EditText codeList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		randomSelector = new RandomSelectShakeDetector(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the unregister in onPause, so the sensor listener never stays attached once
		// the page leaves the foreground.
		randomSelector.register();
	}

	@Override
	protected void onPause() {
		super.onPause();
		randomSelector.unregister();
	}

	/**
	 * 选中（再次点击则取消）一个球；index 是各选号区连续编号的下标。
	 */
	public abstract void selectBall(int index);

	/**
	 * 选号变化后刷新注数、金额等投注信息。
	 */
	public abstract void updateBetSummary();

	/**
	 * 机选前清空该选号区原有的选号，机选结果随后逐个选中。
	 */
	public void addPlayMethod(int rowIndex) {
		ballRows[rowIndex].controller.deselectAll();
	}

	/**
	 * 摇骰子动画结束后选中第 rowIndex 区机选出的号码 indexes[rowIndex]。
	 */
	public void selectBalls(int rowIndex, int[] indexes) {
		// The pick for this row is read from the slot at rowIndex, so indexes holds one chosen
		// ball per row.
		int index = indexes[rowIndex];
		for (int i = 0; i < rowIndex; i++) {
			// Row offsets are the sums of the earlier rows' ball counts; for example, with 35
			// balls in row 0, a pick of 3 in row 1 becomes index 38.
			index += ballRows[i].ballCount;
		}
		selectBall(index);
		// Runs after each single selection, so the bet count and amount follow every ball as it is
		// picked.
		updateBetSummary();
	}

	/**
	 * 一次机选选号完成。
	 */
	public void onRandomPicked() {
		// Clearing this static flag means the next random pick plays its animation again, unless
		// the flag is set once more.
		directRandomPick = false;
	}

	/**
	 * 显示本彩种的新手引导，没有引导的彩种不做处理。
	 */
	public void showFirstGuide() {
	}

	public abstract void onViewClicked(int id);

	public abstract void onSelectionChanged();

	public abstract void onTextChanged(String changed);

	public abstract void clearBallSelection();
}
