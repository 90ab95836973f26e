/*
 * Animates the ball rows stored on the application object when a shake is detected. When the first
 * row is hidden, every row animates a selection from one shared random array; otherwise each row
 * animates its own ball. The static refreshing flag is true only while rows animate.
 */
package com.briderel.activity.buy;

import android.content.Context;

import com.briderel.application.QmcApplication;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.util.ShakeDetector;
import com.briderel.util.UiUtils;

public class RandomSelectShakeDetector extends ShakeDetector {

	private BallRowHolder[] rows;
	private Context context;
	public static boolean refreshing = false;

	public RandomSelectShakeDetector(Context context){
		init(context);
		this.context = context;
	}


	@Override
	public void onShakeAction() {
		try {
			rows = ((QmcApplication)context.getApplicationContext()).getPojoArray();
			if (rows != null) {
				if (rows[0].hidden) {
					refreshing = true;
					// Called with the row count and bounds 0 and ballCount - 1 taken from the
					// first row only.
					int[] randomArray = UiUtils.randomDistinctNumbers(
							rows.length, 0, rows[0].ballCount - 1);
					for (int ballCol = 0; ballCol < rows.length; ballCol++) {
						if (rows[ballCol].style != null) {
							rows[ballCol].style.animateSelection(ballCol,randomArray);
						}
					}
					refreshing = false;
				} else {
					refreshing = true;
					for (int i = 0; i < rows.length; ++i) {
						if (rows[i].style != null) {
							rows[i].style.animateBall(i);
						}
					}
					refreshing = false;
				}
				BaseActivity.shakeInProgress = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
