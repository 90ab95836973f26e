/*
 * Starts the countdown request for the chart's lot, passing the gold preference key derived from
 * valreDex and the activity's request tag.
 */
package com.briderel.activity.notice;

class LoadChartDataRunnable
    implements Runnable
{

    final DigitalNoticeChartActivity activity;

    @Override
    public void run()
    {
        activity.lotteryService.startCountDown(activity.lotNo, activity.publicMethod.getGoldPrefKey(activity.valreDex), activity.requestTag);
    }

    LoadChartDataRunnable(DigitalNoticeChartActivity activity)
    {
        this.activity = activity;
    }
}
