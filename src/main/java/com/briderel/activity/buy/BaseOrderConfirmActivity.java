/*
 * Abstract activity base that makes each order-confirmation screen supply its summary text.
 */
package com.briderel.activity.buy;

import com.briderel.activity.QmcBaseActivity;

public abstract  class BaseOrderConfirmActivity extends QmcBaseActivity {

	public abstract String getOrderSummary();
}
