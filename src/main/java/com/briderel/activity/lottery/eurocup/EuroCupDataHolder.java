package com.briderel.activity.lottery.eurocup;

import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.List;

/**
 * Shared singleton between the selection and order screens. logoResources maps logo keys ("1" to
 * "25") to flag drawable ids, and a missing key makes unboxing throw in the adapters.
 */
@Singleton
public class EuroCupDataHolder {
    private List<EuroCupInfoBean> matches;
    private List<EuroCupInfoBean> selectedMatches;

    public HashMap<String, Integer> logoResources = new EuroCupAddViewMiss$1(this);

    public List<EuroCupInfoBean> getMatches() {
        return matches;
    }

    public void setMatches(List<EuroCupInfoBean> matches) {
        this.matches = matches;
    }

    public List<EuroCupInfoBean> getSelectedMatches() {
        return selectedMatches;
    }

    public void setSelectedMatches(List<EuroCupInfoBean> selectedMatches) {
        this.selectedMatches = selectedMatches;
    }
}
