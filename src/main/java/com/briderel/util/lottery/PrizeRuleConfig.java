/*
 * Holds per-play prize rule data: ruleTemplates keeps three colon-and-comma strings, ruleMap
 * starts empty, and the nested RuleTemplateMap, built from a config, maps key "-1" to that
 * config's ruleTemplates array.
 */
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

    private static class RuleTemplateMap
        extends HashMap<String, String[]>
    {

        RuleTemplateMap(PrizeRuleConfig config)
        {
            super();
            prizeRuleConfig = config;
            put("-1", prizeRuleConfig.ruleTemplates);
        }

        final PrizeRuleConfig prizeRuleConfig;
    }

}
