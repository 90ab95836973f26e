/*
 * Starts skill loads and relays their results to SkillListener instances. loadSkillList and
 * loadSkillDetail each submit a task to execute, and the task calls notifySkillList or
 * notifySkillDetail. Only the list path carries a tag; detail callbacks get the parsed bean and
 * the ReturnBean alone.
 */
package com.briderel.controller.service;

import com.google.inject.Inject;
import com.briderel.model.ReturnBean;
import com.briderel.model.SkillQueryBean;

import java.util.List;

import callback.SkillListener;
import http.LotteryApi;

/**
 * Loads skill list and skill detail data.
 */
public class SkillService extends BaseDataService<SkillListener> {

    @Inject
    LotteryApi httpCommonInterfance;

    /**
     * start and size stay strings and are passed to the request exactly as given.
     */
    public void loadSkillList(final String lotNo, final String start, final String size, final String tag) {
        execute(new SkillListTask(this, lotNo, start, size, tag));
    }

    public void loadSkillDetail(final String id) {
        execute(new SkillDetailTask(this, id));
    }


    final void notifySkillDetail(SkillQueryBean skillQueryBean, ReturnBean result) {
        for (SkillListener l : listeners)
            l.onSkillDetailLoaded(skillQueryBean, result);
    }

    final void notifySkillList(List<SkillQueryBean> list, ReturnBean result, String tag) {
        for (SkillListener l : listeners) {
            l.onSkillListLoaded(list, result, tag);
        }
    }

}
