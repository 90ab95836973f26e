/*
 * Orders team beans by team ID ascending. IDs are parsed as integers, so "9" sorts before "10",
 * unlike plain string order.
 */
package com.briderel.activity.lottery.worldcup.buy;

import java.util.Comparator;

class TeamIdComparator implements Comparator {
    final WorldCupActivity activity;

    TeamIdComparator(WorldCupActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return compareTeamId((WorldCupInfoBean) obj1, (WorldCupInfoBean) obj2);
    }

    public int compareTeamId(WorldCupInfoBean bean1, WorldCupInfoBean bean2) {
        // A non-numeric or null ID throws from Integer.parseInt and ends the sort.
        return Float.compare(Integer.parseInt(bean1.getTeamId()), Integer.parseInt(bean2.getTeamId()));
    }
}
