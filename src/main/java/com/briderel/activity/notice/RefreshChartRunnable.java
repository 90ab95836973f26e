/*
 * Runs the chart activity's history request, so the reload can be posted or delayed as a task.
 */
package com.briderel.activity.notice;

class RefreshChartRunnable
    implements Runnable
{

    final DigitalNoticeChartActivity activity;

    @Override
    public void run()
    {
        activity.requestHistory();
    }

    RefreshChartRunnable(DigitalNoticeChartActivity activity)
    {
        this.activity = activity;
    }
}
