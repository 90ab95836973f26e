/*
 * When the multiple keyboard is confirmed, copies its submitting and loading flags back onto
 * SingleOrderActivity. The entered input string is not used here.
 */
package com.briderel.activity.lottery.single;

import com.briderel.component.MultipleKeyboard;

class OrderResultCallback implements MultipleKeyboard.OnConfirmListener {
			OrderResultCallback(OrderClickListener outer) {
				this.outer = outer;
			}

			final OrderClickListener outer;

			@Override
			public void onConfirm(String input, boolean isSubmitting, boolean isLoading) {
				try {
					outer.activity.isSubmitting = isSubmitting;
					outer.activity.isLoading = isLoading;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
