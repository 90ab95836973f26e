/*
 * Applies the step codes posted by DealRunnable and RecallRunnable on the handler's thread, and
 * this handler is the only place dealtCount changes. Step 0 reveals the next back card, step 1
 * hides one card from each end of the fan, and step 2 clears the fan and starts the flip of every
 * chosen card.
 */
package com.briderel.component.animation;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

class DealStepHandler extends Handler {

	final PokerDealView ctrl;

	DealStepHandler(PokerDealView ctrl) {
		this.ctrl = ctrl;
	}

	@Override
	public void handleMessage(Message msg) {

		try {
			switch (msg.what) {

			// 0 -> 显示一个后面的扑克牌
			case 0:
				ctrl.backCards.get(ctrl.dealtCount).setVisibility(View.VISIBLE);
				ctrl.dealtCount++;
				break;

			// 1 -> 缩减底部的扑克牌
			case 1:
				ctrl.dealtCount--;
				ctrl.backCards.get(ctrl.dealtCount).setVisibility(View.INVISIBLE);
				// 12 - dealtCount mirrors the index from the right end of the 13 cards; e.g.
				// dealtCount 13 becomes 12 and hides indices 12 and 0, then 11 hides 11 and 1.
				ctrl.backCards.get(12 - ctrl.dealtCount).setVisibility(View.INVISIBLE);
				break;

			// 2 -> 判断一个内容，并且在一个区域显示数字，并且执行翻转动画
			case 2:
				ctrl.dealtCount = 0;
				ctrl.backCards.clear();
				ctrl.container.removeAllViews();
				for (int i = 0; i < ctrl.cardValues.length; i++) {
					ctrl.cardLayouts.get(i).setVisibility(View.VISIBLE);
					TextView tv = ctrl.createValueView(ctrl.cardLayouts.get(i), i);
					ctrl.valueTexts.add(tv);
					ctrl.shrinkCard(ctrl.cardLayouts.get(i));
				}
				break;
			}

		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

}
