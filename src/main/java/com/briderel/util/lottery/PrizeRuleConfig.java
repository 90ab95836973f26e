package com.briderel.util.lottery;

import java.util.HashMap;

/**
 * 奖金优化各玩法规则
 */
public class PrizeRuleConfig {

    String[] ruleTemplates = {"3:13,1:5,0:13", "0:1", "0:1"};

    /**
     * 存放各玩法规则列表
     */
    public HashMap<String, String[]> ruleMap = new HashMap<String, String[]>() {
    };

    private void initRules() {
    }

}
