package com.briderel.activity.lottery.jc.replay;

import com.briderel.model.JCAgainstDataBean;

import java.util.List;

/**
 * The bet data JcReplayBetView reads from its match adapter: the replay's (lottery.replay.adapter.BaseReplayAdapter)
 * and the order page's (jczq.order.adapter.BaseAgainstAdapter).
 */
public interface JcReplayAdapter {

    interface BaseReplayAdapter {
        String getOddsText(String playType, List<JCAgainstDataBean> items);

        List<double[]> getRatioTable(List<JCAgainstDataBean> items);

        List<double[]> getProbTable(List<JCAgainstDataBean> items);

        int countDanMatches();

        /** The bet code with the odds of each option written in. */
        String buildDanTicket(String playType, List<JCAgainstDataBean> items);
    }
}
