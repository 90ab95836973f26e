/*
 * Applies a date picked in the popup. The index becomes the header's date index, the date is kept
 * for later pull refreshes, and that date is reloaded with a loading dialog.
 */
package com.briderel.activity.notice;

import com.briderel.component.DateFilterPopup;

class DateSelectListener
    implements DateFilterPopup.OnDateSelectedListener
{

    final NoticeZqMainActivity activity;

    @Override
    public void onDateSelected(int selectedIndex) {
        activity.defaultIndex = selectedIndex;
        activity.selectedDate = activity.dateArray[selectedIndex];
        activity.loadNotices(activity.dateArray[selectedIndex], true);
    }

    DateSelectListener(NoticeZqMainActivity activity)
    {
        this.activity = activity;
    }
}
