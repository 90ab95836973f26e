/*
 * Relays each unread-count change from the imported UnreadCountChangeListener to the settings
 * activity's updateUnreadCount, passing the count unchanged.
 */
package com.briderel.activity.setting;

import com.qiyukf.unicorn.api.UnreadCountChangeListener;

class SettingUnreadCountListener implements UnreadCountChangeListener {
	final SettingActivity activity;

	SettingUnreadCountListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUnreadCountChange(int i) {
		activity.updateUnreadCount(i);
	}

}
